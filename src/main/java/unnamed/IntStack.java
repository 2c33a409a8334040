package unnamed;

import java.util.Arrays;

/**
 * Growable int stack that can also hold and sort triples without producing extra allocations.
 */
public final class IntStack {
    public int[] data;
    public int size;

    public IntStack() {
        this(10);
    }

    public IntStack(int capacity) {
        data = new int[capacity];
    }

    /**
     * Stores a and b shifted by offset, then offset itself; pushTriple(2, 5, 10) appends 12, 15,
     * 10.
     */
    public void pushTriple(final int a, final int b, final int offset) {
        int i = size;
        int[] localData = data;
        // Grows even when the triple would exactly fill the array; one doubling makes room only
        // while capacity is at least three.
        if (i + 3 >= localData.length) {
            data = localData = Arrays.copyOf(localData, localData.length << 1);
        }

        localData[i] = a + offset;
        localData[i + 1] = b + offset;
        localData[i + 2] = offset;
        size = i + 3;
    }

    public void pushQuad(final int a, final int b, final int c, final int d) {
        int i = size;
        int[] localData = data;
        if (i + 4 >= localData.length) {
            data = localData = Arrays.copyOf(localData, localData.length << 1);
        }

        localData[i] = a;
        localData[i + 1] = b;
        localData[i + 2] = c;
        localData[i + 3] = d;
        size = i + 4;
    }

    public void push(final int item) {
        int i = size;
        int[] localData = data;
        if (i >= localData.length) {
            data = localData = Arrays.copyOf(localData, localData.length << 1);
        }

        localData[i] = item;
        size = i + 1;
    }

    /**
     * Precondition: size > 0; the decrement happens before the read.
     */
    public int pop() {
        return data[--size];
    }

    /**
     * Returns fallback when the stack is empty.
     */
    public int peekOr(final int fallback) {
        final int i = size - 1;
        return i >= 0 ? data[i] : fallback;
    }

    /**
     * left and right are inclusive start indices of triples and must be a multiple of 3 apart.
     */
    public void sortTriples(final int left, final int right) {
        if (left < right) {
            // Lomuto partition scheme: triples ordered at or before the pivot (the right-most
            // triple) are swapped to the front.
            int i = left - 3;
            int j = left;
            for (; j < right; j += 3) {
                // Ordered by the first value, ties broken by the second.
                if (data[j] > data[right] || (data[j] == data[right] && data[j + 1] > data[right + 1])) {
                    continue;
                }

                i += 3;
                swapTriples(i, j);
            }

            // Move the pivot into place, then sort either side.
            swapTriples(i + 3, right);
            // The pivot sits at i + 3, so the left part ends at i and the right part starts at i +
            // 6. For example, left 0 and right 9 with one smaller triple puts the pivot at 3 and
            // recurses on (0, 0) and (6, 9).
            i += 6;
            sortTriples(left, i - 6);
            sortTriples(i, right);
        }
    }

    public void swapTriples(final int i, final int j) {
        // -- inlined loop
        int tmp = data[i];
        data[i] = data[j];
        data[j] = tmp;
        tmp = data[i + 1];
        data[i + 1] = data[j + 1];
        data[j + 1] = tmp;
        tmp = data[i + 2];
        data[i + 2] = data[j + 2];
        data[j + 2] = tmp;
    }
}
