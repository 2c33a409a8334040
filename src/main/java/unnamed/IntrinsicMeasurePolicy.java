/*
 * Sizes a layout to its largest child, for the one policy kind that measures. Each child is
 * measured with the incoming constraints, and the largest width and height are then fitted to
 * those constraints. A single child skips the list and its bookkeeping. With no children, the
 * layout takes the minimum size and places nothing. Any kind other than 0 throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicMeasurePolicy extends BaseMeasurePolicy {
    /**
     * Shared instance with kind 0, the only kind whose measure succeeds; the message is passed to
     * the superclass.
     */
    public static final IntrinsicMeasurePolicy INTRINSIC = new IntrinsicMeasurePolicy("Undefined intrinsics block and it is required", 0);
    public final int kind;

    public IntrinsicMeasurePolicy(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        int maxHeight;
        MeasureResult measureResult;
        switch (kind) {
            case 0:
                int size = measurables.size();
                EmptyAlignmentLines lines = EmptyAlignmentLines.INSTANCE;
                if (size == 0) {
                    // No children: the result is the constraints' minimum width and height with an
                    // empty placement block.
                    measureResult = scope.layout(Constraints.getMinWidth(constraints), Constraints.getMinHeight(constraints), lines, PlacementBlocks.EMPTY);
                    break;
                } else if (size != 1) {
                    ArrayList arrayList = new ArrayList(measurables.size());
                    List items = measurables;
                    int itemCount = items.size();
                    int maxWidth = 0;
                    maxHeight = 0;
                    // Width and height are tracked separately, so children of 40x10 and 20x30 give
                    // 40x30 before fitting to the constraints.
                    for (int i = 0; i < itemCount; i++) {
                        Placeable placeable = ((Measurable) items.get(i)).measure(constraints);
                        maxWidth = Math.max(placeable.width, maxWidth);
                        maxHeight = Math.max(placeable.height, maxHeight);
                        arrayList.add(placeable);
                    }
                    int width = ConstraintMath.constrainWidth(maxWidth, constraints);
                    int height = ConstraintMath.constrainHeight(maxHeight, constraints);
                    ListCallback block = new ListCallback(arrayList, 3);
                    measureResult = scope.layout(width, height, lines, block);
                    break;
                } else {
                    // Exactly one child: same sizing as the loop, without building a list.
                    Placeable placeable = ((Measurable) measurables.get(0)).measure(constraints);
                    int width = ConstraintMath.constrainWidth(placeable.width, constraints);
                    int height = ConstraintMath.constrainHeight(placeable.height, constraints);
                    ValueCallback block = new ValueCallback(placeable, 6);
                    measureResult = scope.layout(width, height, lines, block);
                    break;
                }
            default:
                // Reached for any kind other than 0.
                throw new IllegalStateException("Undefined measure and it is required");
        }
        return measureResult;
    }
}
