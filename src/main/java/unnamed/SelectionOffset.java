package unnamed;

/** R8 holder of Compose Offset equality on the packed long (Offset.equals). */
public final class SelectionOffset {
    private SelectionOffset() {
    }

    public static boolean sameOffset(long first, long second) {
        return first == second;
    }
}
