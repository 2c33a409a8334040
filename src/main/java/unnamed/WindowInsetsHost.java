/*
 * Node that shares one insets holder per view. On attach it gets the holder for its view,
 * increments the holder's accessor count, and adopts the holder's current insets. On detach it
 * decrements the count, and the detach that brings the count to zero clears the view's insets
 * listener and animation callback and removes the holder's attach listener.
 */
package unnamed;

import android.view.View;

/**
 * Node that tracks the window insets of its host view while attached.
 */
public final class WindowInsetsHost extends InsetsConsumerNode {

    @Override
    public void attachInsets() {
        final View baseView = ColorFactory.requireView(this);
        InsetsHolder insetsListener = InsetsHolders.forView(baseView);
        insetsListener.incrementAccessors(baseView);
        InsetsValue insets = insetsListener.current;
        // Invalidation happens only when the holder's insets differ from the ones already
        // consumed.
        if (!ColorFactory.areEqual(insets, consumedInsets)) {
            consumedInsets = insets;
            invalidateInsets();
        }
        // The holder is stored so that detachInsets can decrement the same holder's count later.
        this.insetsListener = insetsListener;
        super.attachInsets();
    }

    @Override
    public void detachInsets() {
        final View baseView = ColorFactory.requireView(this);
        final InsetsHolder insetsListener = this.insetsListener;
        // A detach with no stored holder skips the count. Only the detach that brings the count to
        // zero tears down the view's listeners.
        if (insetsListener != null && --insetsListener.accessCount == 0) {
            ViewInsetsCompat.setInsetsListener(baseView, null);
            ViewCompatUtils.setAnimationCallback(baseView, null);
            baseView.removeOnAttachStateChangeListener(insetsListener.viewListener);
        }
        super.detachInsets();
    }

    public WindowInsetsHost(InsetsSource source) {
        super(source);
    }

    public InsetsProvider attachListener;
    public InsetsHolder insetsListener;
}
