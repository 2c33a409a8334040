/*
 * Joins a number between a prefix and a suffix: concat(3, "(", ")") returns "(3)".
 */
package unnamed;

/**
 * A string template with one number: prefix + value + suffix.
 */
public final class MessageText {
    private MessageText() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
