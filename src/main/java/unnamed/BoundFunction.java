/*
 * Wraps two forecast view-model actions as no-argument Kotlin function references; the bound
 * receiver supplies the view model and caseIndex picks the action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Function references to the forecast view model's no-argument actions: 4 retryLoad, 5 deleteFavorite. */
public final class BoundFunction extends FunctionReferenceImpl implements Computation, BoundCallable {
    public final int caseIndex;

    public BoundFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags2, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // The bound receiver must be a ForecastViewModel, or this cast throws.
        ForecastViewModel viewModel = (ForecastViewModel) getBoundReceiver();
        // Any caseIndex other than 4 runs deleteFavorite.
        if (caseIndex == 4) {
            viewModel.retryLoad();
        } else {
            viewModel.deleteFavorite();
        }
        return Unit.INSTANCE;
    }
}
