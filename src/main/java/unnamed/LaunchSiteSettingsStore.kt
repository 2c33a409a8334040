/*
 * Reads the flag once at construction into state; nothing here copies later preference changes
 * into it.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the map shows launch sites ("show_launch_sites", shown by default). */
class LaunchSiteSettingsStore(@JvmField val prefs: SharedPreferences) {
    val state = MutableStateFlow(prefs.getBoolean("show_launch_sites", true))
}
