package unnamed

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * R8 holder of Compose layout modifiers, handed over in Kotlin because their JVM names are
 * mangled: wrapContentSize, requiredSize in dp.
 */
object ForecastIcons {
    @JvmStatic
    fun wrapSize(modifier: Modifier): Modifier = modifier.wrapContentSize()

    @JvmStatic
    fun requiredSize(modifier: Modifier, sizeDp: Float): Modifier = modifier.requiredSize(sizeDp.dp)
}
