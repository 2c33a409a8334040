/*
 * Wraps one ValueSource, whose reference is fixed when the object is constructed.
 */
package unnamed;

/** Mirrors maplibre-compose's EnumLiteral: a constant enum-valued expression. */
public final class PathValueSource {
    public final ValueSource source;

    public PathValueSource(ValueSource source) {
        this.source = source;
    }
}
