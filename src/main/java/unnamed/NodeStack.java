/*
 * Keeps items in content[0..size) as a stack, over an array that the caller supplies.
 */
package unnamed;

import java.util.Arrays;

/** Mirrors compose-runtime's MutableVector as the node walks use it: a growable stack. */
public class NodeStack {
    public Object[] content;
    public int size;

    public NodeStack(Object[] content) {
        this.content = content;
    }

    public void add(Object item) {
        if (size == content.length) {
            // Doubles the capacity when the array is full; Math.max(1, …) lets a zero-length array
            // grow as 0, 1, 2, 4.
            content = Arrays.copyOf(content, Math.max(1, size * 2));
        }
        content[size++] = item;
    }

    public Object removeAt(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        // Clears the vacated last slot so that the array keeps no reference to the removed item.
        content[--size] = null;
        return item;
    }
}
