package unnamed;

/** R8 holder of compose-runtime's Composer.Empty, what rememberedValue gives for an empty slot. */
public final class ThemeDefaults {
    public static final Object EMPTY = ComposerConstants.EMPTY;

    private ThemeDefaults() {
    }
}
