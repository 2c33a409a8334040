package unnamed;

/**
 * A sheet a place search shows.
 */
public interface SheetContent {
}
