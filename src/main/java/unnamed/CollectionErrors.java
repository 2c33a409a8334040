package unnamed;

import java.util.NoSuchElementException;

/**
 * R8 outline of the stdlib's minOf/maxOf on an empty collection.
 */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void emptyCollection() {
        throw new NoSuchElementException();
    }
}
