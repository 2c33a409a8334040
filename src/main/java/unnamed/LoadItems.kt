/*
 * Supplies LazyColumn content as a one-argument function object. invoke receives the LazyListScope
 * and, for kind 10, adds one ListItem per saved place. The row shows the place's name over its
 * coordinates, printed to four decimals.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.sydafen.model.SavedPlace
import java.util.Locale

/**
 * LazyColumn content lambdas, one per kind. Kind 10 is the favourites list (ComposeLambda case 5):
 * a row per saved place, name and coordinates; a tap hands the place to onClick and then runs after
 * (the list's closing step).
 */
class LoadItems(
    @JvmField val items: List<*>,
    @JvmField val onClick: ChartDrawable,
    @JvmField val after: Computation,
    @JvmField val kind: Int,
) : ChartDrawable {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        when (kind) {
            // Every element of items is cast to SavedPlace, so an element of another type throws
            // when the content is built. Keying by id lets a row keep its state when places move.
            // Two places sharing an id make LazyColumn throw.
            10 -> scope.items(items.map { it as SavedPlace }, key = { it.id }) { place ->
                ListItem(
                    headlineContent = { Text(place.name) },
                    supportingContent = {
                        Text(String.format(Locale.US, "%.4f, %.4f", place.latitude, place.longitude))
                    },
                    modifier = Modifier.testTag("favorite_${place.id}").clickable {
                        // onClick runs first, so the place is handed over before after's closing
                        // step runs.
                        onClick.invoke(place)
                        after.compute()
                    },
                )
            }
            else -> error("kind $kind")
        }
        // Unit is returned because the ChartDrawable contract yields Any?. Any kind other than 10
        // has already thrown.
        return Unit
    }
}
