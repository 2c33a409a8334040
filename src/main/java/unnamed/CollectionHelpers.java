/*
 * An abstract base whose protected constructor takes an int and never reads it.
 */
package unnamed;

/**
 * Parent of MapUtils (the stdlib's MapsKt facade chain); MapUtils only calls its constructor.
 */
public abstract class CollectionHelpers {
    protected CollectionHelpers(int unused) {
    }
}
