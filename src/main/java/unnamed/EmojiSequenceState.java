/*
 * A mutable cursor over an emoji trie; reset returns it to mode 1 at the root but leaves pending
 * and lastCodePoint, which isEmojiPresentation reads.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiSequenceState {

    public int mode = 1;

    public final EmojiNode root;

    public EmojiNode current;

    public int index;

    public EmojiNode pending;

    public int lastCodePoint;

    public EmojiSequenceState(EmojiNode root) {
        this.root = root;
        this.current = root;
    }

    public final void reset() {
        mode = 1;
        current = root;
        index = 0;
    }

    public final boolean isEmojiPresentation() {
        EmojiItem item = current.metadata.getMetadataItem();
        // Field 6 of the metadata item holds the default-presentation flag
        int offset = item.offset(6);
        // A zero offset means the field is absent, so the buffer is read only when the field is
        // present.
        if (offset != 0 && ((ByteBuffer) item.buffer).get(offset + item.position) != 0) {
            return true;
        }
        // Falls back to the last code point.
        if (lastCodePoint == 65039) {
            return true;
        }
        return false;
    }
}
