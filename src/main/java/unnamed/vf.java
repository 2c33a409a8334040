package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

/** R8 holder of Path(): a gives a new empty Compose Path. */
public final class vf {
    private vf() {
    }

    public static Path a() {
        return AndroidPath_androidKt.Path();
    }
}
