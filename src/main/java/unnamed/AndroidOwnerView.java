/*
 * Lets focus code ask a view for its focus owner, returned untyped for the caller to cast.
 */
package unnamed;

/** Mirrors compose-ui's AndroidComposeView as the focus search asks it for its focus owner. */
public interface AndroidOwnerView {
    Object getFocusOwner();
}
