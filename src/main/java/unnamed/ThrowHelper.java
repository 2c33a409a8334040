/*
 * Throws NoSuchElementException for callers that reduce an empty collection, so noSuchElement
 * never returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * The throw of the stdlib's minOf/maxOf on an empty collection.
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
