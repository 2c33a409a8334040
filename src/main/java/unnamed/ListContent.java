/*
 * Lets Java code call LazyList directly, with a ChartDrawable as the item content. Because the
 * list is always vertical, horizontalAlignment and verticalArrangement are the ones that shape it.
 * verticalAlignment and horizontalArrangement are still required by the signature.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Static holder of compose-foundation's internal LazyList composable; it passes two of its
 * arguments itself (vertical, and no items kept beyond the bounds).
 */
public final class ListContent {
    private ListContent() {
    }

    public static void render(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            Alignment.Horizontal horizontalAlignment, Arrangement.Vertical verticalArrangement,
            Alignment.Vertical verticalAlignment, Arrangement.Horizontal horizontalArrangement, ChartDrawable content,
            Composer composer, int changed, int changed1, int defaults) {
        // composer, changed, changed1 and defaults are passed through as they are, so the caller
        // must compute them for LazyList's own parameter list, which includes the two fixed
        // arguments.
        LazyListKt.LazyList(modifier, state, contentPadding, reverseLayout, true, flingBehavior, userScrollEnabled,
                overscrollEffect, 0, horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement,
                content, composer, changed, changed1, defaults);
    }
}
