/*
 * Iterates a list from back to front by starting a list iterator at the list's end.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A read-only reversed view of a list (Kotlin's asReversed): it iterates from the last element.
 */
public final class ReversedListView implements Iterable {
    public final List list;

    public ReversedListView(List list) {
        this.list = list;
    }

    @Override
    public Iterator iterator() {
        // Starting at size places the cursor after the last element, so the first previous()
        // yields that element: [a, b, c] iterates c, b, a, and an empty list yields nothing.
        return new ReversedIterator(list.listIterator(list.size()));
    }
}
