package unnamed;

import java.io.Serializable;

/**
 * A 128-bit universally unique identifier.
 */
public final class Uuid implements Comparable<Object>, Serializable {

    /**
     * The `Uuid` object that represents a UUID consisting of all zeros, also known as the Nil UUID.
     */
    public static final Uuid NIL = new Uuid(0L, 0L);

    /**
     * Creates a UUID from its most and least significant bits.
     */
    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    /**
     * The most significant 64 bits of the 128-bit UUID value.
     */
    public final long mostSignificantBits;

    /**
     * The least significant 64 bits of the 128-bit UUID value.
     */
    public final long leastSignificantBits;

    /**
     * Compares this UUID with the specified UUID.
     * Compares the most significant bits first, then compares the least significant bits if the most
     * significant bits are equal; both are compared as unsigned values.
     *
     * @param other the UUID to compare with this UUID.
     * @return a negative number, zero, or a positive number as this UUID is less than, equal to, or greater than the specified UUID.
     */
    @Override
    public final int compareTo(Object other) {
        // A non-Uuid argument makes the cast throw ClassCastException.
        if (this.mostSignificantBits != ((Uuid) other).mostSignificantBits) {
            // XOR with Long.MIN_VALUE flips the sign bit, turning a signed compare into an
            // unsigned one. For example, 0x8000000000000000 becomes 0 and 1 becomes MIN_VALUE + 1,
            // so the former sorts higher.
            return Long.compare(this.mostSignificantBits ^ Long.MIN_VALUE, ((Uuid) other).mostSignificantBits ^ Long.MIN_VALUE);
        }
        return Long.compare(this.leastSignificantBits ^ Long.MIN_VALUE, ((Uuid) other).leastSignificantBits ^ Long.MIN_VALUE);
    }

    /**
     * Indicates whether some other object is "equal to" this UUID.
     *
     * @param other the reference object with which to compare.
     * @return `true` if `this` is the same as the `other` argument; `false` otherwise.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Uuid)) return false;
        Uuid otherId = (Uuid) other;
        return this.mostSignificantBits == otherId.mostSignificantBits &&
                this.leastSignificantBits == otherId.leastSignificantBits;
    }

    /**
     * Returns the hash code value for this UUID.
     *
     * @return a hash code value for this UUID.
     */
    @Override
    public final int hashCode() {
        // The halves are XORed first, so any UUID whose two halves are equal, NIL included, hashes
        // to 0. Equal UUIDs always share a hash.
        long xor = mostSignificantBits ^ leastSignificantBits;
        return Long.hashCode(xor);
    }

    /**
     * Returns the 36-character hyphenated string representation of this UUID.
     */
    @Override
    public final String toString() {
        // 36 is 32 hex digits plus 4 hyphens. Groups of 8-4-4-4-12 digits put the hyphens at
        // indices 8, 13, 18 and 23.
        byte[] arr = new byte[36];
        HexFormatter.appendHex(mostSignificantBits, arr, 0, 0, 4);
        arr[8] = '-';
        HexFormatter.appendHex(mostSignificantBits, arr, 9, 4, 6);
        arr[13] = '-';
        HexFormatter.appendHex(mostSignificantBits, arr, 14, 6, 8);
        arr[18] = '-';
        HexFormatter.appendHex(leastSignificantBits, arr, 19, 0, 2);
        arr[23] = '-';
        HexFormatter.appendHex(leastSignificantBits, arr, 24, 2, 8);
        return new String(arr, CharsetHolder.DEFAULT);
    }
}
