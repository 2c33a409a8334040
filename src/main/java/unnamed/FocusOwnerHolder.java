/*
 * One accessor for the focus target that currently holds focus.
 */
package unnamed;

/** Mirrors compose-ui's FocusOwnerImpl: the focus target that holds focus now. */
public interface FocusOwnerHolder {
    FocusNode activeFocusNode();
}
