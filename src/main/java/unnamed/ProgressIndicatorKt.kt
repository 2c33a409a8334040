/*
 * Draws material3's indeterminate circular and linear progress indicators for callers that hold a
 * raw Composer. Each method hands the composer to ComposeHandOver.run together with a block that
 * makes the indicator call.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Static holder of material3's indeterminate progress indicators, handed over in Kotlin (mangled JVM
 * names). The calls pass zeros for the colours, stroke, cap and gap they leave at their defaults.
 */
object ProgressIndicatorKt {
    @JvmStatic
    fun circularProgress(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer,
                         changed: Int) = ComposeHandOver.run(composer) { CircularProgressIndicator(modifier) }

    @JvmStatic
    fun linearProgress(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        ComposeHandOver.run(composer) { LinearProgressIndicator(modifier) }
}
