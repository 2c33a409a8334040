/*
 * Lets Java callers draw a material3 Surface by passing primitive colour and elevation values and
 * a content function. Inside ComposeHandOver.run these are turned back into Compose types.
 */
package unnamed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Static holder of material3 Surface (no border), handed over in Kotlin because its JVM name is mangled. */
object SurfaceKt {
    @JvmStatic
    fun surface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
                content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, mask: Int) =
        ComposeHandOver.run(composer) {
            // Colours arrive as the Long bits of a packed Color and are rebuilt with toULong, and
            // elevations arrive as plain dp numbers. A null modifier or shape falls back to
            // Modifier and RectangleShape, and content is called with the current composer and
            // changed flags 0.
            Surface(modifier ?: Modifier, shape ?: RectangleShape, Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp,
                shadowElevation.dp) { content.invoke(currentComposer, 0) }
        }
}
