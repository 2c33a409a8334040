/*
 * Holds three composable slots, each drawing one string resource as a Text, so the
 * manual-favourite form can take its fixed name label, coordinates label and coordinates
 * placeholder without building new lambdas.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sydafen.R

/** The manual-favourite form's field texts (CanvasKt.SIDE_LEFT/RIGHT/TOP). */
object FormLabels {
    @JvmField
    val name: @Composable () -> Unit = { Text(stringResource(R.string.manual_favorite_name_label)) }

    @JvmField
    val coordinates: @Composable () -> Unit = { Text(stringResource(R.string.manual_favorite_coordinates_label)) }

    @JvmField
    val coordinatesPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.manual_favorite_coordinates_placeholder)) }
}
