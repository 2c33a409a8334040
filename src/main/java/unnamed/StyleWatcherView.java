/*
 * Turns configuration changes delivered to a view into a rerun of a given task; the view has no
 * drawing of its own and serves only to receive onConfigurationChanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * A hidden view in the window's decor that applies the system-bar styles again when the
 * configuration (for example the night mode) changes.
 */
public final class StyleWatcherView extends View {
    private final Runnable task;

    public StyleWatcherView(Runnable task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The View's own handling runs first, so the task sees a view already updated to the new
        // configuration.
        super.onConfigurationChanged(newConfig);
        // Runs on every configuration change the view receives, not only night-mode ones.
        task.run();
    }
}
