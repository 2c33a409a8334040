/*
 * Static helpers for a Compose-style UI layer. They read layout parent data, pack two floats into
 * one long and unpack them, classify pointer press and release changes, and apply color, size and
 * locale spans to Spannable text. They also measure text bounds across metric-affecting spans,
 * build context menus with process-text entries and filtered separators, parse media type strings,
 * and emit composable groups that skip when their inputs are unchanged. The only shared state is
 * the reflective trace method and tag, which isTracingEnabled fills lazily below API 29. Most
 * packed longs carry x or width in the high 32 bits and y or height in the low 32 bits.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.os.Trace;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.sydafen.model.ParaglidingLaunchSite;
import com.sydafen.model.SavedPlace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;

public abstract class UiUtils
{
	/**
	 * Reflective handle to Trace.isTagEnabled; it stays null until isTracingEnabled runs on a
	 * device below API 29 and the lookup succeeds.
	 */
	public static Method isTagEnabledMethod;
	/**
	 * Value of Trace.TRACE_TAG_APP, read by reflection in the same step that sets
	 * isTagEnabledMethod and passed to every later reflective call.
	 */
	public static long traceTagApp;

	/**
	 * Only LayoutIdParentData is inspected; any other parent data, or none, yields null rather
	 * than an exception.
	 */
	public static Object getRawStateValue(MeasurableNode measurable)
	{
		Object x = measurable.getParentData();
		LayoutIdParentData d;
		if(x instanceof LayoutIdParentData)
			d = (LayoutIdParentData)x;
		else
			d = null;

		if(d == null)
			return null;

		return d.layoutId;
	}

	/**
	 * Checks the shared annotationNames cache first, so the annotation is read at most once per
	 * class after a successful lookup.
	 */
	public static String getNavigatorName(Class<?> aClass)
	{
		LinkedHashMap linkedHashMap = NavigatorNames.annotationNames;
		String str;
		if((str = (String)linkedHashMap.get(aClass)) == null)
		{
			NavigatorName annotation = (NavigatorName)aClass.getAnnotation(NavigatorName.class);
			str = annotation != null ? annotation.value() : null;

			// An empty annotation value is treated like a missing one: it is never cached, and it
			// goes to requireFailed, with null returned if that call returns.
			if(str != null && str.length() > 0)
				linkedHashMap.put(aClass, str);
			else
			{
				ErrorLog.requireFailed("No @Navigator.Name annotation found for " + aClass.getSimpleName());
				return null;
			}
		}
		return str;
	}

	/**
	 * Adds one menu item per process-text activity, bracketed by separators, and only when range j
	 * is not collapsed and str is non-empty. Each item's ProcessTextKey holds its index in the
	 * activity list. Its action gets the context, the ResolveInfo, flag z, the text and the range.
	 */
	public static final void addPackageResolveItems(ContextMenuBuilder builder, Context context, boolean z, String str, long j)
	{
		if(!TextRanges.isCollapsed(j))
		{
			String str2 = str;
			if(str2.length() != 0)
			{
				Context context2 = context;
				PackageManager packageManager = context2.getPackageManager();
				List list = (List)CanvasKt.processTextActivities.invoke(context2);
				// With no matching activities nothing is added, not even the separators.
				if(!list.isEmpty())
				{
					MutableItemList itemList = builder.components;
					MutableItemList itemList2 = builder.components;
					ContextMenuSeparator separator = ContextMenuSeparator.INSTANCE;
					itemList.add(separator);
					int size = list.size();
					for(int i = 0; i < size; i++)
					{
						ResolveInfo resolveInfo = (ResolveInfo)list.get(i);
						ContextMenuItem operation = new ContextMenuItem(new ProcessTextKey(i), resolveInfo.loadLabel(packageManager).toString(), 0, new ProcessTextAction(context2, resolveInfo, z, str2, j));
						itemList2.add(operation);
					}
					// The closing separator may duplicate a later one; buildContextMenuData drops
					// repeated and trailing separators when it walks builder.components.
					itemList2.add(separator);
				}
			}
		}
	}

	/**
	 * Provides forecastViewModel as the view model, dispatcher and lifecycle owner locals, then
	 * renders a remembered lambda built from the provider and the content.
	 */
	public static final void ForecastScreen(ComposeHost forecastViewModel, ScreenContent forecastViewModelProvider, ComposableContent forecastContent, Composer composerImpl, int i)
	{
		Composer composerImpl2 = composerImpl;
		composerImpl2.startRestartGroup(233973821);
		// changedInstance adds 4 or 2 for the first argument and 32 or 16 for the second. The body
		// is skipped only when the value masked with 0x93 equals 0x92, meaning bits 2, 16 and 128
		// are set and bit 1 is clear, and the composer is skipping.
		if((((composerImpl2.changedInstance(forecastViewModel) ? 4 : 2) | i | (composerImpl2.changedInstance(forecastViewModelProvider) ? 32 : 16)) & 0x93) == 0x92 && composerImpl2.getSkipping())
			composerImpl2.skipToGroupEnd();
		else
			ColorFactory.provideLocals(new LocalBinding[]{ViewModelOwnerLocal.LOCAL.provides(forecastViewModel), DispatcherOwnerLocal.LOCAL.provides(forecastViewModel), LifecycleOwnerLocal.LOCAL.provides(forecastViewModel)}, ForecastMapUtils.rememberCachedItem(1808964477, new ProvidedContentLambda(4, forecastViewModelProvider, forecastContent), composerImpl2), composerImpl2, 56);

		// The restart block captures the same arguments so this group can recompose without its
		// caller.
		ScopeUpdate r3 = composerImpl.endRestartGroup();
		if(r3 != null)
			r3.block = new ComposeLambda(forecastViewModel, forecastViewModelProvider, forecastContent, i);
	}

	public static final float getValueOrZero(WeightedParentData parentData) {
		if(parentData != null)
			return parentData.weight;
		return 0.0F;
	}

	/**
	 * Tests whether the pointer lies outside a box whose integer width and height are packed in j,
	 * widened on every side by the slop in j2. The slop counts only when change.type is 1;
	 * otherwise it is multiplied by zero. Example with size 100x50 and slop 10: at type 1, x=105
	 * is inside and x=-11 is outside; at any other type, x=101 is already outside.
	 */
	public static final boolean isOutOfBounds(PointerChange change, long j, long j2)
	{
		int i = change.type == 1 ? 1 : 0;
		long j3 = change.position;

		return (Float.intBitsToFloat((int) (j3 >> 32)) > ((float) ((int) (j >> 32)) + (Float.intBitsToFloat((int) (j2 >> 32)) * ((float) i)))) | (Float.intBitsToFloat((int) (j3 >> 32)) < (-(Float.intBitsToFloat((int) (j2 >> 32)) * ((float) i)))) | (Float.intBitsToFloat((int) (j3 & 4294967295L)) < (-(Float.intBitsToFloat((int) (j2 & 4294967295L)) * ((float) i)))) | (Float.intBitsToFloat((int) (j3 & 4294967295L)) > ((float) ((int) (j & 4294967295L)) + (Float.intBitsToFloat((int) (j2 & 4294967295L)) * ((float) i))));
	}

	/**
	 * Returns the packed position delta, current minus previous, or 0 when the change is consumed
	 * and z is false. Example: previous (10,20) and current (15,18) give (5,-2).
	 */
	public static final long getVisibleSize(PointerChange change, boolean z)
	{
		long j = change.previousPosition;
		long j2 = change.position;
		long e = Offsets.subtract(j2, j);

		return (!z && change.isConsumed()) ? 0L : e;
	}

	/**
	 * The cache is rebuilt whenever the font resolver, density or layout direction changes, or
	 * when nothing is remembered yet. Otherwise the same instance is returned across
	 * recompositions.
	 */
	public static final TextMeasureCache rememberTextStyle(Composer composerImpl)
	{
		FontResolver fontResolver = (FontResolver)composerImpl.consume(LocalDensity.fontFamilyResolver);
		Density density = (Density) composerImpl.consume(LocalDensity.density);
		LayoutDirectionMode layoutDirection = (LayoutDirectionMode)composerImpl.consume(LocalDensity.layoutDirection);
		boolean z = composerImpl.changed(fontResolver) | composerImpl.changed(density) | composerImpl.changed(layoutDirection.ordinal()) | composerImpl.changed(8);
		Object remembered = composerImpl.rememberedValue();

		if(z || remembered == ThemeDefaults.EMPTY)
		{
			remembered = new TextMeasureCache(fontResolver, density, layoutDirection);
			composerImpl.updateRememberedValue(remembered);
		}
		return (TextMeasureCache)remembered;
	}

	/**
	 * Converts text unit j to pixels relative to the font size f, picking the case from the unit
	 * type packed in j.
	 */
	public static final float toPx(long j, float f, Density density)
	{
		long d = TextUnits.getType(j);
		float f2;
		if(TextUnitTypes.equal(d, 4294967296L))
		{
			double s = density.getFontScale();
			// Above a font scale of 1.05 the result is proportional to f, not density.toPx.
			// Example: f=32 and toSp(f) with value 16 give, for j with value 20, 20/16*32 = 40.
			if(s > 1.05)
			{
				long b = density.toSp(f);
				f2 = TextUnits.getValue(j) / TextUnits.getValue(b);
				return f2 * f;
			}
			else
			{
				return density.toPx(j);
			}
		}
		else if(TextUnitTypes.equal(d, 8589934592L))
		{
			f2 = TextUnits.getValue(j);
			return f2 * f;
		}
		return Float.NaN;
	}

	public static final void setForegroundColorSpan(Spannable spannable, long j, int i, int i2)
	{
		// A color value of 16 adds no span; any other value is converted to ARGB.
		if(j != 16L)
			spannable.setSpan(new ForegroundColorSpan(ColorFactory.toArgb(j)), i, i2, 33);
	}

	public static final void setFontSizeSpan(Spannable spannable, long j, Density density, int i, int i2)
	{
		long b = TextUnits.getType(j);
		// The first unit type becomes an absolute pixel size, rounded from density.toPx. The
		// second becomes a RelativeSizeSpan using the raw value as the multiplier. Other types add
		// nothing.
		if(TextUnitTypes.equal(b, 4294967296L))
		{
			float j2 = density.toPx(j);
			spannable.setSpan(new AbsoluteSizeSpan(IconKt.roundToInt(j2), false), i, i2, 33);
		}
		else
		{
			if(TextUnitTypes.equal(b, 8589934592L))
			{
				float c = TextUnits.getValue(j);
				spannable.setSpan(new RelativeSizeSpan(c), i, i2, 33);
			}
		}
	}

	public static final void setLocaleSpan(Spannable spannable, TextLocaleList localeList, int i, int i2)
	{
		// A null list adds no span. Otherwise each TextLocale's platform Locale is copied in order
		// into one LocaleList span.
		if(localeList != null)
		{
			List list = localeList.locales;
			ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(localeList, 10));
			int length = list.size();
			for(int i3 = 0; i3 < length; i3++)
			{
				arrayList.add(((TextLocale)list.get(i3)).platformLocale);
			}
			Locale[] array = (Locale[])arrayList.toArray(new Locale[0]);
			LocaleList localeList2 = new LocaleList((Locale[])Arrays.copyOf(array, array.length));
			spannable.setSpan(new LocaleSpan(localeList2), i, i2, 33);
		}
	}

	/**
	 * On API 29 and later, the check goes through TraceApi29. Earlier versions call the hidden
	 * Trace.isTagEnabled through reflection.
	 */
	public static boolean isTracingEnabled()
	{
		int sdk = Build.VERSION.SDK_INT;
		boolean z = false;
		if(sdk >= 29)
		{
			return TraceApi29.isEnabled();
		}
		else
		{
			try
			{
				// The field and method are resolved once and cached; if resolution throws, the
				// statics stay unset and the lookup is retried on the next call.
				if(isTagEnabledMethod == null)
				{
					Class<Trace> cls = Trace.class;
					traceTagApp = cls.getField("TRACE_TAG_APP").getLong(null);
					Class[] clsArr = {Long.TYPE};
					isTagEnabledMethod = cls.getMethod("isTagEnabled", clsArr);
				}
				return (Boolean)isTagEnabledMethod.invoke(null, traceTagApp);
			}
			catch(Exception e)
			{
				// Exceptions thrown inside isTagEnabled are rethrown, unwrapped when they are
				// already runtime exceptions. Reflective failures such as a missing field or
				// method report false.
				if(e instanceof InvocationTargetException)
				{
					Throwable cause = e.getCause();
					if(cause instanceof RuntimeException)
						throw (RuntimeException)cause;
					else
						throw new RuntimeException(cause);
				}
				return z;
			}
		}
	}

	/**
	 * Integer.MAX_VALUE passes through unchanged; other results are clamped at zero. Example:
	 * (5,8) gives 0, (9,4) gives 5, and (MAX_VALUE,8) gives MAX_VALUE.
	 */
	public static final int subtractClampedAtZero(int i, int i2)
	{
		int i3 = Integer.MAX_VALUE;
		if(i == i3)
			return i;
		else
		{
			int i4 = i - i2;
			return i4 < 0 ? 0 : i4;
		}
	}

	public static void beginTraceSection(String sectionName)
	{
		// Names longer than 127 characters are cut to their first 127, the longest that
		// Trace.beginSection accepts.
		Trace.beginSection(sectionName.length() > 127 ?
				sectionName.substring(0, 127) :
				sectionName);
	}

	/**
	 * Builds generated sample chart data for the hours 6 to 22.
	 *
	 * @param maxRatio the largest ratio value; replaced by 4 when bit 4 of {@code defaults} is set
	 * @param frame drives the phase shift of the generated pattern
	 * @param defaults mask of parameters that take their default value
	 */
	public static ChartData3 buildChartData(float maxRatio, int frame, int defaults)
	{
		if((defaults & 4) != 0)
			maxRatio = 4.0F;

		List hours = CollectionsKt.toList(new IntSpan(6, 22, 1));
		ClipPath ratioBuilder = CollectionUtils.newListBuilder();
		// The 0.001 tolerance keeps float drift from dropping the last step. With maxRatio 4 the
		// ratios are 0.4, 0.65, and so on up to 3.9: fifteen values, since 4.15 exceeds 4.001.
		for(float ratio = 0.4F; ratio <= 0.001F + maxRatio; ratio += 0.25F)
			ratioBuilder.add(Float.valueOf(ratio));
		ClipPath dryRatios = CollectionUtils.build(ratioBuilder);
		// Each frame shifts both sine terms and the base hue, so successive frames yield a moving
		// pattern.
		float phaseShift = frame * 0.5F;
		ClipPath pointBuilder = CollectionUtils.newListBuilder();

		// Yields one point per hour and ratio pair, with hours in the outer loop.
		Iterator it = hours.iterator();
		int index;
		while(true)
		{
			boolean hasNext = it.hasNext();
			// index is reset on every pass, so it is 0 when the loop exits and the bounds loop
			// below starts from the first ratio.
			index = 0;
			if(!hasNext)
				break;
			int hour = ((Number) it.next()).intValue();
			ListIterator ratioIterator = dryRatios.listIterator(0);
			while(true)
			{
				ListBuilderIterator ratioIt = (ListBuilderIterator) ratioIterator;
				if(!ratioIt.hasNext())
					break;
				float ratio = ((Number) ratioIt.next()).floatValue();
				float hourValue = hour;
				// Maps 0.4..maxRatio onto 0..1, so the first ratio gives 0 and maxRatio itself
				// gives 1.
				float normalizedRatio = (ratio - 0.4F) / (maxRatio - 0.4F);
				// Peaks at 1 for hour 14 and falls linearly to 0 at hours 6 and 22. Example: hour
				// 10 gives 1 - 4/8 = 0.5.
				float dayCurve = MathUtils.coerceIn(1.0F - Math.abs(hourValue - 14.0F) / 8.0F, 0.0F, 1.0F);
				// Sweeps from 0 at hour 6 to π at hour 22.
				float phase = (hourValue - 6.0F) / 16.0F * 3.1415927F;
				// Example: hour 14, ratio 0.4, frame 0 gives 5 + 8*sin(1.3*π/2) + 0 + 8, about 5 +
				// 7.13 + 8 = 20.13. Results below 2 are then raised to 2.
				float temperature = dayCurve * 5.0F + ((float) Math.sin(1.3F * phase + phaseShift) * 8.0F + (35.0F * normalizedRatio + 8.0F));
				if(temperature < 2.0F)
					temperature = 2.0F;
				float baseHue = 20.0F * phaseShift + 240.0F;
				float ratioHue = normalizedRatio * 45.0F;
				// Combines a base hue of 240 plus 20 per unit of phase shift, up to 45 from the
				// ratio, and ±15 from the sine. The remainder wraps the sum into a range below 360
				// and keeps its sign.
				float hueDegrees = (baseHue + ratioHue + (float) Math.sin(phase + phaseShift) * 15.0F) % 360.0F;
				pointBuilder.add(new HourlyPoint2(hour, ratio, temperature, hueDegrees));
			}
		}
		ClipPath points = CollectionUtils.build(pointBuilder);
		ArrayList ratioDetails = new ArrayList(IterableUtils.collectionSizeOrDefault(dryRatios, 10));
		ListIterator ratioIterator = dryRatios.listIterator(0);
		while(true)
		{
			ListBuilderIterator ratioIt = (ListBuilderIterator) ratioIterator;
			if(!ratioIt.hasNext())
			{
				EmptyValues empty = EmptyValues.EMPTY;
				return new ChartData3(hours, dryRatios, ratioDetails, points, empty, empty, empty);
			}
			Object next = ratioIt.next();
			int nextIndex = index + 1;
			// index becomes negative only after int overflow, which leads to throwIndexOverflow
			// below.
			if(index < 0)
				break;
			float ratio = ((Number) next).floatValue();
			// Bounds lie halfway to the neighbouring ratios
			float lowerBound = index > 0 ? (((Number) dryRatios.get(index - 1)).floatValue() + ratio) / 2.0F : ratio - 0.125F;
			// The list ends use a fixed margin of 0.125, half the step. With maxRatio 4, the first
			// ratio 0.4 spans 0.275 to 0.525 and the last ratio 3.9 spans 3.775 to 4.025.
			float upperBound = index < dryRatios.size() - 1 ? (((Number) dryRatios.get(nextIndex)).floatValue() + ratio) / 2.0F : 0.125F + ratio;
			ratioDetails.add(new TempPoint(ratio, lowerBound, upperBound));
			index = nextIndex;
		}
		CollectionUtils.throwIndexOverflow();
		throw null;
	}

	public static final long timesComponentwise(long j, long j2)
	{
		// Multiplies the x halves together and the y halves together. Example: (2,3) times (4,0.5)
		// gives (8,1.5).
		float x = Float.intBitsToFloat((int)(j >> 32)) * Float.intBitsToFloat((int)(j2 >> 32));
		float y =  Float.intBitsToFloat((int)(j & 4294967295L)) * Float.intBitsToFloat((int)(j2 & 4294967295L));
		long xx = Float.floatToRawIntBits(x);
		long yy = Float.floatToRawIntBits(y);
		return (xx << 32) | (yy & 4294967295L);
	}

	public static final boolean isConsumedPress(PointerChange change)
	{
		// True only on an up-to-down transition that nothing has consumed yet.
		return !change.isConsumed() && !change.previousPressed && change.pressed;
	}

	public static final boolean isPressed(PointerChange change)
	{
		return !change.previousPressed && change.pressed;
	}

	public static final boolean isReleased(PointerChange change)
	{
		// Ignores consumption; isReleasedNotConsumed adds that check.
		return change.previousPressed && !change.pressed;
	}

	public static final boolean isReleasedNotConsumed(PointerChange change)
	{
		return !change.isConsumed() && change.previousPressed && !change.pressed;
	}

	public static final void checkPositiveParallelism(int i)
	{
		// Zero and negative values go to requireFailed with the value in the message.
		if(i >= 1)
			return;
		ErrorLog.requireFailed(HashUtils.appendInt(i, "Expected positive parallelism level, but got "));
	}

	public static final long packFloats(float x, float y)
	{
		long l = Float.floatToRawIntBits(x);
		// y is masked to 32 bits so its sign extension cannot overwrite the x bits in the high
		// half.
		return (l << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
	}

	public static final long toLongHigh(int i)
	{
		int i2 = IntPairs.UNSPECIFIED;
		// The int goes into the high half and the low half stays zero. Example: 3 gives
		// 0x0000000300000000.
		return ((long) i) << 32;
	}

	public static final Bounds toRect(long origin, long size)
	{
		// Left and top come from origin, and right and bottom are origin plus size. Example:
		// origin (10,20) and size (5,5) give (10,20,15,25).
		return new Bounds(Float.intBitsToFloat((int)(origin >> 32)), Float.intBitsToFloat((int)(origin & 4294967295L)),
				Float.intBitsToFloat((int)(origin >> 32)) + Float.intBitsToFloat((int)(size >> 32)),
				Float.intBitsToFloat((int)(origin & 4294967295L)) +	Float.intBitsToFloat((int)(size & 4294967295L)));
	}

	/**
	 * Gets a HostViewModel from the current owner with a factory remembered once. It points the
	 * view model's host at viewModelProvider, then lets the provider render the view model's state
	 * with the content.
	 */
	public static final void ViewModelContent(ScreenContent viewModelProvider, ComposableContent content, Composer composerImpl, int i)
	{
		composerImpl.startRestartGroup(832919318);
		int dirty = (composerImpl.changedInstance(viewModelProvider) ? 4 : 2) | i | (composerImpl.changedInstance(content) ? 32 : 16);
		// Skips only when both arguments report unchanged: bits 2 and 16 are set and bit 1 is
		// clear, and the composer is skipping.
		if((dirty & 0x13) == 0x12 && composerImpl.getSkipping())
			composerImpl.skipToGroupEnd();
		else
		{
			Object remembered = composerImpl.rememberedValue();
			Object obj = ThemeDefaults.EMPTY;
			if(remembered == obj)
			{
				remembered = new ViewModelFactoryLambda(23);
				composerImpl.updateRememberedValue(remembered);
			}
			ChartDrawable factory = (ChartDrawable)remembered;
			ViewModelOwner viewModelStoreOwner = ViewModelOwnerLocal.getCurrent(composerImpl);
			if(viewModelStoreOwner == null)
			{
				ErrorLog.checkFailed("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
				return;
			}
			else
			{
				ClassRef viewModelClass = ClassRefs.of(HostViewModel.class);
				InitializerBuilder builder = new InitializerBuilder(0);
				builder.addInitializer(ClassRefs.of(HostViewModel.class), factory);

				// Default extras come from the owner when it supplies them, otherwise an empty set
				// is used.
				HostViewModel viewModel = (HostViewModel) CurveUtils.viewModel(viewModelClass, viewModelStoreOwner,
						builder.build(), (viewModelStoreOwner instanceof ExtrasOwner ? ((ExtrasOwner) viewModelStoreOwner).getDefaultExtras() : EmptyExtras.INSTANCE), composerImpl);
				viewModel.host = new ContentReference(viewModelProvider);
				// Moves the provider's change bits (0x0E) up to 0x380 and keeps the content's bits
				// in 0x70 for the call to render.
				viewModelProvider.render(viewModel.state, content, composerImpl, (dirty << 6 & 0x380) | (dirty & 0x70));
			}
		}

		ScopeUpdate r3 = composerImpl.endRestartGroup();
		if(r3 != null)
		{
			r3.block = new ViewModelContentRestart(i, 16, viewModelProvider, content);
		}
	}

	/**
	 * Finds the first SemanticsNodeMarker among chain nodes with kind bit 8, searching inside
	 * delegating nodes as well. It wraps that node with z, layoutNode and its semantics config; a
	 * null config is replaced by a new empty one.
	 */
	public static final SemanticsEntry resolveModifierNode(UiNode layoutNode, boolean z) {
		ChainNode node = layoutNode.nodes.head;
		int kinds = node.aggregateKinds & 8;
		ChainNode found = null;
		// When the head's aggregateKinds lacks bit 8, the walk is skipped entirely.
		if (kinds != 0) {
			// Finds the first semantics node in the chain, descending into delegates
			search:
			for (; node != null; node = node.child) {
				if ((node.kinds & 8) != 0) {
					ChainNode current = node;
					NodeStack stack = null;
					while (current != null) {
						if (current instanceof SemanticsNodeMarker) {
							found = current;
							break search;
						}
						if ((current.kinds & 8) != 0 && current instanceof DelegatingChainNode) {
							ChainNode delegate = ((DelegatingChainNode) current).delegate;
							int count = 0;
							for (; delegate != null; delegate = delegate.child) {
								if ((delegate.kinds & 8) != 0) {
									// A single matching delegate is followed directly. When more
									// than one matches, all of them, plus the current node, go
									// onto a stack that is created lazily with room for 16
									// entries.
									if (++count == 1) {
										current = delegate;
									} else {
										if (stack == null) {
											stack = new NodeStack(new ChainNode[16]);
										}
										if (current != null) {
											stack.push(current);
											current = null;
										}
										stack.push(delegate);
									}
								}
							}
							// Exactly one match means descending into it without popping;
							// otherwise the next node comes off the stack.
							if (count == 1) {
								continue;
							}
						}
						current = CollectionUtils.pop(stack);
					}
				}
				// The outer walk ends as soon as a node's aggregateKinds no longer carries bit 8.
				if ((node.aggregateKinds & 8) == 0) {
					break;
				}
			}
		}
		ChainNode semanticsNode = ((ChainNode) (SemanticsNodeMarker) found).node;
		SemanticsSettings config = layoutNode.getSemanticsConfig();
		SemanticsSettings config1 = config == null ? new SemanticsSettings() : config;
		return new SemanticsEntry(semanticsNode, z, layoutNode, config1);
	}

	/**
	 * Emits one layout node using a measure policy remembered once, the current locals, the
	 * compound key hash and the materialized modifier. function2 is then composed inside it as its
	 * content.
	 */
	public static final void LayoutSection(Modifier modifier, ComposableContent function2, Composer composerImpl, int i)
	{
		composerImpl.startRestartGroup(-1854833411);
		int dirty = (composerImpl.changed(modifier) ? 4 : 2) | i;
		// The second argument is false only when the modifier is unchanged and bit 1 of i is
		// clear.
		if(composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18))
		{
			Object remembered = composerImpl.rememberedValue();
			MeasureRule measurePolicy;
			if(remembered == ThemeDefaults.EMPTY)
			{
				measurePolicy = MeasureRules.DEFAULT;
				composerImpl.updateRememberedValue(measurePolicy);
			}
			else
			{
				measurePolicy = (MeasureRule) remembered;
			}
			int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
			LocalValues locals = composerImpl.getCurrentCompositionLocalMap();
			Modifier materialized = ConvertUtil.materializeModifier(composerImpl, modifier);
			UiNodes.COMPANION.getClass();
			NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
			composerImpl.startReusableNode();
			// During insertion a new node is created; otherwise the existing node at this position
			// is reused and only the changed setters take effect.
			if(composerImpl.inserting)
				composerImpl.createNode(constructor);
			else
				composerImpl.useNode();

			NodeUpdater.set(composerImpl, UiNodeSetters.SET_MEASURE_POLICY, measurePolicy);
			NodeUpdater.set(composerImpl, UiNodeSetters.SET_LOCALS, locals);
			NodeUpdater.setKeyHash(composerImpl, hashCode, UiNodeSetters.SET_KEY_HASH);
			NodeUpdater.init(composerImpl, UiNodeSetters.ON_INIT);
			NodeUpdater.set(composerImpl, UiNodeSetters.SET_MODIFIER, materialized);
			// Content is composed after the node's properties are set and before end(true) closes
			// the node.
			function2.invoke(composerImpl, 6);
			composerImpl.end(true);
		}
		else
			composerImpl.skipToGroupEnd();

		ScopeUpdate r = composerImpl.endRestartGroup();

		if(r != null)
			r.block = new LayoutSectionRestart(modifier, function2, i, 1);
	}

	public static final WeightedParentData getWeightedParentData(MeasurableNode measurable)
	{
		// Pairs with getValueOrZero, which turns the null result into a weight of 0.
		Object parentData = measurable.getParentData();
		if(parentData instanceof WeightedParentData)
			return (WeightedParentData) parentData;
		return null;
	}

	public static final NamedGroup numberGroup(NamedGroup group, GroupItem... items)
	{
		// The resulting group lists group first, followed by items in their given order.
		SpreadBuilder spread = new SpreadBuilder(2);
		ArrayList list = spread.list;
		list.add(group);
		spread.addSpread(items);
		GroupItem[] allItems = (GroupItem[]) list.toArray(new GroupItem[list.size()]);
		GroupFactory factory = new GroupFactory(15);
		return new NamedGroup("number", Arrays.asList(allItems), factory);
	}

	/**
	 * Gathers components and filters from the node's descendants into a builder. It then keeps
	 * each non-separator that passes every filter, keeps separators only after a kept item and
	 * never two in a row, and finally drops a trailing separator. Example: [sep, A, sep, sep,
	 * B(rejected), sep] becomes [A].
	 */
	public static final ContextMenuData buildContextMenuData(TraversableNode node)
	{
		ContextMenuBuilder builder = new ContextMenuBuilder();
		AddFilterReference addFilter = new AddFilterReference(1, builder, ContextMenuBuilder.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 0, 20);
		FilterLambda collector = new FilterLambda(13, builder);
		FilterLambda visitor = new FilterLambda(collector, addFilter);
		CurveUtils.traverseDescendants(node, ContextMenuKeys.TRAVERSE_KEY, visitor);
		MutableItemList result = new MutableItemList();
		MutableItemList components = builder.components;
		Object[] content = components.content;
		int size = components.size;
		Object none = null;
		int index = 0;
		int atStart = 1;
		ContextMenuComponent previous = null;
		ContextMenuSeparator separator;
		// Leading and repeated separators are dropped; other items must pass every filter
		while(true)
		{
			separator = ContextMenuSeparator.INSTANCE;
			if(index >= size)
				break;
			ContextMenuComponent component = (ContextMenuComponent) content[index];
			handled:
			{
				if(atStart == 0 || component != separator)
				{
					rejected:
					{
						if(component != separator || previous != separator)
						{
							if(component != separator)
							{
								MutableItemList filters = builder.filters;
								Object[] filterContent = filters.content;
								int filterCount = filters.size;
								for(int i = 0; i < filterCount; i++)
								{
									// The first filter returning false rejects the component;
									// separators are never filtered.
									if(!(Boolean) ((ChartDrawable) filterContent[i]).invoke(component))
										break rejected;
								}
							}
							result.add(component);
							atStart = 0;
							previous = component;
							break handled;
						}
					}
					// A rejected item still clears atStart, but previous keeps the last kept
					// component, so a separator after a rejected item still counts as repeated.
					atStart = 0;
				}
			}
			index++;
		}
		// A trailing separator is removed
		if((ContextMenuComponent) (!result.isEmpty() ? result.content[result.size - 1] : none) == separator)
			result.removeAt(result.size - 1);
		// The list view is created once and stored on the result, so repeated reads share it.
		ItemListView view = result.listView;
		if(view == null)
		{
			view = new ItemListView(0, result);
			result.listView = view;
		}
		return new ContextMenuData(view);
	}

	public static MediaType parseMediaType(String s)
	{
		// The type and subtype must match at the start of the string; text after them is parsed as
		// parameters.
		Matcher matcher = MediaType.TYPE_SUBTYPE.matcher(s);
		if(matcher.lookingAt())
		{
			String type = matcher.group(1);
			Locale locale = Locale.US;
			// Lowercasing uses Locale.US so the result does not depend on the device locale.
			String lowerType = type.toLowerCase(locale);
			String subtype = matcher.group(2);
			subtype.toLowerCase(locale);
			ArrayList list = new ArrayList<>();
			Matcher parameter = MediaType.PARAMETER.matcher(s);
			int end = matcher.end();
			// Each parameter match must begin exactly where the previous one ended. Any unmatched
			// text goes to failFormat, with null returned if that call returns.
			while(end < s.length())
			{
				parameter.region(end, s.length());
				if(!parameter.lookingAt())
				{
					Errors.failFormat("Parameter is not formatted correctly: \"", s.substring(end), "\" for: \"", s, 34);
					return null;
				}
				String name = parameter.group(1);
				// A match without a name group is stepped over without adding a pair.
				if(name == null)
				{
					end = parameter.end();
					continue;
				}
				String value = parameter.group(2);
				// When group 2 is absent, group 3 supplies the value.
				if(value == null)
				{
					value = parameter.group(3);
				}
				else if(Texts.startsWith(value, "'", false) && value.endsWith("'") && value.length() > 2)
				{
					// Single quotes are stripped only when the value is longer than two
					// characters, so 'abc' becomes abc and '' stays as it is.
					value = value.substring(1, value.length() - 1);
				}
				list.add(name);
				list.add(value);
				end = parameter.end();
			}
			// Parameters are stored flat, alternating name and value.
			return new MediaType(s, lowerType, (String[]) list.toArray(new String[0]));
		}
		ErrorLog.requireFailed(HashUtils.wrap("No subtype found for: \"", s, '"'));
		return null;
	}

	/**
	 * Returns the bounds of characters i to i1. When metric-affecting spans change within the
	 * range, each run is measured with its own spans applied.
	 */
	public static final Rect getCharSequenceBounds(TextPaint paint, CharSequence sequence, int i, int i1)
	{
		if(sequence instanceof Spanned)
		{
			Spanned spanned = (Spanned) sequence;
			// Starting the search at i-1 counts a span that begins exactly at i. A result of i1
			// means no span boundary falls in the range, so one plain measurement is enough.
			if(spanned.nextSpanTransition(i - 1, i1, MetricAffectingSpan.class) != i1)
			{
				// Measures each run with its metric-affecting spans applied
				Rect rect = new Rect();
				Rect rect1 = new Rect();
				TextPaint paint1 = new TextPaint();
				int nextSpanTransition;
				for(; i < i1; i = nextSpanTransition)
				{
					nextSpanTransition = spanned.nextSpanTransition(i, i1, MetricAffectingSpan.class);
					MetricAffectingSpan[] spans = spanned.getSpans(i, nextSpanTransition, MetricAffectingSpan.class);
					// The paint is reset from the original for every run, so one run's spans do
					// not leak into the next.
					paint1.set(paint);
					for(MetricAffectingSpan span : spans)
					{
						// Zero-length spans are skipped because they cover no characters.
						if(spanned.getSpanStart(span) != spanned.getSpanEnd(span))
						{
							span.updateMeasureState(paint1);
						}
					}
					// The CharSequence overload of getTextBounds needs API 29; older versions
					// measure a String copy instead.
					if(Build.VERSION.SDK_INT >= 29)
					{
						paint1.getTextBounds(sequence, i, nextSpanTransition, rect1);
					}
					else
					{
						paint1.getTextBounds(sequence.toString(), i, nextSpanTransition, rect1);
					}
					// Runs are placed side by side: right grows by each run's width while left
					// stays 0. Example: runs 30 and 20 wide give right = 50, and top and bottom
					// take the extremes across runs, including 0.
					int right = rect.right;
					rect.right = rect1.width() + right;
					rect.top = Math.min(rect.top, rect1.top);
					rect.bottom = Math.max(rect.bottom, rect1.bottom);
				}
				return rect;
			}
		}
		Rect rect = new Rect();
		if(Build.VERSION.SDK_INT >= 29)
		{
			paint.getTextBounds(sequence, i, i1, rect);
			return rect;
		}
		paint.getTextBounds(sequence.toString(), i, i1, rect);
		return rect;
	}
}
