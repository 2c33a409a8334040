package unnamed;

/**
 * Holds every argument to ListContent.render so the same call can be made again with identical
 * inputs.
 */
public final class ContentLambda implements Lambda2 {

	public final ModifierChain modifier;
	public final ListStateHolder state;
	public final ErrorStateHolder errorState;
	public final boolean enabled;
	public final ShapeSpec shape;
	public final boolean offset;
	public final ColorSpec colors;
	public final NumberSpec maximumNumber;
	public final MessageSpec message;
	public final ColorRangeSpec colorRanges;
	public final DensitySpec density;
	public final ChartDrawable function;
	public final int changed;
	public final int changedExtra;
	public final int defaults;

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
	public final Object invoke(Object composer, Object arg0) {
		ComposeContext context = (ComposeContext) composer;
		((Integer) arg0).getClass();
		// Bit 0 of changed is forced on before the update. changedExtra goes through the same
		// update without that bit, and defaults is passed as captured.
		int updatedChanged = ComposeFlags.update(this.changed | 1);
		int updatedChangedExtra = ComposeFlags.update(this.changedExtra);
		ListContent.render(modifier, state, errorState, enabled, shape, offset, colors, maximumNumber, message, colorRanges, density, function, context, updatedChanged, updatedChangedExtra, defaults);
		return UnitResult.INSTANCE;
	}
}
