/*
 * invoke hands the captured values back in renderMapScreen's parameter order, followed by the
 * composer and the flags. The field names do not all match their types: chartStyle holds the
 * PaddingValues argument and contentPadding the Modifier. The constructor's order, not the names,
 * shows which parameter each field fills.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Captures every argument of renderMapScreen so the call can be replayed as a composable lambda
 * with the same values.
 */
public final class MapScreenRestart implements BinaryFunction {
    /**
     * The flags of the original call. The field itself is never altered, so every replay ORs in
     * bit 0 again from the same starting value.
     */
    public final int changedFlags;
    public final boolean isCompact;
    public final PaddingValues chartStyle;
    public final MapUiState viewModel;
    public final BinaryFunction content;
    public final ChartDrawable onFavoriteClick;
    public final ChartDrawable onDismiss;
    public final Computation onSaveClick;
    public final Computation onRetry;
    public final ChartDrawable onPlaceSelected;
    public final Function3 scrollState;
    public final ChartDrawable onCardClick;
    public final Computation onPageChange;
    public final ChartDrawable onToggleMode;
    public final Modifier contentPadding;

    /**
     * Parameters arrive in renderMapScreen's order, without the composer and with the flags last.
     * The assignments below route each one to its field.
     */
    public MapScreenRestart(MapUiState mapUiState, BinaryFunction binaryFunction, ChartDrawable levelValueSelector, ChartDrawable levelValueSelector2, Computation computation, Computation computation2, ChartDrawable levelValueSelector3, Function3 ternaryFunction, ChartDrawable levelValueSelector4, Computation computation3, ChartDrawable levelValueSelector5, PaddingValues composeVisualSpec, boolean z, Modifier modifier, int i) {
        this.viewModel        = mapUiState;
        this.content          = binaryFunction;
        this.onFavoriteClick  = levelValueSelector;
        this.onDismiss        = levelValueSelector2;
        this.onSaveClick      = computation;
        this.onRetry          = computation2;
        this.onPlaceSelected  = levelValueSelector3;
        this.scrollState      = ternaryFunction;
        this.onCardClick      = levelValueSelector4;
        this.onPageChange     = computation3;
        this.onToggleMode     = levelValueSelector5;
        this.chartStyle       = composeVisualSpec;
        this.isCompact        = z;
        this.contentPadding   = modifier;
        this.changedFlags     = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast. A non-Composer first argument, or a null or non-Integer second
        // one, throws before renderMapScreen runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int passed to invoke is read but not used. The captured flags with bit 0 set go
        // through updateFlags, so every replay uses the same flags.
        int changedFlags = ComposeSupport.updateFlags(this.changedFlags | 1);

        // Argument order must match renderMapScreen's parameter order exactly; several neighbours
        // share a type, so a swap would still compile.
        ForecastMapUtils.renderMapScreen(
                this.viewModel,
                this.content,
                this.onFavoriteClick,
                this.onDismiss,
                this.onSaveClick,
                this.onRetry,
                this.onPlaceSelected,
                this.scrollState,
                this.onCardClick,
                this.onPageChange,
                this.onToggleMode,
                this.chartStyle,
                this.isCompact,
                this.contentPadding,
                composer,
                changedFlags
        );

        // Unit satisfies the Object result the function interface requires.
        return Unit.INSTANCE;
    }
}
