package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/**
 * R8 name of kotlin.text.Charsets: UTF_8 is its UTF_8.
 */
public final class TextCharsets {
    public static final Charset UTF_8 = Charsets.UTF_8;

    private TextCharsets() {
    }
}
