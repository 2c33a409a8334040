/*
 * Under Kotlin's suspend convention, dispatch takes the continuation as its last argument and
 * returns Object: either the result or the coroutine-suspended marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function that DispatchContinuation resumes: a library class that nothing in
 * the app creates; only the member its continuation calls.
 */
public abstract class EventDispatcher {
    public abstract Object dispatch(Object event, Continuation continuation);
}
