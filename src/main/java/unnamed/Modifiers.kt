/*
 * Lets Java build Compose modifiers and arrangements by passing plain floats, which are taken as
 * dp. In composed, onDraw receives the content draw scope and decides whether and when the content
 * is drawn, because drawWithContent does not draw the content by itself.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp

/**
 * Static holder of Compose modifiers and arrangements, handed over in Kotlin because their JVM names
 * are mangled: padding(all) in dp, Arrangement.spacedBy in dp, drawWithContent.
 */
object Modifiers {
    @JvmStatic
    fun padding(modifier: Modifier, allDp: Float): Modifier = modifier.padding(allDp.dp)

    @JvmStatic
    fun spacedBy(spaceDp: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(spaceDp.dp)

    @JvmStatic
    fun composed(modifier: Modifier, onDraw: ChartDrawable): Modifier = modifier.drawWithContent { onDraw.invoke(this) }
}
