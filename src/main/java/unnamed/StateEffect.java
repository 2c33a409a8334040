/*
 * Composable body run inside a constraints scope. It remembers a keyed updater, runs it with the
 * scope, records the scope's constraints under the key in the spec's entry map, and renders the
 * content with a remembered item scope. The updater is rebuilt only when the state, key or spec
 * changes or when nothing has been remembered yet.
 */
package unnamed;

public final class StateEffect extends ArityLambda implements ThreeArgFunction {
    public final StateHolder state;
    public final Object key;
    public final SpecState spec;
    public final ComposableContent content;

    public StateEffect(StateHolder state, Object obj, SpecState spec, ComposableContent content) {
        super(3);
        this.state = state;
        this.key = obj;
        this.spec = spec;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int intValue;
        ConstraintsScope BoxWithConstraintsScope = (ConstraintsScope)scopeArg;
        ComposeContext composer = (ComposeContext)composerArg;
        intValue = ((Number)changedArg).intValue();
        // When neither bit 2 nor bit 4 is set, the scope's change status is computed: bit 8
        // chooses instance comparison, and the result adds 4 if the scope changed or 2 if it did
        // not. Example: a changed value of 0 with a changed scope becomes 4.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.changed(BoxWithConstraintsScope) : composer.changedInstance(BoxWithConstraintsScope)) ? 4 : 2;
        }
        // The second argument is false only when bits 16 and 2 are set and bit 1 is clear, as in
        // 18; in that case only bit 1 decides whether the body runs.
        if (composer.shouldRun(intValue & 1, (intValue & 19) != 18)) {
            boolean changed = composer.changed(this.state);
            final Object currentKey = this.key;
            boolean keyChanged = changed | composer.changedInstance(currentKey);
            SpecState currentSpec = this.spec;
            boolean anyChanged = keyChanged | composer.changedInstance(currentSpec);
            // Remembered slots are read in a fixed order, updater first and then item scope.
            // Changing that order would hand each slot's value to the other read.
            Object block = composer.rememberedValue();
            EmptyMarker empty = ThemeDefaults.EMPTY;
            if (anyChanged || block == empty) {
                block = new KeyedUpdater(this.state, currentKey, currentSpec, 1);
                composer.updateRememberedValue(block);
            }
            SharedUtils.runWithScope(BoxWithConstraintsScope, (LevelValueSelector) block, composer);
            EntryMap transition = currentSpec.entries;
            // The entry for the key is overwritten with the current constraints on every run, and
            // the cast requires the scope to be a ConstraintsScopeImpl.
            transition.put(currentKey, ((ConstraintsScopeImpl) BoxWithConstraintsScope).constraints);
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new ItemScope();
                composer.updateRememberedValue(remembered);
            }
            ItemScope itemScope = (ItemScope) remembered;
            this.content.render(itemScope, currentKey, composer, 0);
        } else {
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }
}
