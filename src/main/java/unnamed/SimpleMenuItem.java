/*
 * Implements MenuItem as a plain record: ClickDispatcher fills the public fields, and the getters
 * answer from title alone or from fixed values. Every setter ignores its argument and returns
 * this, so chained calls compile and run but change nothing; assigning the fields is the only way
 * to set state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * The home item a toolbar reports to its window callback (appcompat's ActionMenuItem): the fields
 * ClickDispatcher sets; the app opens no toolbar menu, so the other members answer as an empty item.
 */
public final class SimpleMenuItem implements MenuItem {
    public int numericModifiers;
    public int alphabeticModifiers;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public int flags;
    public Context context;
    /**
     * The only field a getter reads: getTitle and getTitleCondensed both return it, null until
     * assigned.
     */
    public CharSequence title;

    /**
     * Id, group and order are always 0, so a callback that switches on the item id sees 0.
     */
    @Override public int getItemId() { return 0; }
    @Override public int getGroupId() { return 0; }
    @Override public int getOrder() { return 0; }
    /**
     * Both setTitle overloads drop the title, text or resource id alike; assign the field instead.
     */
    @Override public MenuItem setTitle(CharSequence p0) { return this; }
    @Override public MenuItem setTitle(int p0) { return this; }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setTitleCondensed(CharSequence p0) { return this; }
    @Override public CharSequence getTitleCondensed() { return title; }
    @Override public MenuItem setIcon(Drawable p0) { return this; }
    @Override public MenuItem setIcon(int p0) { return this; }
    /**
     * Icon, intent, submenu, menu info, action view and provider are always null, so callers must
     * handle null.
     */
    @Override public Drawable getIcon() { return null; }
    @Override public MenuItem setIntent(Intent p0) { return this; }
    @Override public Intent getIntent() { return null; }
    @Override public MenuItem setShortcut(char p0, char p1) { return this; }
    @Override public MenuItem setNumericShortcut(char p0) { return this; }
    @Override public char getNumericShortcut() { return 0; }
    @Override public MenuItem setAlphabeticShortcut(char p0) { return this; }
    @Override public char getAlphabeticShortcut() { return 0; }
    @Override public MenuItem setCheckable(boolean p0) { return this; }
    @Override public boolean isCheckable() { return false; }
    @Override public MenuItem setChecked(boolean p0) { return this; }
    @Override public boolean isChecked() { return false; }
    @Override public MenuItem setVisible(boolean p0) { return this; }
    /**
     * Visible, enabled, checkable and checked all report false, whatever the setters were given.
     */
    @Override public boolean isVisible() { return false; }
    @Override public MenuItem setEnabled(boolean p0) { return this; }
    @Override public boolean isEnabled() { return false; }
    @Override public boolean hasSubMenu() { return false; }
    @Override public SubMenu getSubMenu() { return null; }
    @Override public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener p0) { return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    /**
     * Ignores its flag and returns nothing, unlike setShowAsActionFlags, which returns this.
     */
    @Override public void setShowAsAction(int p0) { }
    @Override public MenuItem setShowAsActionFlags(int p0) { return this; }
    @Override public MenuItem setActionView(View p0) { return this; }
    @Override public MenuItem setActionView(int p0) { return this; }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider p0) { return this; }
    @Override public ActionProvider getActionProvider() { return null; }
    /**
     * Expanding or collapsing an action view never happens: both requests and the query return
     * false.
     */
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener p0) { return this; }
}
