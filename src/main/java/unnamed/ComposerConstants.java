/*
 * Keeps the runtime's empty-slot marker as one static, so Java callers can compare a
 * rememberedValue result against EMPTY.
 */
package unnamed;

/** Static holder of compose-runtime's Composer.Empty, what rememberedValue gives for an empty slot. */
public final class ComposerConstants {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerConstants() {
    }
}
