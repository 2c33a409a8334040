/*
 * Java-callable forms of two stdlib substring functions, each taking the text as its first
 * argument.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Static holder of kotlin.text.StringsKt substring functions.
 */
public final class StringParts {
    private StringParts() {
    }

    // substringAfter(delimiter, missingDelimiterValue)
    public static String substringAfter(String text, String delimiter, String missingDelimiterValue) {
        // "k=v" with "=" gives "v"; a text with no "=" gives missingDelimiterValue.
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    // substringBefore(delimiter); without the delimiter the whole text
    public static String substringBefore(String text, String delimiter) {
        // Passing text as the missing-delimiter value returns a text without the delimiter whole:
        // "a.b" with "." gives "a", and "ab" gives "ab".
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
