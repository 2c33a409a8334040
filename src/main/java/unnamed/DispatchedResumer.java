package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DispatchedResumer extends AbstractResumer {
   /**
    * The field name must match the volatile field exactly, as the updater looks it up
    * reflectively.
    */
   public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(DispatchedResumer.class,
         "_decision$volatile");
   private volatile int _decision$volatile;

   public DispatchedResumer(ResumeContext context, ResumeTarget target) {
      super(context, target);
   }

   @Override
   public final void resumeWith(Object value) {
      this.tryResume(value);
   }

   // 0 is switched to 2; 1 means the caller already suspended, so the value is dispatched.
   @Override
   public final void tryResume(Object value) {
      AtomicIntegerFieldUpdater updater;
      int decision;
      do {
         updater = decisionUpdater;
         decision = updater.get(this);
         if (decision != 0) {
            if (decision != 1) {
               ErrorLog.report("Already resumed");
               return;
            }

            DispatchUtils.dispatchResume(ColorFactory.intercepted(this.continuation), ResultBox.wrap(value));
            return;
         }
      } while(!updater.compareAndSet(this, 0, 2));

   }
}
