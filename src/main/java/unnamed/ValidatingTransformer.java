package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation step that validates the incoming result and hands it back unchanged.
 */
public final class ValidatingTransformer extends ContinuationImpl {

    public ValidatingTransformer(
            final Continuation completion,
            final CoroutineContext context
    ) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // throwOnFailure sees the result first, and the same object is returned.
        ResultKt.throwOnFailure(result);

        return result;
    }
}
