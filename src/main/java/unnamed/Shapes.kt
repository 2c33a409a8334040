/*
 * Lets Java build Column layouts: a spacedBy arrangement from a dp number and the Column measure
 * policy. The file-wide suppression of visibility errors covers the call to columnMeasurePolicy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * Static holder of foundation-layout's Column measure policy and Arrangement.spacedBy in dp, handed
 * over in Kotlin because the latter's JVM name is mangled.
 */
object Shapes {
    /**
     * JvmStatic makes both functions static on Shapes, so Java needs no INSTANCE.
     */
    @JvmStatic
    fun spacedBy(spaceDp: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(spaceDp.dp)

    @JvmStatic
    @Composable
    fun rememberShape(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal): MeasurePolicy =
        columnMeasurePolicy(arrangement, alignment)
}
