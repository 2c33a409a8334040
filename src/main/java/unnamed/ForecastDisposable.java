/*
 * Bridges a DisposableEffect to the remember lifecycle. The effect runs when the object is
 * remembered, and the result it returns is kept so that its dispose can run when the object is
 * forgotten.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;
import kotlin.jvm.functions.Function1;

/** A DisposableEffect as remembered: runs the effect when remembered, its result's dispose when forgotten. */
public final class ForecastDisposable implements RememberObserver {
    private final Function1 effect;
    private DisposableEffectResult onDispose;

    public ForecastDisposable(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        // A fresh scope is made on each call. The cast requires the effect to return a
        // DisposableEffectResult.
        onDispose = (DisposableEffectResult) effect.invoke(new DisposableEffectScope());
    }

    @Override
    public void onForgotten() {
        if (onDispose != null) {
            onDispose.dispose();
        }
        // Clearing the result means a second onForgotten does not dispose twice.
        onDispose = null;
    }

    /**
     * An abandoned object was never remembered, so the effect never ran and there is nothing to
     * dispose.
     */
    @Override
    public void onAbandoned() {
    }
}
