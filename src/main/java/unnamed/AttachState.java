package unnamed;

/**
 * Ordinals follow declaration order: Uninitialized 0, Detached 1, Attached 2.
 */
public enum AttachState {
    Uninitialized,
    Detached,
    Attached;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    AttachState() {
    }
}
