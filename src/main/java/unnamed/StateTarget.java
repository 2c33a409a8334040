package unnamed;

/**
 * What a StateOwner's updater collects into.
 */
public interface StateTarget {
}
