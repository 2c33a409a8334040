/*
 * Three attach states in declaration order, also exposed as Kotlin enum entries.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttachState {
    Uninitialized,
    Detached,
    Attached;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    AttachState() {
    }
}
