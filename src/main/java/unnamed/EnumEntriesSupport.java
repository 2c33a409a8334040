/*
 * Forwards the values array unchanged to enumEntries, so Java code gets an EnumEntries list over
 * those constants in the same order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Static holder of kotlin.enums.EnumEntriesKt: the entries of an enum from its values().
 */
public final class EnumEntriesSupport {
    private EnumEntriesSupport() {
    }

    // enumEntries(entries)
    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
