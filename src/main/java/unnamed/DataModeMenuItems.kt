/*
 * Fills a dropdown with one item per data mode. labeler turns a mode into its text and onSelect
 * receives the picked mode; the shared expanded state is then set to false, which closes the menu.
 */
package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The data-mode dropdown's menu items (kind 3): one item per DataMode, labelled by labeler; a pick
 * calls onSelect with the mode and closes the menu.
 */
class DataModeMenuItems(
    private val onSelect: ChartDrawable,
    private val labeler: ChartDrawable,
    private val expanded: MutableState<Boolean>,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The composer arrives untyped and is cast before ComposeHandOver.run composes the block
        // with it.
        ComposeHandOver.run(composer as Composer) {
            // entries follows declaration order: REAL, SIMULATED, FAKE.
            for (mode in DataMode.entries) {
                // The label is cast to String, so a labeler that returns anything else throws
                // ClassCastException.
                DropdownMenuItem(text = { Text(labeler.invoke(mode) as String) }, onClick = {
                    onSelect.invoke(mode)
                    expanded.value = false
                })
            }
        }
        return Unit
    }
}
