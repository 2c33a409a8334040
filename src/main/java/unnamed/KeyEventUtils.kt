/*
 * Wraps the platform event in Compose's KeyEvent and returns the long value of Compose's Key, not
 * the platform's int key code.
 */
package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

/** Static holder of Compose's KeyEvent.key (its JVM name is mangled): the key code, packed. */
object KeyEventUtils {
    @JvmStatic
    fun keyOf(event: android.view.KeyEvent): Long = KeyEvent(event).key.keyCode
}
