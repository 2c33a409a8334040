package unnamed;

/**
 * Stands for kotlinx.coroutines' JobSupport.Finishing (the state of a completing or cancelling
 * job), which is private to that package and cannot be named here. Only the member
 * AwaitContinuationTask reads; no state of a real job is of this type.
 */
public abstract class FinishingState {
    public abstract Throwable rootCause();
}
