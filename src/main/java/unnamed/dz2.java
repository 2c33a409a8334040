package unnamed;

import java.util.NoSuchElementException;

/**
 * R8 outline of the stdlib's minOf/maxOf on an empty collection.
 */
public final class dz2 {
    private dz2() {
    }

    public static void l() {
        throw new NoSuchElementException();
    }
}
