/*
 * Keeps one made object per distinct float and calls make, with the float widened to double, only
 * the first time a value is asked for.
 */
package unnamed;

/** Mirrors maplibre-compose's literal cache: the literal for a float, made once per value. */
public final class ValueFactory {
    private final java.util.function.DoubleFunction<Object> make;
    private final java.util.Map<Float, Object> cache = new java.util.HashMap<>();

    public ValueFactory(java.util.function.DoubleFunction<Object> make) {
        this.make = make;
    }

    public Object create(float value) {
        // If make returns null, computeIfAbsent stores nothing, so make runs again on the next
        // call for that value.
        return cache.computeIfAbsent(value, v -> make.apply(v));
    }
}
