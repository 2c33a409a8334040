package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The Stüve chart (StuveChart, drawn by SkewTChart) with its scale helpers, and the forecast's retry
 * button.
 */
final class UiUtils {
	private UiUtils() {
	}

	public static final float logScaleToValue(ChartScale chartScale, float f)
	{
		float startPx = chartScale.startPx;
		float endPx = chartScale.endPx;
		float minValue = chartScale.minValue;
		float maxValue = chartScale.maxValue;
		// The logs need min and max above zero. Example: min 1, max 100 and f 10 give a fraction
		// of 0.5, halfway between the ends.
		float logValue = (float) Math.log(f);
		float logMax = (float) Math.log(maxValue);
		float logMin = (float) Math.log(minValue);
		// Position of the value on a logarithmic axis between startPx and endPx
		return DrawContextUtils.interpolate(endPx, startPx, (logValue - logMin) / (logMax - logMin), startPx);
	}

	public static final void StuveChart(SoundingData stuveData, float altitudeKm, DisplayUnits displayUnits, ChartDrawable baseDrawable, Modifier modifier, Composer composer, int i)
	{
		List levels = stuveData.pressureLevels;
		ArrayList surfaceProfile = stuveData.parcelPath;
		AbstractList dewProfile = stuveData.dewPointProfile;
		int topIndex = stuveData.hour;
		AbstractList profile = stuveData.temperatureProfile;
		float surfacePressure = stuveData.surfacePressure;
		composer.startRestartGroup(-2004906775);
		// dirty holds two bits per parameter, the higher meaning changed: 4 or 2 for stuveData, 32
		// or 16 for altitudeKm, 256 or 128 for displayUnits, 2048 or 1024 for baseDrawable. The
		// later tests such as (dirty & 0x70) == 32 read these slots.
		int dirty = i | (composer.changedInstance(stuveData) ? 4 : 2) | (composer.changed(altitudeKm) ? 32 : 16) | (composer.changed(displayUnits) ? 256 : 128) | (composer.changedInstance(baseDrawable) ? 2048 : 1024);
		// The second argument is false only when the lowest bit is clear and every slot holds its
		// unchanged bit (0x2493 masked equals 0x2492).
		if(composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362))
		{
			ChartDensity density = ChartDensity.of(composer.consume(LocalDensity.density));
			CompositionLocal one = AppThemeKt.LocalColorScheme;
			long textColor = ColorPaletteLocal.onSurfaceVariant((ColorScheme) composer.consume(one));
			long surfaceColor = ColorPaletteLocal.onSurface((ColorScheme) composer.consume(one));
			long backgroundColor = ColorPaletteLocal.surface((ColorScheme) composer.consume(one));
			long blendedColor = ColorFactory.lerp(ColorPaletteLocal.surface((ColorScheme) composer.consume(one)), ColorPaletteLocal.onSurface((ColorScheme) composer.consume(one)), 0.02F);
			long gridColor = ColorPaletteLocal.outlineVariant((ColorScheme) composer.consume(one));
			Selection stateValue = MathUtils.rememberUpdatedState(altitudeKm, composer);

			boolean z1 = composer.changed(density) | composer.changed(textColor);
			Object remembered = composer.rememberedValue();
			Object obj = ComposerConstants.EMPTY;
			if(z1 || remembered == obj)
			{
				// Each text paint is rebuilt when density or text colour changes, since its size
				// and colour come from them.
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				remembered = paint;
				paint.setColor(ColorFactory.toArgb(textColor));
				paint.setTextSize(density.toPx(CurveUtils.sp(10)));
				paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
				paint.setTextAlign(Paint.Align.RIGHT);
				composer.updateRememberedValue(remembered);
			}
			Paint _paint = (Paint)remembered;

			boolean z2 = composer.changed(density) | composer.changed(textColor);
			Object remembered2 = composer.rememberedValue();
			if(z2 || remembered2 == obj)
			{
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				remembered2 = paint;
				paint.setColor(ColorFactory.toArgb(textColor));
				paint.setTextSize(density.toPx(CurveUtils.sp(9)));
				paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
				paint.setTextAlign(Paint.Align.LEFT);
				composer.updateRememberedValue(remembered2);
			}
			Paint _paint2 = (Paint)remembered2;

			boolean z3 = composer.changed(density) | composer.changed(textColor);
			Object remembered3 = composer.rememberedValue();
			if(z3 || remembered3 == obj)
			{
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				remembered3 = paint;
				paint.setColor(ColorFactory.toArgb(textColor));
				paint.setTextSize(density.toPx(CurveUtils.sp(10)));
				paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
				paint.setTextAlign(Paint.Align.CENTER);
				composer.updateRememberedValue(remembered3);
			}
			Paint _paint3 = (Paint) remembered3;

			boolean densityChanged = composer.changed(density);
			Object remembered4 = composer.rememberedValue();
			if(densityChanged || remembered4 == obj)
			{
				// This paint's colour is fixed, so only density keys it.
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				remembered4 = paint;
				paint.setColor(ColorFactory.toArgb(ColorFactory.color(4284254388L)));
				paint.setTextSize(density.toPx(CurveUtils.sp(8)));
				paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
				paint.setTextAlign(Paint.Align.CENTER);
				composer.updateRememberedValue(remembered4);
			}
			Paint _paint4 = (Paint) remembered4;

			boolean z4 = composer.changed(topIndex) | composer.changed(surfacePressure) | composer.changed(profile) | composer.changed(dewProfile);
			Object remembered5 = composer.rememberedValue();
			Float labelValue = null;
			if(z4 || remembered5 == obj)
			{
				// A new empty selection replaces the old one whenever the sounding inputs change,
				// so a marker from earlier data is dropped.
				remembered5 = MathUtils.mutableStateOf(null);
				composer.updateRememberedValue(remembered5);
			}
			Selection _selection = (Selection) remembered5;

			boolean z5 = (Marker)_selection.getValue() != null;
			boolean selectionChanged = composer.changed(_selection);
			Object remembered6 = composer.rememberedValue();
			if(selectionChanged || remembered6 == obj)
			{
				remembered6 = new SelectionBackLambda(_selection, 28);
				composer.updateRememberedValue(remembered6);
			}
			// Back handling is active only while a marker is selected.
			Logger2.backHandler(z5, (Computation)remembered6, composer, 0);

			boolean z6 = composer.changed(topIndex) | composer.changed(surfacePressure);
			Object remembered7 = composer.rememberedValue();
			if(z6 || remembered7 == obj)
			{
				// This limit resets to zero when topIndex or surfacePressure changes. The next two
				// are created once, feed the plot height and width, and are handed to the
				// onSizeChanged callback.
				remembered7 = new ChartLimits(0.0F);
				composer.updateRememberedValue(remembered7);
			}
			ChartLimits _chartLimits = (ChartLimits) remembered7;

			Object remembered8 = composer.rememberedValue();
			if(remembered8 == obj)
			{
				remembered8 = new ChartLimits(0.0F);
				composer.updateRememberedValue(remembered8);
			}
			ChartLimits _chartLimits2 = (ChartLimits)remembered8;

			Object remembered9 = composer.rememberedValue();
			if(remembered9 == obj)
			{
				remembered9 = new ChartLimits(0.0F);
				composer.updateRememberedValue(remembered9);
			}
			ChartLimits _chartLimits3 = (ChartLimits)remembered9;
			float y2 = density.toPx(40.0F);
			float y3 = density.toPx(42.0F);
			float y4 = density.toPx(58.0F);
			float y5 = density.toPx(34.0F);
			float y6 = density.toPx(16.0F);

			// Plot height is the value of _chartLimits2 less margins of 42 and 58, and at least
			// 40. Width is the value of _chartLimits3 less 34, and at least 16. All of these go
			// through density. Example at density 2 and 600 px: 600 - 84 - 116 = 400, leaving 400
			// - 80 = 320 usable.
			float plotHeight = _chartLimits2.getFloatValue() - y3 - y4;
			if(plotHeight < y2)
				plotHeight = y2;
			// usableHeight is zero when the plot sits at its minimum height, and a zero value
			// disables the marker value below.
			float usableHeight = plotHeight - y2;
			if(usableHeight < 0.0F)
				usableHeight = 0.0F;
			float plotWidth = _chartLimits3.getFloatValue() - y5;
			if(plotWidth < y6)
				plotWidth = y6;
			// The bottom of the pressure axis is 20 above surface pressure, capped at 1050.
			// Example: 1000 gives 1020, and 1040 gives 1050.
			float paddedPressure = surfacePressure + 20.0F;
			float maxPressure = paddedPressure > 1050.0F ? 1050.0F : paddedPressure;

			// The top pressure comes from the altitude, kept at least 250 and no higher than
			// maxPressure - 50. Example: with max 1020 it is clamped into 250..970.
			float minPressure = MathUtils.coerceIn(CloudBaseCalculator.altitudeToPressure(altitudeKm), 250.0F, maxPressure - 50.0F);

			boolean z7 = composer.changed(stuveData) | composer.changed(minPressure) | composer.changed(maxPressure) | composer.changed(y2) | composer.changed(plotHeight) | composer.changed(y6) | composer.changed(plotWidth);
			Object remembered10 = composer.rememberedValue();
			if(z7 || remembered10 == obj)
			{
				remembered10 = CloudBaseCalculator.createScale(stuveData, minPressure, maxPressure, y2, plotHeight, y6, plotWidth);
				composer.updateRememberedValue(remembered10);
			}
			ChartScale chartScale = (ChartScale) remembered10; // Calculate stuve params

			boolean z8 = composer.changed(surfaceProfile) | composer.changed(profile);
			Object remembered11 = composer.rememberedValue();
			if(z8 || remembered11 == obj)
			{
				// Surface temperature comes from the first surface point, else the first profile
				// point, else 15.
				Point point = (Point) CollectionsKt.firstOrNull(surfaceProfile);
				float surfaceTemperature;
				if(point != null)
					surfaceTemperature = point.temperature;
				else
				{
					Point point2 = (Point) CollectionsKt.firstOrNull(profile);
					surfaceTemperature = point2 != null ? point2.temperature : 15.0F;
				}
				remembered11 = surfaceTemperature;
				composer.updateRememberedValue(remembered11);
			}
			float floatValue = ((Number)remembered11).floatValue();

			boolean z9 = composer.changed(profile) | composer.changed(dewProfile);
			Object remembered12 = composer.rememberedValue();
			if(z9 || remembered12 == obj)
			{
				ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(profile, 10));
				remembered12 = arrayList;
				for(Point point : (AbstractList<Point>) profile)
				{
					float f37 = point.pressure;
					Float height = point.altitude;
					// Height falls back to the standard atmosphere and is converted to km
					arrayList.add(new ProfileLevel(f37, point.temperature, AtmosphereUtil.findValueAt(f37, dewProfile),
							(height != null ? height.floatValue() : AtmosphereUtil.standardHeight(point.pressure)) / 1000.0F, null, 240));
				}
				composer.updateRememberedValue(remembered12);
			}
			List list3 = (List)remembered12;

			boolean z10 = composer.changed(surfacePressure) | composer.changed(levels);
			Object remembered13 = composer.rememberedValue();
			if(z10 || remembered13 == obj)
			{
				remembered13 = AtmosphereUtil.filterLevels(surfacePressure, levels);
				composer.updateRememberedValue(remembered13);
			}
			List list4 = (List)remembered13; // Level values

			boolean z11 = composer.changed((Marker)_selection.getValue()) | composer.changed(chartScale);
			Object remembered14 = composer.rememberedValue();
			if(z11 || remembered14 == obj)
			{
				Marker marker = (Marker)_selection.getValue();
				// There is no marker value without a selection or with no usable height, and then
				// the label below cannot come from a marker.
				if(marker == null || usableHeight <= 0.0F)
				{
					remembered14 = null;
				}
				else
				{
					float pressure = MathUtils.coerceIn(CloudBaseCalculator.positionToPressure(marker.y, chartScale.startPx, chartScale.endPx, chartScale.minValue, chartScale.maxValue), minPressure, maxPressure);
					remembered14 = chartScale.temperatureAt(marker.x, pressure);
				}
				composer.updateRememberedValue(remembered14);
			}
			Float _f_m = (Float)remembered14;

			Marker stateValue3 = (Marker)_selection.getValue();
			float limitValue = _chartLimits.getFloatValue();
			boolean markerValueChanged = composer.changed(_f_m);
			boolean z12 = composer.changed(stateValue3) | markerValueChanged | composer.changed(limitValue);
			Object remembered15 = composer.rememberedValue();
			if(z12 || remembered15 == obj)
			{
				// The label comes from the marker first. Without one, it uses a nonzero
				// _chartLimits value plus surface temperature; otherwise it stays null.
				if(_f_m != null && (Marker) _selection.getValue() != null)
				{
					Marker value = (Marker)_selection.getValue();
					float pressure = MathUtils.coerceIn(CloudBaseCalculator.positionToPressure(value.y, y6, plotWidth, minPressure, maxPressure), minPressure, maxPressure);
					labelValue = CurveUtils.clampValue(_f_m, pressure);
				}
				else if(_chartLimits.getFloatValue() != 0.0F)
				{
					labelValue = CurveUtils.clampValue(_chartLimits.getFloatValue() + floatValue, surfacePressure);
				}
				composer.updateRememberedValue(labelValue);
				remembered15 = labelValue;
			}
			Float valueOf4 = (Float)remembered15;

			boolean z13 = composer.changed(usableHeight) | composer.changed(chartScale) | composer.changed(floatValue) | composer.changed(_chartLimits) | composer.changed(maxPressure) | composer.changed(y2) | composer.changed(plotHeight) | composer.changed(plotWidth) | composer.changed(density);
			Object remembered16 = composer.rememberedValue();
			if(z13 || remembered16 == obj)
			{
				remembered16 = new ChartDragLambda(usableHeight, chartScale, floatValue, maxPressure, y2, plotHeight, plotWidth, density, _chartLimits);
				composer.updateRememberedValue(remembered16);
			}
			Selection stateValue4 = MathUtils.rememberUpdatedState((DragCallback)remembered16, composer);

			boolean z14 = composer.changed(usableHeight) | composer.changed(chartScale) | composer.changed(_chartLimits);
			Object remembered17 = composer.rememberedValue();
			if(z14 || remembered17 == obj)
			{
				remembered17 = new ChartOffsetLambda(usableHeight, chartScale, _chartLimits, 1);
				composer.updateRememberedValue(remembered17);
			}
			Selection stateValue5 = MathUtils.rememberUpdatedState((ChartDrawable)remembered17, composer);

			Modifier taggedModifier = CanvasKt.testTag(Logger2.fillChart(modifier), "forecast_stuve_chart_canvas");
			Object remembered18 = composer.rememberedValue();
			if(remembered18 == obj)
			{
				remembered18 = new ChartModifierLambda(10, _chartLimits2, _chartLimits3);
				composer.updateRememberedValue(remembered18);
			}
			Modifier sizedModifier = Logger2.onSizeChanged(taggedModifier, (ChartDrawable)remembered18);

			boolean z15 = composer.changed(_selection) | composer.changed(valueOf4);
			Object remembered19 = composer.rememberedValue();
			if(z15 || remembered19 == obj)
			{
				remembered19 = new ChartModifierLambda(11, valueOf4, _selection);
				composer.updateRememberedValue(remembered19);
			}
			Modifier semanticsModifier = SemanticsModifiers.semantics(sizedModifier, false, (ChartDrawable)remembered19);

			Integer valueOf = topIndex;
			Float valueOf2 = surfacePressure;
			// (dirty & 0x1c00) == 2048 is true when baseDrawable changed.
			boolean z16 = (dirty & 0x1c00) == 2048 | composer.changed(stateValue) | composer.changed(_selection) | composer.changed(stateValue4) | composer.changed(stateValue5);
			Object remembered20 = composer.rememberedValue();
			if(z16 || remembered20 == obj)
			{
				remembered20 = new ChartPointerHandler(baseDrawable, stateValue, _selection, stateValue4, stateValue5);
				composer.updateRememberedValue(remembered20);
			}
			PointerInputEventHandler handler = (PointerInputEventHandler) remembered20;
			PointerEvent emptyEvent = PointerInputs.EMPTY_EVENT;
			Modifier chartModifier = semanticsModifier.then(new PointerInputElement(valueOf, valueOf2, handler, 4));

			// (dirty & 0x70) == 32 is true when altitudeKm changed, and (dirty & 0x380) == 256
			// below is true when displayUnits changed.
			boolean z17 = composer.changed(backgroundColor) | composer.changedInstance(stuveData) | (dirty & 0x70) == 32 | composer.changed(density) | composer.changed(_selection) | composer.changed(blendedColor);
			boolean z18 = composer.changed(gridColor) | z17 | composer.changed(surfaceColor) | composer.changedInstance(list4) | composer.changed(_chartLimits) | composer.changed(floatValue) | composer.changedInstance(list3);
			boolean z19 = composer.changedInstance(_paint) | z18 | composer.changedInstance(_paint3) | composer.changedInstance(_paint4) | composer.changed(textColor) | (dirty & 0x380) == 256 | composer.changedInstance(_paint2);
			Object remembered21 = composer.rememberedValue();
			if(z19 || remembered21 == obj)
			{
				// The drawing lambda is keyed on every colour, paint, list and state it reads, so
				// a change in any of them rebuilds it.
				SkewTChart chart = new SkewTChart(backgroundColor, stuveData, altitudeKm, density, blendedColor, gridColor, floatValue, _selection, surfaceColor, list4, list3, _chartLimits, _paint3, _paint, _paint4, displayUnits, textColor, _paint2);
				composer.updateRememberedValue(chart);
				remembered21 = chart;
			}

			CanvasKt.drawCanvas(chartModifier, (ChartDrawable)remembered21, composer, 0);
		}
		else
		{
			composer.skipToGroupEnd();
		}

		// When the scope is invalidated, the restart block runs this composable again with the
		// same arguments.
		ScopeUpdate r3 = composer.endRestartGroup();
		if(r3 != null)
			r3.block = new StuveChartRestart(stuveData, altitudeKm, displayUnits, baseDrawable, modifier, i);
	}

	public static final float valueToPosition(ChartScale chartScale, float f)
	{
		return CloudBaseCalculator.positionToPressure(f, chartScale.startPx, chartScale.endPx, chartScale.minValue, chartScale.maxValue);
	}

	public static final Marker getStateValue(Selection selection)
	{
		return (Marker)selection.getValue();
	}

	/** material3's TextButton; the call leaves out one of its five defaulted parameters. */
	static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
			Object contentPadding, Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
		ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, defaults);
	}
}
