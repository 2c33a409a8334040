/*
 * Carries a suspended resume call. label and frame hold where it stopped, and result holds the
 * value it resumes with. invokeSuspend stores that value and calls owner.resume again, passing
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class OwnerResumeContinuation extends ContinuationImpl {
   public Ref.ObjectRef frame;
   public Object result;
   public int label;
   public final Owner owner;

   public OwnerResumeContinuation(Owner owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before handing this continuation back to owner.resume.
      label |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
