/*
 * Shows the favourite dialog's title, choosing the edit or save string from isEdit and resolving
 * it for the current locale.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sydafen.R

/** The favourite dialog's title text: "Edit favorite" for a saved favourite, else "Save favorite". */
object BookmarkFormContent {
    @JvmStatic
    @Composable
    fun DialogTextField(isEdit: Boolean) {
        Text(stringResource(if (isEdit) R.string.dialog_title_edit_favorite else R.string.dialog_title_save_favorite))
    }
}
