/*
 * Lets Java code call material3's TextField by passing every argument together with a default-bit
 * mask; each defaulted argument is rebuilt inside ComposeHandOver.run. Null object arguments fall
 * back to TextField's own defaults, while the Boolean and Int arguments follow their mask bits.
 * The leading icon, prefix, suffix, supporting text and colours always take their defaults.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Static holder of material3 TextField(String), handed over in Kotlin. The default mask is TextField's
 * own over its 23 parameters; the call carries 18 (no leadingIcon, prefix, suffix, supportingText,
 * colors).
 */
object FieldComponents {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun textField(value: String, onValueChange: ChartDrawable, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
                  label: Function2<Composer, Int, Unit>?, placeholder: Function2<Composer, Int, Unit>?,
                  trailingIcon: Function2<Composer, Int, Unit>?, isError: Boolean, visualTransformation: VisualTransformation?,
                  keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
                  interactionSource: MutableInteractionSource?, shape: Shape?, composer: Composer, changed: Int, changed1: Int, default: Int) =
        ComposeHandOver.run(composer) {
            // Bit 0x20000 marks singleLine as defaulted, which means false; mask 0x20000 with
            // singleLine true still gives false.
            val single = default and 0x20000 == 0 && singleLine
            // Bit 0x8 set makes enabled true, and bits 0x10 and 0x2000 set make readOnly and
            // isError false. Bit 0x40000 set derives maxLines from single: 1 when single-line,
            // else Int.MAX_VALUE. Bit 0x80000 set makes minLines 1.
            TextField(value, { onValueChange.invoke(it) }, modifier ?: Modifier, default and 0x8 != 0 || enabled,
                default and 0x10 == 0 && readOnly, textStyle ?: LocalTextStyle.current,
                label as (@Composable () -> Unit)?, placeholder as (@Composable () -> Unit)?, null,
                trailingIcon as (@Composable () -> Unit)?, null, null, null, default and 0x2000 == 0 && isError,
                visualTransformation ?: VisualTransformation.None, keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions ?: KeyboardActions.Default, single,
                if (default and 0x40000 != 0) (if (single) 1 else Int.MAX_VALUE) else maxLines,
                if (default and 0x80000 != 0) 1 else minLines, interactionSource, shape ?: TextFieldDefaults.shape)
        }
}
