/*
 * Gives the search a focus target's status and its properties.
 */
package unnamed;

/** Mirrors compose-ui's FocusTargetNode as the one-dimensional focus search reads it. */
public abstract class FocusNode extends ModifierNode {
    public abstract FocusStatus getFocusStatus();

    public abstract Properties getFocusProperties();

    /** The focus properties the search reads. */
    public static class Properties {
        /**
         * A new Properties allows focus until canFocus is set to false.
         */
        public boolean canFocus = true;
    }
}
