/*
 * fail always throws a NoSuchElementException with no message and never returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * The throw of the stdlib's collection iterators past their end: throws NoSuchElementException.
 */
public final class Fallback {
    private Fallback() {
    }

    public static void fail() {
        throw new NoSuchElementException();
    }
}
