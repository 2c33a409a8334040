/*
 * Java-callable wrappers around stdlib string functions. escape and replace are the same
 * case-sensitive replace-all under two names, and take swaps the argument order of the stdlib
 * function.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Static holder of kotlin.text.StringsKt functions; each member hands over to the stdlib function named
 * in its comment.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // replace(oldValue, newValue), used to escape characters
    public static String escape(String text, String oldValue, String newValue) {
        // ignoreCase is false, so oldValue must match exactly; every occurrence is replaced, not
        // only the first.
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    // isBlank
    public static boolean isBlank(CharSequence text) {
        // True for an empty text and for one made only of whitespace.
        return StringsKt.isBlank(text);
    }

    // replace(oldValue, newValue)
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    // startsWith(prefix, ignoreCase)
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    // take(n); the caller passes the count first
    public static String take(int count, String text) {
        // Returns the first count characters, or the whole text when count exceeds its length; a
        // negative count throws.
        return StringsKt.take(text, count);
    }

    // toIntOrNull
    public static Integer toIntOrNull(String text) {
        // Returns null rather than throwing for text such as "12a" or "3000000000", which is out
        // of Int range.
        return StringsKt.toIntOrNull(text);
    }
}
