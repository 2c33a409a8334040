/*
 * Gathers Compose alignment values as static fields for Java callers, some raw and some wrapped in
 * HorizontalAlignment or BoxAlignment, plus an instance method that gives a Modifier Box-child
 * placement.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Static holder of Compose's Alignment.Companion values, and BoxScopeInstance's align. */
public final class Alignments {
    /**
     * The single instance exists only because align is an instance method.
     */
    public static final Alignments INSTANCE = new Alignments();
    // Alignment.Start
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    // Alignment.TopStart, the Box default
    public static final Alignment boxDefault = Alignment.Companion.getTopStart();
    public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(Alignment.Companion.getCenterHorizontally());
    public static final BoxAlignment center = new BoxAlignment(Alignment.Companion.getCenter());

    // Alignment.Center
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    // Alignment.End
    public static final Alignment.Horizontal END = Alignment.Companion.getEnd();

    private Alignments() {
    }

    /**
     * Goes through BoxScopeInstance so code outside a Box's content lambda can still add Box-child
     * alignment; it only takes effect on a direct child of a Box.
     */
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
