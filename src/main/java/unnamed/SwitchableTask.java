/*
 * A binary function that holds a fixed set of UI content arguments and, when invoked with a
 * composer and an Integer, forwards them all to one of two ContentEmitters renderers. The mode
 * given at construction picks the renderer: 0 uses emit with config types, and any other value
 * uses emitAlt with binding types and a KeyStateVariant. The instance keeps no mutable state, and
 * every call returns UnitResult.INSTANCE.
 */
package unnamed;

public final class SwitchableTask implements BinaryFunction {
    public final int mode;

    /**
     * primary and secondary are stored untyped and cast in invoke to the types the mode requires,
     * so a mismatch fails only when invoked.
     */
    public SwitchableTask(ElementModifier options, Settings parameters, KeyState keyset, Object primary, Object secondary, Callback callback, boolean enabled, Handle handle, LevelValueSelector listener, int i, int mode) {
        this.mode = mode;
        this.options = options;
        this.parameters = parameters;
        this.keyset = keyset;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.enabled = enabled;
        this.handle = handle;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object A, Object B) {
        int mode = this.mode;
        UnitResult unit = UnitResult.INSTANCE;
        Object secondaryConfig = this.secondary;
        Object primaryConfig = this.primary;
        switch (mode) {
            case 0:
                PrimaryConfig primaryConfig2 = (PrimaryConfig) primaryConfig;
                SecondaryConfig secondaryConfig2 = (SecondaryConfig) secondaryConfig;
                UiComposer composer = (UiComposer) A;
                ((Integer) B).getClass();
                int changedFlags = RecordClass.capture(7);

                ContentEmitters.emit(this.options, this.parameters, this.keyset, primaryConfig2, secondaryConfig2, this.callback, this.enabled, this.handle, this.listener, composer, changedFlags);
                return unit;
            // Every non-zero mode takes this branch; keyset must then be a KeyStateVariant or the
            // cast throws.
            default:
                KeyStateVariant keysetVariant = (KeyStateVariant) this.keyset;
                PrimaryBinding primaryBinding = (PrimaryBinding) primaryConfig;
                SecondaryBinding secondaryBinding = (SecondaryBinding) secondaryConfig;
                UiComposer composer2 = (UiComposer) A;
                ((Integer) B).getClass();
                int changedFlags2 = RecordClass.capture(24967);

                ContentEmitters.emitAlt(this.options, this.parameters, keysetVariant, primaryBinding, secondaryBinding, this.callback, this.enabled, this.handle, this.listener, composer2, changedFlags2);
                return unit;
        }
    }

    public final ElementModifier options;
    public final Settings parameters;
    public final KeyState keyset;
    public final Object primary;

    public final Object secondary;
    public final Callback callback;
    public final boolean enabled;
    public final Handle handle;

    public final LevelValueSelector listener;
}
