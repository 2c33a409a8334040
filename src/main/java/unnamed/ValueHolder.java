/*
 * Pairs a ValueSource with an untyped value; toString prints only the source, never the value.
 */
package unnamed;

public final class ValueHolder<T> {
    public final ValueSource source;
    public final Object value;

    public ValueHolder(final ValueSource source, final Object value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.source.toString();
    }
}
