package unnamed;

import androidx.compose.ui.Modifier;

/** R8 name of Modifier.Companion, the empty modifier. */
public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
