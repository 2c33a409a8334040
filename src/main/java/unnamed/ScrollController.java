/*
 * Holds the one Scrollable that scrolling goes through; the field is null until it is assigned.
 */
package unnamed;

/** The scroll scope ComposeLambda case 15 scrolls through. */
public final class ScrollController {
    public Scrollable scroller;
}
