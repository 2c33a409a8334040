/*
 * Holds a Toolbar together with the title, window callback and menu-prepared flag that the home
 * click reads. Only the toolbar is fixed at construction, and the other three fields stay freely
 * writable.
 */
package unnamed;

import android.view.Window;
import android.widget.Toolbar;

/**
 * A toolbar as an action bar's decor (appcompat's ToolbarWidgetWrapper): the fields its home
 * click reads.
 */
public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
