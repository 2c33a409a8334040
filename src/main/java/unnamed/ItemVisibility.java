/*
 * Immutable holder that pairs a layout anchor with visibility and enabled flags.
 */
package unnamed;

public final class ItemVisibility {
    public final boolean isEnabled;
    public final boolean isVisible;
    public final LayoutAnchor anchor;

    /**
     * The hasLeadingIcon argument sets isVisible and the isToggleable argument sets isEnabled.
     */
    public ItemVisibility(LayoutAnchor layoutAnchor, boolean hasLeadingIcon, boolean isToggleable) {
        this.anchor = layoutAnchor;
        this.isVisible = hasLeadingIcon;
        this.isEnabled = isToggleable;
    }
}
