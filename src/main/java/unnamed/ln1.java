package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** R8 holder of Int.sp: K gives the packed TextUnit long. */
public final class ln1 {
    private ln1() {
    }

    public static long K(int value) {
        return TextUnitKt.getSp(value);
    }
}
