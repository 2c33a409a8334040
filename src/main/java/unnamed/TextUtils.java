/*
 * Forwards to Kotlin's trimIndent, which removes the lines' common minimal indent and a blank
 * first and last line.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Static holder of kotlin.text.StringsKt: trimIndent.
 */
public final class TextUtils {
    private TextUtils() {
    }

    // trimIndent
    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
