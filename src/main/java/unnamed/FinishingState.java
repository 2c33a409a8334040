/*
 * A single abstract accessor, rootCause, for the throwable that a finishing state records.
 */
package unnamed;

/**
 * Mirrors kotlinx.coroutines' JobSupport.Finishing (the state of a completing or cancelling job),
 * which is private to that package and cannot be named here: only the member AwaitContinuationTask
 * reads. No library job's state is of this type.
 */
public abstract class FinishingState {
    public abstract Throwable rootCause();
}
