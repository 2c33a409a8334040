/*
 * Draws one dropdown row for a model, labelled with its API name; a click passes that model to
 * onSelect. Only a row equal to selectedModel gets the check, so a null selection shows no check
 * anywhere, and the icon has no content description.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sydafen.model.ForecastModel

/** The forecast model picker's menu item for one model: its name, a check on the selected one; a pick calls onSelect. */
object ModelPickerItem {
    @JvmStatic
    @Composable
    fun modelPicker(model: ForecastModel, selectedModel: ForecastModel?, onSelect: ChartDrawable) {
        DropdownMenuItem(
            text = { Text(model.apiName) },
            onClick = { onSelect.invoke(model) },
            trailingIcon = if (model == selectedModel) ({ Icon(Icons.Filled.Check, contentDescription = null) }) else null
        )
    }
}
