/*
 * Returns null instead of throwing when the text is not a number: "2.5" gives 2.5, "2,5" gives
 * null, "7" gives 7.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Static holder of kotlin.text.StringsKt number parsing.
 */
public final class NumberParsing {
    private NumberParsing() {
    }

    // toDoubleOrNull
    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    // toIntOrNull
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
