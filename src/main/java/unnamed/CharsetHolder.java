/*
 * Gives Java callers UTF-8 as one shared Charset constant.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/**
 * kotlin.text.Charsets: DEFAULT is its UTF_8.
 */
public final class CharsetHolder {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private CharsetHolder() {
    }
}
