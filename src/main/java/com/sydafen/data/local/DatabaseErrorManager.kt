/*
 * Keeps the latest database failure as a StateFlow that the error dialog observes. A later report
 * replaces an earlier one, and clearError hides the dialog again.
 */
package com.sydafen.data.local

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.DatabaseErrorState

/** Holds the database failure that the database-error dialog shows, until it is dismissed. */
class DatabaseErrorManager(val context: Context) {
    private val state = MutableStateFlow<DatabaseErrorState?>(null)
    val errorState: StateFlow<DatabaseErrorState?> get() = state

    fun reportError(error: Throwable) {
        // A failure with no message is shown by its class's simple name instead, so the state's
        // text is never null.
        state.value = DatabaseErrorState(error.message ?: error.javaClass.simpleName)
    }

    fun clearError() {
        state.value = null
    }
}
