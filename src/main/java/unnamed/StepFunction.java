/*
 * One function class serving three behaviours chosen by kind. Kinds 0 and 1 push flag into node
 * holders and return a FlagNode for the modifier input. Any other kind, including the 2 set by the
 * second constructor, writes progress semantics onto a receiver.
 */
package unnamed;

public final class StepFunction implements ChartDrawable {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public StepFunction(NodeHolder holder, boolean updateAll, int kind) {
        this.kind = kind;
        this.payload = holder;
        this.flag = updateAll;
    }

    public StepFunction(boolean cached, ProgressState maxOverride) {
        this.kind = 2;
        this.flag = cached;
        this.payload = maxOverride;
    }

    @Override
    public final Object invoke(Object input) {
        int i = this.kind;
        Object obj = this.payload;
        boolean bl = this.flag;
        switch (i) {
            case 0: {
                // Kind 0 casts to PairedNodeHolder and fails with ClassCastException for other
                // holders; both nodes get flag before the FlagNode is built.
                NodeHolder holder = (PairedNodeHolder) obj;
                ModifierInput modifierInput = (ModifierInput) input;
                ((StartNode) holder.first).setFlag(bl);
                ((EndNode) holder.second).setFlag(bl);
                return new FlagNode(modifierInput, holder, 0);
            }
            case 1: {
                // Kind 1 expects a SingleNodeHolder, so the first constructor must be given a
                // holder that matches its kind.
                SingleNodeHolder holder = (SingleNodeHolder) obj;
                ModifierInput modifierInput = (ModifierInput) input;
                holder.setFlag(bl);
                return new FlagNode(modifierInput, holder, 1);
            }
            default: {
                ProgressState state = (ProgressState) obj;
                SemanticsReceiver receiver = (SemanticsReceiver) input;
                Unit unit = Unit.INSTANCE;
                // A false flag marks the receiver disabled; true leaves it untouched.
                if (!bl) {
                    PropertyRef[] properties = SemanticsSetters.properties;
                    receiver.set(SemanticsKeys.disabled, unit);
                }
                // Value rounded to two decimals.
                SemanticsSetters.setValueDescription(receiver,
                        String.valueOf(MathUtils.roundToInt(state.value.floatValue() * 100.0F) / 100.0F));
                // The description above turns e.g. 0.456 into "0.46"; the set-value action with a
                // null label is added whether or not disabled was set.
                ProgressStateAction action = new ProgressStateAction(state, 1);
                receiver.set(SemanticsActionKeys.setValue, new LabeledAction(null, action));
                return unit;
            }
        }
    }
}
