/*
 * Animates a Dp value toward a target given as a plain float in dp, so callers outside Kotlin can
 * pass a primitive and get the animated State back.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Static holder of Compose animateDpAsState, handed over in Kotlin (its JVM name is mangled). */
object PressAnimation {
    @JvmStatic
    @Composable
    fun animateTo(targetDp: Float, spec: FiniteAnimationSpec<Dp>): State<Dp> = animateDpAsState(targetDp.dp, spec)
}
