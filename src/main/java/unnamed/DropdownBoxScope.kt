/*
 * Lets Java call two members of a material3 exposed dropdown box's scope: the modifier that marks
 * the anchor as a non-editable trigger, and the menu itself, composed with the given composer.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Static holder of ExposedDropdownMenuBoxScope members, handed over in Kotlin because their JVM names
 * are mangled: menuAnchor (read-only field) and ExposedDropdownMenu. The call passes zeros for the
 * menu's defaulted scroll state, width matching, shape, colour and elevation.
 */
@OptIn(ExperimentalMaterial3Api::class)
object DropdownBoxScope {
    /**
     * The anchor type is always PrimaryNotEditable, so the anchor opens the menu but takes no
     * typing.
     */
    @JvmStatic
    fun anchor(scope: ExposedDropdownMenuBoxScope): Modifier =
        with(scope) { Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable) }

    /**
     * The menu receives expanded, onDismiss, the modifier (the empty Modifier when null) and
     * content. Its scroll state, width, shape, colour and elevation come from the library
     * defaults.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun menu(scope: ExposedDropdownMenuBoxScope, expanded: Boolean, onDismiss: Computation, modifier: Modifier?, scrollState: ScrollState?,
             matchWidth: Boolean, shape: Shape?, containerColor: Long, tonalElevation: Float,
             content: Any, composer: Composer, changed: Int, changed1: Int) =
        ComposeHandOver.run(composer) {
            // content arrives untyped. function3 turns it into a three-argument function that the
            // menu invokes with its column scope, the current composer and change bits 0.
            val items = ComposeSupport.function3(content)
            scope.ExposedDropdownMenu(expanded, { onDismiss.invoke() }, modifier ?: Modifier) { items.invoke(this, currentComposer, 0) }
        }
}
