/*
 * Sets semantics properties from Java: setRole picks a Role by list position and setDescription
 * assigns the content description. PROPERTIES is a twelve-slot table in which only slot 11 is
 * filled.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import kotlin.reflect.KProperty

/** Static holder of semantics property setters (role, contentDescription) and the delegated property table. */
object SemanticsHelpers {
    /** Index 11 is traversalIndex, the one read. */
    @JvmField
    val PROPERTIES: Array<KProperty<*>?> = arrayOfNulls<KProperty<*>>(12).also { it[11] = SemanticsPropertyReceiver::traversalIndex }

    /**
     * Order matters, because setRole's int indexes this list: 0 is Button and 6 is DropdownList,
     * and 7 or more throws IndexOutOfBoundsException.
     */
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    @JvmStatic
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roles[role]
    }

    @JvmStatic
    fun setDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }
}
