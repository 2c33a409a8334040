/*
 * Draws a radio-button indicator on a DrawScope: a ring stroked in the current colour and, when
 * the dot size is positive, a filled dot in the same colour. Colour and dot size are read from
 * State objects during drawing, so changes to them in animation reach the next draw.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The Canvas lambda of CurveUtils.selectionIndicator (kind 3): material3's radio button, a 2 dp
 * ring of the animated colour and, while selected, the animated dot inside it.
 */
class SelectionIndicatorCanvas(@JvmField val kind: Int, @JvmField val color: State<*>, @JvmField val dot: State<*>) : Callback {
    override fun invoke(scope: Any?): Any? {
        // The argument must be a DrawScope; anything else throws ClassCastException.
        val draw = scope as DrawScope
        val strokeWidth = with(draw) { 2.dp.toPx() }
        val radioColor = color.value as Color
        // The radius is reduced by half the stroke width so that the stroke's outer edge sits at
        // 10 dp; with a 2 dp stroke the circle's path lies at 9 dp.
        draw.drawCircle(radioColor, with(draw) { 10.dp.toPx() } - strokeWidth / 2, style = Stroke(strokeWidth))
        val dotRadius = dot.value as Dp
        // A dot size of zero skips the fill, so an unselected button shows only the ring.
        if (dotRadius > 0.dp) {
            // The dot also loses half the stroke width, so an animated value of 6 dp draws a 5 dp
            // dot.
            draw.drawCircle(radioColor, with(draw) { dotRadius.toPx() } - strokeWidth / 2, style = Fill)
        }
        return Unit
    }
}
