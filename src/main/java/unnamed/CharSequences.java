/*
 * Lets Java code test a char sequence for blankness and trim it through the Kotlin standard
 * library.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Static holder of kotlin.text.StringsKt functions on char sequences.
 */
public final class CharSequences {
    private CharSequences() {
    }

    // isBlank
    public static boolean isBlank(CharSequence text) {
        // True for an empty sequence and for one made only of whitespace.
        return StringsKt.isBlank(text);
    }

    // trim
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
