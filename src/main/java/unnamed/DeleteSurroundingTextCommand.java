/*
 * Removes text around the pn0 buffer's range by calling buffer.a twice. The first call covers
 * buffer.c through up to lengthAfterCursor further, bounded by buffer.a.c(). The second covers up
 * to lengthBeforeCursor before buffer.b, bounded by 0. buffer.b is read again for the second call,
 * after the first one has run. Equality and hashing use only the two lengths.
 */
package unnamed;

/**
 * implementations of surrounding delete.
 */
public final class DeleteSurroundingTextCommand implements on0 {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(final int lengthBeforeCursor, final int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // The fields are assigned before the check, and negative values are passed to wd1.a with
        // both numbers in the message.
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            wd1.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public void a(final pn0 buffer) {
        int cursor = buffer.c;
        int end = buffer.a.c();

        // lazily clamp so we don't end up with integer overflow jank
        int newCursorEnd = cursor + lengthAfterCursor;

        // The sign test is true only when the sum wrapped past Integer.MAX_VALUE; for example,
        // cursor 5 plus Integer.MAX_VALUE wraps negative and is replaced by end.
        if (((newCursorEnd ^ cursor) & (newCursorEnd ^ lengthAfterCursor)) < 0) {
            newCursorEnd = end;
        }

        newCursorEnd = Math.min(newCursorEnd, end);

        buffer.a(buffer.c, newCursorEnd);

        // same as above
        int newStringStart = buffer.b - lengthBeforeCursor;
        // Same sign test for the subtraction: when buffer.b − lengthBeforeCursor wraps, the start
        // becomes 0 instead.
        if (((buffer.b ^ newStringStart) & (buffer.b ^ lengthBeforeCursor)) < 0) {
            newStringStart = 0;
        }

        buffer.a(Math.max(0, newStringStart), buffer.b);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof DeleteSurroundingTextCommand)) {
            return false;
        }

        return lengthBeforeCursor == ((DeleteSurroundingTextCommand) object).lengthBeforeCursor && lengthAfterCursor == ((DeleteSurroundingTextCommand) object).lengthAfterCursor;
    }

    @Override
    public int hashCode() {
        return lengthBeforeCursor * 31 + lengthAfterCursor;
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + lengthBeforeCursor + ", lengthAfterCursor=" + lengthAfterCursor + ')';
    }
}
