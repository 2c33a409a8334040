/*
 * Small state holders for drawing a text cursor: a focus flag, the field's text and packed
 * selection, the cursor colour, and a HandleState. HandleState's cursorAlpha is the state both
 * lambdas share. CoroutineBlock runs as an effect and sets cursorAlpha to 1; ModifierLambda runs
 * on each draw, drawing the content and then the cursor rectangle at that alpha, and skips the
 * rectangle while alpha is 0. Because cursorAlpha is snapshot state, writing it in the effect
 * makes the next draw pick up the new value.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.coroutines.Continuation

// Mirrors of the text-field cursor captures that ComposeRenderer's default mode (foundation's
// Modifier.cursor) reads, with only the members it uses.

/** The cursor brush's colour (16 = Color.Unspecified). */
class ColorHolder(@JvmField val value: Long) {
    /**
     * A new SolidColor is built each time this is read.
     */
    val brush get() = SolidColor(Color(value.toULong()))
}

/** The text field's focus state. */
class SelectableState(private val focused: Boolean) {
    fun isActive(): Boolean = focused
}

/** Text and packed selection of the field. */
class FieldValue(@JvmField val text: RichText, @JvmField val selection: Long)

class RichText

class TextLayoutState

/** The cursor's visibility (alpha); animate tells whether it blinks. */
class HandleState(@JvmField val animate: Boolean) {
    @JvmField val cursorAlpha: MutableFloatState = mutableFloatStateOf(0f)
}

/** A packed TextRange: start in the high 32 bits, end in the low. */
class RangeValue(@JvmField val packed: Long) {
    companion object {
        /**
         * Equal halves mean start equals end, an empty selection. Packing 5 into both halves, (5L
         * shl 32) or 5, gives true; packing 3 and 7 gives false.
         */
        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}

/** LaunchedEffect body: shows the cursor again after a text or selection change. */
class CoroutineBlock(private val handle: HandleState, completion: Continuation<*>?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        handle.cursorAlpha.floatValue = 1f
        return Unit
    }
}

/** drawWithContent body: the content, then the cursor while visible. */
class ModifierLambda(
    private val handle: HandleState,
    private val layout: TextLayoutState,
    private val value: FieldValue,
    private val selectable: SelectableState,
    private val color: ColorHolder,
    private val kind: Int
) : ChartDrawable {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as ContentDrawScope
        draw.drawContent()
        // Without a size, drawRect covers the whole draw area. The starting alpha of 0 skips the
        // call until an effect raises it.
        if (handle.cursorAlpha.floatValue > 0f) draw.drawRect(color.brush, alpha = handle.cursorAlpha.floatValue)
        return Unit
    }
}
