package unnamed;

import kotlin.Unit;

/**
 * Renders one of two layouts around content: kind 0 builds a column, and any other kind builds a
 * box tagged "Container". Kind 1 holds every argument to ListContent.render so the same call can
 * be made again with identical inputs.
 */
public final class ContentLambda implements Lambda2 {
    public final int kind;
    public ComposableContent content;

    public ModifierChain modifier;
    public ListStateHolder state;
    public ErrorStateHolder errorState;
    public boolean enabled;
    public ShapeSpec shape;
    public boolean offset;
    public ColorSpec colors;
    public NumberSpec maximumNumber;
    public MessageSpec message;
    public ColorRangeSpec colorRanges;
    public DensitySpec density;
    public ChartDrawable function;
    public int changed;
    public int changedExtra;
    public int defaults;

    public ContentLambda(ComposableContent content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    public ContentLambda(
      ModifierChain modifier,
      ListStateHolder state,
      ErrorStateHolder errorState,
      boolean enabled,
      ShapeSpec shape,
      boolean offset,
      ColorSpec colors,
      NumberSpec maximumNumber,
      MessageSpec message,
      ColorRangeSpec colorRanges,
      DensitySpec density,
      ChartDrawable function,
      int changed,
      int changedExtra,
      int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.errorState = errorState;
        this.enabled = enabled;
        this.shape = shape;
        this.offset = offset;
        this.colors = colors;
        this.maximumNumber = maximumNumber;
        this.message = message;
        this.colorRanges = colorRanges;
        this.density = density;
        this.function = function;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposableContent content = this.content;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Any kind other than 0 and 1 takes the box branch. o must be the composer and o2 a Number,
        // or the casts throw.
        switch (kind) {
            case 1:
                ComposeContext context = (ComposeContext) o;
                ((Integer) o2).getClass();
                // Bit 0 of changed is forced on before the update. changedExtra goes through the same
                // update without that bit, and defaults is passed as captured.
                int updatedChanged = ComposeFlags.update(this.changed | 1);
                int updatedChangedExtra = ComposeFlags.update(this.changedExtra);
                ListContent.render(modifier, state, errorState, enabled, shape, offset, colors, maximumNumber, message, colorRanges, density, function, context, updatedChanged, updatedChangedExtra, defaults);
                return Unit.INSTANCE;
            case 0:
                UiComposer composer = (UiComposer) o;
                int intValue = ((Number) o2).intValue();
                // Bit 0 forces execution. Low bits equal to 2 mean the caller reports nothing
                // changed, so the group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ColumnPolicy measurePolicy = CompositionLocals.columnMeasurePolicy(CollectionUtils.arrangementTop,
                            Alignments.start, composer, 0);
                    int keyHash = MapContentHost.compositeKeyHash(composer);
                    LocalValues localValues = composer.currentLocalValues();
                    UiModifier resolveModifier = ConvertUtil.resolveModifier(composer, modifierCompanion);
                    NodeConstructor nodeConstructor = ComposeUi.nodeConstructor;
                    // The node must be started and then created or reused before any Updater.set.
                    // It is ended only after content has run inside it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUi.setMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeUi.setLocalValues, localValues);
                    IntSetter keyHashSetter = ComposeUi.setKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash.
                    if (!composer.inserting && ColorFactory.areEqual(composer.rememberedValue(), keyHash)) {
                    } else {
                        DrawContextUtils.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(composer, ComposeUi.setModifier, resolveModifier);
                    Integer num = 6;
                    // The changed value 6 has low bits 2, the "unchanged" pattern tested above.
                    content.invokeWithScope(ContentLambdaHolder.columnScope, composer, num);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:

                UiComposer composer2 = (UiComposer) o;
                int intValue2 = ((Number) o2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    UiModifier modifier = CollectionUtils.withTag(modifierCompanion, "Container");
                    BoxPolicy measurePolicy2 = BoxMeasure.measurePolicy(Alignments.boxDefault, true);
                    int keyHash2 = MapContentHost.compositeKeyHash(composer2);
                    LocalValues localValues2 = composer2.currentLocalValues();
                    UiModifier resolveModifier2 = ConvertUtil.resolveModifier(composer2, modifier);
                    NodeConstructor nodeConstructor2 = ComposeUi.nodeConstructor;

                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, ComposeUi.setMeasurePolicy, measurePolicy2);
                    Updater.set(composer2, ComposeUi.setLocalValues, localValues2);
                    IntSetter keyHashSetter2 = ComposeUi.setKeyHash;
                    if (!composer2.inserting && ColorFactory.areEqual(composer2.rememberedValue(), keyHash2)) {
                    } else {
                        DrawContextUtils.applyKeyHash(keyHash2, composer2, keyHash2, keyHashSetter2);
                    }
                    Updater.set(composer2, ComposeUi.setModifier, resolveModifier2);
                    // Box content receives changed 0, so no "unchanged" hint reaches it.
                    content.invoke(composer2, 0);
                    composer2.endNode(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
