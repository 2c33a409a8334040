/*
 * Runs as a three-argument content lambda. It ignores the scope, casts the composer and the item,
 * and draws the cloud-mode view with changed 0. An item that is not a CloudItem throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The content of ForecastDrawKt.drawCloudIcon's BoxWithConstraints (kind 1, the only one): the cloud-mode view of item. */
public final class ItemContent implements Function3 {
    public final int kind;
    public final Object item;

    public ItemContent(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        CloudModeViewKt.CloudModeView((CloudItem) item, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
