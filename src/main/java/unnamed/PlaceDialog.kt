/*
 * Shows an AlertDialog in which the favourite buttons and both action buttons each call onDismiss
 * after their own callback. The text field edits name. The dismiss slot shows Delete for a saved
 * favourite and Cancel otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sydafen.R
import com.sydafen.model.SavedPlace

/**
 * The forecast's favourite dialog: titled "Save favorite" or "Edit favorite" (DialogTitleContent),
 * a name field starting from title, the other favourites to open instead; Save hands the name to
 * onSave, Delete (a saved favourite only) calls onDelete; each closes the dialog.
 */
object PlaceDialog {
    @JvmStatic
    @Composable
    fun show(title: String, isFavorite: Boolean, favorites: List<*>, currentId: String? = null, onSave: LevelValueSelector, onDelete: Computation,
             onSelect: LevelValueSelector, onDismiss: Computation) {
        // Kept across recreation and keyed on title, so opening the dialog for another place
        // starts the field again from the new title instead of the last text.
        var name by rememberSaveable(title) { mutableStateOf(title) }
        // Save is enabled only for a name that is not blank, and it passes the name trimmed: "
        // Alps " is saved as "Alps", and "   " cannot be saved.
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            modifier = Modifier.testTag("favorite_dialog"),
            title = { DialogTitleContent(isFavorite).invoke(currentComposer, 0) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.favorite_name_label)) }, singleLine = true)
                    // filterIsInstance skips any entry that is not a SavedPlace, because the list
                    // is untyped, and the id test leaves out the place being edited; when
                    // currentId is null, every favourite that has an id stays in the list.
                    for (place in favorites.filterIsInstance<SavedPlace>().filter { it.id != currentId }) {
                        // onSelect runs before onDismiss, so the choice is handed over before the
                        // dialog closes.
                        TextButton(onClick = {
                            onSelect.invoke(place)
                            onDismiss.invoke()
                        }) { Text(place.name) }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    onSave.invoke(name.trim())
                    onDismiss.invoke()
                }, enabled = name.isNotBlank()) { Text(stringResource(R.string.favorite_save)) }
            },
            dismissButton = {
                if (isFavorite) {
                    TextButton(onClick = {
                        onDelete.invoke()
                        onDismiss.invoke()
                    }) { Text(stringResource(R.string.favorite_delete)) }
                } else {
                    TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.favorite_cancel)) }
                }
            },
        )
    }
}
