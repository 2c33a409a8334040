package unnamed;

/** Shape of the scroll scope ComposeLambda case 15 scrolls through (no job reaches it). */
public final class ScrollController {
    public Scrollable scroller;
}
