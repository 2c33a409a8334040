/*
 * Exposes material3's Text to Java as one static method that takes positional arguments plus a
 * default bit mask, and runs the Text call inside ComposeHandOver.run with the given composer.
 * Each masked parameter falls back to Text's own default when its bit is set, and packed Long
 * sizes are unpacked through textUnit.
 */
package unnamed

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Static holder of material3 Text(String), handed over in Kotlin because its JVM name is mangled. The
 * default mask is Text's own, over its 18 parameters; the call carries 14 of them (no fontStyle,
 * fontFamily, textDecoration, onTextLayout); the alignment comes as a TextAlign or a TextCallback.
 */
object TextKt {
    @JvmStatic
    @JvmName("text")
    fun text(text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontWeight: FontWeight?,
             letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
             minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int) =
        ComposeHandOver.run(composer) {
            // Traced from the mask: 0x4, 0x10, 0x100 and 0x800 make color, fontSize, letterSpacing
            // and lineHeight Unspecified. 0x1000 forces Clip, and otherwise only overflow 2 gives
            // Ellipsis. 0x2000 forces softWrap on, 0x4000 gives Int.MAX_VALUE lines and 0x8000 one
            // minimum line. A TextCallback is unwrapped to its textAlign.
            Text(text, modifier ?: Modifier, if (default and 0x4 != 0) Color.Unspecified else Color(color.toULong()), autoSize,
                if (default and 0x10 != 0) TextUnit.Unspecified else textUnit(fontSize), null, fontWeight, null,
                if (default and 0x100 != 0) TextUnit.Unspecified else textUnit(letterSpacing), null,
                (textAlign as? TextCallback)?.textAlign ?: textAlign as TextAlign?,
                if (default and 0x800 != 0) TextUnit.Unspecified else textUnit(lineHeight),
                if (default and 0x1000 != 0 || overflow != 2) TextOverflow.Clip else TextOverflow.Ellipsis,
                default and 0x2000 != 0 || softWrap, if (default and 0x4000 != 0) Int.MAX_VALUE else maxLines,
                if (default and 0x8000 != 0) 1 else minLines, null, style ?: LocalTextStyle.current)
        }

    /** The TextUnit of a packed value (type in bits 32-39: 1 sp, 2 em). */
    private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        // Example: type byte 1 with the low 32 bits holding the bits of 14f gives 14.sp. Any type
        // other than 1 or 2 gives Unspecified.
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
