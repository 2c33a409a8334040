/*
 * Gives Java one static entry point into material3's TextField that accepts the caller's full
 * positional argument list in a fixed order.
 */
package unnamed

import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Static holder of material3's TextField(String) as the manual-favourite form calls it (the
 * unnamed parameters are passed as null or 0 and left at TextField's defaults): value,
 * onValueChange, modifier, label and placeholder (composable lambdas), isError, singleLine.
 */
object TextFieldKt {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun TextField(value: String, onValueChange: ChartDrawable, modifier: Modifier, enabledOff: Boolean, readOnly: Boolean, textStyle: TextStyle?,
                  label: Any?, placeholder: Any?, leadingIcon: Any?, isError: Boolean, p11: Any?, p12: Any?, p13: Any?, singleLine: Boolean,
                  p15: Int, p16: Int, p17: Any?, p18: Any? = null) {
        // The ChartDrawable is wrapped in a lambda, so each edited string goes to its invoke.
        // Label and placeholder are cast to optional composable lambdas.
        TextField(
            value, { onValueChange.invoke(it) }, modifier, readOnly = readOnly,
            label = label as (@Composable () -> Unit)?, placeholder = placeholder as (@Composable () -> Unit)?,
            isError = isError, singleLine = singleLine,
        )
    }
}
