/*
 * Shows the database error as an alert dialog whose text formats the state's message into a string
 * resource. Tapping outside, OK and Close app all call the manager's clearError. Close app clears
 * the error first and only then calls handler.
 */
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.sydafen.R
import com.sydafen.data.local.DatabaseErrorManager

/**
 * The database-error dialog (ComposeLambda case 3): the failure's message; "OK" dismisses it (the
 * manager clears the error), "Close app" dismisses it and runs the handler.
 */
object DatabaseErrorDialog {
    /**
     * Must be called from composition because it reads string resources. The test tag lets UI
     * tests find the dialog.
     */
    @JvmStatic
    @Composable
    fun show(manager: DatabaseErrorManager, state: DatabaseErrorState, handler: () -> Any?) {
        // A dismiss request from tapping outside or pressing back clears the error exactly as OK
        // does.
        AlertDialog(
            onDismissRequest = { manager.clearError() },
            confirmButton = {
                TextButton(onClick = { manager.clearError() }) { Text(stringResource(R.string.database_error_ok)) }
            },
            modifier = Modifier.testTag("database_error_dialog"),
            dismissButton = {
                TextButton(onClick = {
                    manager.clearError()
                    handler.invoke()
                }) { Text(stringResource(R.string.database_error_close)) }
            },
            title = { Text(stringResource(R.string.database_error_title)) },
            text = { Text(stringResource(R.string.database_error_message, state.message)) },
        )
    }
}
