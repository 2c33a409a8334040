/*
 * Keeps entries in a linked list between head and tail, with a HashMap beside it for lookup. Every
 * iterator() call registers the new ListIterator2 in a WeakHashMap, which tracks live iterators
 * without keeping them reachable. equals, hashCode and toString all walk the entries in list order
 * through such registered iterators.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SafeIterableMap implements Iterable {
    public final HashMap lookup = new HashMap();
    public final WeakHashMap iterators = new WeakHashMap();
    public ListNode head;
    public ListNode tail;
    public int size = 0;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap other = (SafeIterableMap) obj;
        // Different sizes fail fast. Otherwise entries are compared pairwise in list order, so the
        // same entries in another order make the maps unequal.
        if (this.size != other.size) {
            return false;
        }
        Iterator iterator = iterator();
        Iterator otherIterator = other.iterator();
        while (true) {
            ListIterator2 listIterator = (ListIterator2) iterator;
            if (!listIterator.hasNext()) {
                break;
            }
            ListIterator2 otherListIterator = (ListIterator2) otherIterator;
            if (!otherListIterator.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) listIterator.next();
            Object otherNext = otherListIterator.next();
            if (entry == null && otherNext != null) {
                return false;
            }
            if (entry != null && !entry.equals(otherNext)) {
                return false;
            }
        }
        // True only if both walks ran out together, which rules out one list being a prefix of the
        // other.
        return !((ListIterator2) iterator).hasNext() && !((ListIterator2) otherIterator).hasNext();
    }

    public final int hashCode() {
        Iterator iterator = iterator();
        int i = 0;
        while (((ListIterator2) iterator).hasNext()) {
            // The hash is the sum of the entry hashes, so, unlike equals, it ignores order; an
            // empty map hashes to 0.
            i += ((Map.Entry) ((ListIterator2) iterator).next()).hashCode();
        }
        return i;
    }

    public final Iterator iterator() {
        ListIterator2 listIterator = new ListIterator2(this.head, this.tail, 0);
        this.iterators.put(listIterator, Boolean.FALSE);
        return listIterator;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator iter = iterator();
        while (((ListIterator2) iter).hasNext()) {
            sb.append(((Map.Entry) ((ListIterator2) iter).next()).toString());
            if (((ListIterator2) iter).hasNext()) {
                // The separator is written only when another entry follows, so two entries give
                // [e1, e2] and an empty map gives [].
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
