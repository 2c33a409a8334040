/*
 * Completes a scoped coroutine by resuming its caller, using a three-state decision flag so that a
 * completion racing with suspension resumes the caller only once. afterCompletion and afterResume
 * share one path.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DispatchedResumer extends ScopeCoroutine {
   public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(DispatchedResumer.class,
         "_decision$volatile");
   /**
    * Read and changed only through decisionUpdater, whose field name string must match this
    * declaration.
    */
   private volatile int _decision$volatile;

   public DispatchedResumer(CoroutineContext context, Continuation target) {
      super(context, target);
   }

   @Override
   public final void afterCompletion(Object value) {
      this.afterResume(value);
   }

   // 0 is switched to 2; 1 means the caller already suspended, so the value is dispatched.
   @Override
   public final void afterResume(Object value) {
      AtomicIntegerFieldUpdater updater;
      int decision;
      // The compare-and-set retries if another thread changed the decision between the read and
      // the write.
      do {
         updater = decisionUpdater;
         decision = updater.get(this);
         if (decision != 0) {
            if (decision != 1) {
               ErrorLog.report("Already resumed");
               return;
            }

            // The result is wrapped and dispatched through the intercepted continuation.
            DispatchUtils.dispatchResume(ColorFactory.intercepted(this.uCont), ResultBox.wrap(value));
            return;
         }
      } while(!updater.compareAndSet(this, 0, 2));

   }
}
