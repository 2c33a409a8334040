/*
 * One click listener whose action is chosen by kind in the constructor. Kind 0 forwards clicks to
 * a MapLibre attribution dialog manager built for the map. Kind 1 reports a prebuilt menu item to
 * a toolbar wrapper's window callback. target and payload hold different types per kind and are
 * cast back in onClick.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import org.maplibre.android.maps.AttributionDialogManager;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.UiSettings;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch and casts in onClick; it must match what the constructor stored in target
     * and payload.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(final Context context, final MapLibreMap map) {
        kind = 0;
        target = new AttributionDialogManager(context, map);
        payload = map.getUiSettings();
    }

    /**
     * The menu item is built once from the toolbar's context and title, so every click reports the
     * same item instance.
     */
    public ClickDispatcher(final ToolbarWrapper payload) {
        this.kind = 1;
        this.payload = payload;
        final Context context = payload.toolbar.getContext();
        final CharSequence title = payload.title;
        final SimpleMenuItem target = new SimpleMenuItem();
        target.numericModifiers = 4096;
        target.alphabeticModifiers = 4096;
        target.iconTintList = null;
        target.iconTintMode = null;
        target.hasIconTint = false;
        target.hasIconTintMode = false;
        target.flags = 16;
        target.context = context;
        target.title = title;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object target = this.target;
        final Object payload = this.payload;
        switch (kind) {
            // Any kind other than 0 lands here and is treated as the toolbar case.
            default: {
                final ToolbarWrapper wrapper = (ToolbarWrapper)payload;
                final Window.Callback callback = wrapper.windowCallback;
                // The click is dropped when there is no callback or the menu has not been
                // prepared.
                if (callback != null && wrapper.menuPrepared) {
                    callback.onMenuItemSelected(0, (SimpleMenuItem)target);
                }
                return;
            }
            case 0: {
                ((UiSettings)payload).getClass();
                ((AttributionDialogManager)target).onClick(view);
            }
        }
    }
}
