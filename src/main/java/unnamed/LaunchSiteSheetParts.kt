/*
 * Two Compose rows for the launch-site sheet that only draw and forward clicks. The caller owns
 * all state and passes in the callbacks. A null modifier falls back to the plain Modifier, so
 * callers without one can pass null, and both rows fill the available width.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sydafen.R

/** The launch-site sheet's header (title and favourite button) and its actions (save as favourite, show the forecast). */
object LaunchSiteSheetParts {
    /**
     * The title takes weight 1, so it fills the space left after the star button, and the button
     * stays at the row's end however long the title is.
     */
    @JvmStatic
    @Composable
    fun drawHeader(title: String, onFavorite: Computation, modifier: Modifier?) {
        Row(modifier = (modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            IconButton(onClick = { onFavorite.invoke() }) {
                Icon(Icons.Outlined.Star, contentDescription = stringResource(R.string.map_launch_site_favorite))
            }
        }
    }

    @JvmStatic
    @Composable
    fun drawActions(onFavorite: Computation, onShowForecast: Computation, modifier: Modifier?) {
        // spacedBy with Alignment.End packs both buttons against the end edge, 8 dp apart, with
        // favourite first and forecast last.
        Row(modifier = (modifier ?: Modifier).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
            TextButton(onClick = { onFavorite.invoke() }) { Text(stringResource(R.string.map_launch_site_favorite)) }
            Button(onClick = { onShowForecast.invoke() }) { Text(stringResource(R.string.map_launch_site_show_forecast)) }
        }
    }
}
