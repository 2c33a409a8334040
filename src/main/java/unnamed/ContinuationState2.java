package unnamed;

public final class ContinuationState2 extends BaseContinuation {
   public Frame frame;
   public Object result;
   public int label;
   public final Owner owner;

   public ContinuationState2(Owner owner, Continuation continuation) {
      this.owner = owner;
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before handing this continuation back to owner.resume.
      label |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
