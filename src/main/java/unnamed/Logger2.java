package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * R8 holder of static helpers from several libraries, also the superclass of ForecastBaseAction.
 * Here only kotlinx.coroutines' handleCoroutineException.
 */
public class Logger2 {
    public static void handleException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
