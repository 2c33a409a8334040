/*
 * Runnable that carries one pending call on a StateAnimator. Action 0 ends the animator with
 * false, and any other action calls update.
 */
package unnamed;

public final class DeferredAction implements Runnable {
    public final int action;
    public final StateAnimator target;

    public DeferredAction(StateAnimator valueAnimator, int action) {
        this.action = action;
        this.target = valueAnimator;
    }

    @Override
    public final void run() {
        int action = this.action;
        StateAnimator valueAnimator = this.target;
        // Only 0 is special; every non-zero value, negatives included, takes the update path.
        switch (action) {
            case 0:
                valueAnimator.end(false);
                return;
            default:
                valueAnimator.update();
                return;
        }
    }
}
