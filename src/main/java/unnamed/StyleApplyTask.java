/*
 * Re-evaluates each system bar's dark-or-light choice against the view's resources, then hands
 * both results and the window to the edge-to-edge strategy. Because the resources are read at run
 * time, running the task again after a configuration change picks up a new night mode, as
 * StyleWatcherView does.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.activity.SystemBarStyle;

/**
 * Applies the system-bar styles with the strategy, each bar dark or light as its style detects
 * from the view's current resources.
 */
public final class StyleApplyTask implements Runnable {
    public final EdgeToEdgeImpl strategy;
    public final SystemBarStyle statusBarStyle;
    public final SystemBarStyle navigationBarStyle;
    public final Activity activity;
    public final View view;
    public final int kind;

    public StyleApplyTask(EdgeToEdgeImpl strategy, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Activity activity, View view, int kind) {
        this.strategy = strategy;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both detections must finish before setUp, which takes their results as arguments rather
        // than computing them.
        boolean statusBarIsDark = statusBarStyle.getDetectDarkMode$activity_release().invoke(view.getResources());
        boolean navigationBarIsDark = navigationBarStyle.getDetectDarkMode$activity_release().invoke(view.getResources());
        // The window is taken from the activity when the task runs, not when it is built.
        strategy.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view, statusBarIsDark, navigationBarIsDark);
    }
}
