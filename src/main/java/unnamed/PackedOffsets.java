/*
 * Compares all 64 bits, so a coordinate of 0f and one of -0f count as different.
 */
package unnamed;

/** Static holder of Compose Offset equality on the packed long (Offset.equals). */
public final class PackedOffsets {
    private PackedOffsets() {
    }

    public static boolean samePacked(long first, long second) {
        return first == second;
    }
}
