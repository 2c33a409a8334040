/*
 * Declares only resume; its continuation argument is the way a suspended call comes back into it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function that OwnerResumeContinuation resumes: a library class
 * that nothing in the app creates; only the member its continuation calls.
 */
public abstract class Owner {
    public abstract Object resume(Object value, Continuation continuation);
}
