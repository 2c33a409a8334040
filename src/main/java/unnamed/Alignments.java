package unnamed;

import androidx.compose.ui.Alignment;

/**
 * R8 holder of Compose alignments: boxDefault is Box's default, TopStart.
 */
public final class Alignments {
    public static final Alignment boxDefault = Alignment.Companion.getTopStart();

    private Alignments() {
    }
}
