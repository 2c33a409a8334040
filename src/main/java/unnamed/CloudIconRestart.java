/*
 * Lets Compose restart ForecastDrawKt.drawCloudIcon by keeping the arguments of the first call,
 * including its content lambda.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart of ForecastDrawKt.drawCloudIcon (kind 0, the only one): recomposes it with the same arguments. */
public final class CloudIconRestart implements Function2 {
    public final CloudItem item;
    public final Modifier modifier;
    public final Function1 content;
    public final int changed;
    public final int kind;

    public CloudIconRestart(CloudItem item, Modifier modifier, Function1 content, int changed, int kind) {
        this.item = item;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 0 of changed forces the restarted call to recompose rather than skip. The
        // item, modifier and content are the originals.
        ForecastDrawKt.drawCloudIcon(item, modifier, content, Composer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
