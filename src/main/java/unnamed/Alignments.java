package unnamed;

import androidx.compose.ui.Alignment;

/** R8 holder of Alignment.Companion constants. */
public final class Alignments {
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();

    private Alignments() {
    }
}
