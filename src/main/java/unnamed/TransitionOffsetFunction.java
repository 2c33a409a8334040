/*
 * Maps a TransitionState to a packed offset or shift for one of three behaviours selected by kind,
 * reading enter and exit transition data from owner. Kind 0 passes the stored offset through the
 * enter or exit changeSize function. Kind 1 computes, during exit, the difference between where
 * the current and the initial alignment place the content when those alignments differ. Any other
 * kind returns the enter or exit slide amount. Visible yields the stored offset unchanged for kind
 * 0 and a zero shift for the others.
 */
package unnamed;

public final class TransitionOffsetFunction extends ArityLambda implements ChartDrawable {
    /**
     * 0 and 1 select their own branches in invoke; every other value takes the slide branch.
     */
    public final int kind;
    /**
     * Packed value fed into every branch: returned or transformed by kind 0, and used as the size
     * input by kinds 1 and 2.
     */
    public final long offset;

    public final TransitionHolder owner;

    public TransitionOffsetFunction(TransitionHolder transactionHolder, long offset, int kind) {
        super(1);
        this.kind = kind;
        this.owner = transactionHolder;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object state) {
        long shift = 0L;
        long result = this.offset;
        Object value = null;
        TransitionHolder owner = this.owner;
        switch (this.kind) {
            case 0: {
                TransitionState transitionState = (TransitionState) state;
                switch (transitionState) {
                    case Visible:
                        break;
                    case PreEnter: {
                        kz contentTransform = owner.enter.data.changeSize;
                        if (contentTransform != null) {
                            ChartDrawable sink = contentTransform.b;
                            if (sink != null) {
                                // The sink maps the packed value to a new one; with no changeSize
                                // or no sink, the offset is returned unchanged.
                                result = ((OffsetValue) sink.invoke(new OffsetValue(result))).packedValue;
                            }
                        }
                        break;
                    }
                    case PostExit: {
                        kz contentTransform = owner.exit.data.changeSize;
                        if (contentTransform != null) {
                            ChartDrawable sink = contentTransform.b;
                            if (sink != null) {
                                result = ((OffsetValue) sink.invoke(new OffsetValue(result))).packedValue;
                            }
                        }
                        break;
                    }
                    default:
                        // If BranchErrors.noBranchMatched returns, invoke returns null instead of
                        // an OffsetValue.
                        BranchErrors.noBranchMatched();
                        return value;
                }
                value = new OffsetValue(result);
                return value;
            }
            case 1: {
                TransitionState transitionState = (TransitionState) state;
                // The shift is computed only when both alignments exist and differ; otherwise
                // every state, exit included, yields a zero SizeValue.
                if (owner.alignment != null && owner.currentAlignment() != null
                        && !ColorFactory.areEqual(owner.alignment, owner.currentAlignment())) {
                    switch (transitionState) {
                        case Visible:
                        case PreEnter:
                            break;
                        case PostExit: {
                            kz contentTransform = owner.exit.data.changeSize;
                            if (contentTransform != null) {
                                long size = this.offset;
                                // Here b is invoked directly, so changeSize.b must be non-null
                                // whenever changeSize is set.
                                long target = ((OffsetValue) contentTransform.b.invoke(new OffsetValue(size))).packedValue;
                                Interpolator current = owner.currentAlignment();
                                // Both alignments are evaluated left-to-right, whatever the real
                                // layout direction.
                                LayoutDirection direction = LayoutDirection.Ltr;
                                long currentPosition = current.align(size, target, direction);
                                Interpolator initial = owner.alignment;
                                // Shift is the current alignment's position minus the initial
                                // alignment's position for the same size and target.
                                shift = SizeValue.minus(currentPosition, initial.align(size, target, direction));
                            }
                            break;
                        }
                        default:
                            BranchErrors.noBranchMatched();
                            return value;
                    }
                }
                value = new SizeValue(shift);
                return value;
            }
            default: {
                TransitionState transitionState = (TransitionState) state;
                la3 enterSlide = owner.enter.data.slide;
                // Both slide functions run on every call, whatever the state, so each must accept
                // the packed offset even when its result is discarded.
                long enterOffset = enterSlide != null
                        ? ((SizeValue) enterSlide.a.invoke(new OffsetValue(result))).packedValue : 0L;
                la3 exitSlide = owner.exit.data.slide;
                long exitOffset = exitSlide != null
                        ? ((SizeValue) exitSlide.a.invoke(new OffsetValue(result))).packedValue : 0L;
                switch (transitionState) {
                    case Visible:
                        break;
                    case PreEnter:
                        shift = enterOffset;
                        break;
                    case PostExit:
                        shift = exitOffset;
                        break;
                    default:
                        BranchErrors.noBranchMatched();
                        return value;
                }
                value = new SizeValue(shift);
                return value;
            }
        }
    }
}
