/*
 * Thin static pass-throughs for Java callers: three go to StuveComposables and one to
 * kotlinx.coroutines. The class is not final, so subclasses can call these statics unqualified.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Holder of static helpers from several libraries, also the superclass of ForecastBaseAction:
 * kotlinx.coroutines' handleCoroutineException and the Stüve chart's BackHandler, fillMaxSize and
 * onSizeChanged.
 */
public class Logger2 {
    // activity-compose's BackHandler
    public static void backHandler(boolean enabled, Computation onBack, androidx.compose.runtime.Composer composer, int changed) {
        // The changed flags are not forwarded; StuveComposables.backHandler receives only enabled,
        // onBack and the composer.
        StuveComposables.backHandler(enabled, onBack, composer);
    }

    // Modifier.fillMaxSize()
    public static androidx.compose.ui.Modifier fillChart(androidx.compose.ui.Modifier modifier) {
        return StuveComposables.fillMaxSize(modifier);
    }

    // Modifier.onSizeChanged(onSize)
    public static androidx.compose.ui.Modifier onSizeChanged(androidx.compose.ui.Modifier modifier, ChartDrawable onSize) {
        return StuveComposables.onSizeChanged(modifier, onSize);
    }

    public static void handleException(CoroutineContext context, Throwable exception) {
        // Routes the exception to the context's CoroutineExceptionHandler when it has one,
        // otherwise to kotlinx.coroutines' global handling. It is for failures no caller can
        // catch.
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
