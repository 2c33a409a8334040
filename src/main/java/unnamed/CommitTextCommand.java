/*
 * Edit operation that writes text into a TextEditBuffer and then moves the cursor relative to the
 * inserted text. applyTo replaces the active composition if there is one, otherwise the current
 * selection, and then collapses the selection to a single clamped cursor position. Equality and
 * hashing use only the plain text string and the cursor offset.
 */
package unnamed;

public final class CommitTextCommand implements TextEditOperation {
    public final AnnotatedText text;
    public final int newCursorPosition;

    public CommitTextCommand(String str, int newCursorPosition) {
        this(new AnnotatedText(str), newCursorPosition);
    }

    @Override
    public void applyTo(TextEditBuffer buffer) {
        AnnotatedText annotatedText = this.text;
        int compositionStart = buffer.compositionStart;
        // A compositionStart of -1 means no composition is active, so the current selection range
        // is replaced instead.
        if (compositionStart != -1) {
            buffer.replace(compositionStart, buffer.compositionEnd, annotatedText.text);
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, annotatedText.text);
        }
        int selectionStart = buffer.selectionStart;
        int selectionEnd = buffer.selectionEnd;
        // If the selection is not collapsed after the replace, the cursor base becomes -1 and the
        // result then relies on the clamp below.
        int cursor = selectionStart == selectionEnd ? selectionEnd : -1;
        int offset = this.newCursorPosition;
        // Positive offsets count from the end of the inserted text and others from its start. With
        // cursor 10 after inserting "abc", offset 1 gives 10+1-1 = 10 and offset 0 gives 10+0-3 =
        // 7; the result is clamped to 0..content length.
        int newCursor = MathUtils.clamp(offset > 0 ? (cursor + offset) - 1 : (cursor + offset) - annotatedText.text.length(), 0, buffer.content.length());
        buffer.setSelection(newCursor, newCursor);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) other;
        // Only the text field of each AnnotatedText is compared, which keeps equals in line with
        // hashCode.
        return ColorFactory.areEqual(this.text.text, commitTextCommand.text.text) && this.newCursorPosition == commitTextCommand.newCursorPosition;
    }

    @Override
    public int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public String toString() {
        return "CommitTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }

    public CommitTextCommand(AnnotatedText text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
