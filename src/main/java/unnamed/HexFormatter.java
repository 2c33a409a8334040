/*
 * Writes into the caller's array in place and returns nothing; dst needs room from dstOffset for
 * two hex characters for each byte in the range.
 */
package unnamed;

import kotlin.uuid.UuidKt;

/**
 * Static holder of kotlin.uuid's formatBytesInto: writes the hex digits of bytes startIndex until
 * endIndex of a long into dst from dstOffset.
 */
public final class HexFormatter {
    private HexFormatter() {
    }

    // formatBytesInto(dst, dstOffset, startIndex, endIndex)
    public static void appendHex(long value, byte[] dst, int dstOffset, int startIndex, int endIndex) {
        UuidKt.formatBytesInto(value, dst, dstOffset, startIndex, endIndex);
    }
}
