/*
 * Holds a single Settings reference, fixed at construction.
 */
package unnamed;

public final class ValueHolder2 {
    public final Settings value;

    public ValueHolder2(Settings settings) {
        this.value = settings;
    }
}
