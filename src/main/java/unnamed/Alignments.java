package unnamed;

import androidx.compose.ui.Alignment;

/** R8 holder of Compose's Alignment.Companion values. */
public final class Alignments {
    // Alignment.Start
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    // Alignment.TopStart, the Box default
    public static final Alignment boxDefault = Alignment.Companion.getTopStart();

    // Alignment.Center
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    // Alignment.End
    public static final Alignment.Horizontal END = Alignment.Companion.getEnd();

    private Alignments() {
    }
}
