/*
 * Wraps one final string; EMPTY is a single shared instance around an empty string.
 */
package unnamed;

/** Mirrors maplibre-compose's StringLiteral as CurveUtils.toTextValue builds it. */
public final class TextValue {
    public static final TextValue EMPTY = new TextValue("");
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }
}
