/*
 * Composes the dropdown entries for a settings menu from a choice-to-label map, and wires each
 * entry to report its choice and close the menu.
 */
package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The settings dropdowns' menu items (kinds 0-2): one item per (choice, label) of the map; a pick
 * calls onSelect with the choice and closes the menu.
 */
class ChoiceMenuItems(
    private val onSelect: ChartDrawable,
    private val labels: Map<*, *>,
    private val expanded: MutableState<Boolean>,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The items are composed into the Composer passed as the second argument.
        ComposeHandOver.run(composer as Composer) {
            // Items follow the map's iteration order. A label is shown through toString, so a null
            // label reads "null".
            for ((choice, label) in labels) {
                DropdownMenuItem(text = { Text(label.toString()) }, onClick = {
                    onSelect.invoke(choice)
                    expanded.value = false
                })
            }
        }
        return Unit
    }
}
