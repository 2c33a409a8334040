/*
 * Lets Java code start a colour animation. The packed Long becomes a Color, and the returned State
 * animates toward it using spec whenever a recomposition passes a new target.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** Static holder of Compose animateColorAsState, handed over in Kotlin (its JVM name is mangled). */
object ColorSpecFactory {
    @JvmStatic
    @Composable
    fun animateColor(color: Long, spec: FiniteAnimationSpec<Color>): State<Color> =
        animateColorAsState(Color(color.toULong()), spec)
}
