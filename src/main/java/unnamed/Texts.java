package unnamed;

import kotlin.text.StringsKt;

/**
 * R8 holder of kotlin.text.StringsKt: startsWith.
 */
public final class Texts {
    private Texts() {
    }

    // startsWith(prefix, ignoreCase)
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
