/*
 * Turns one forecast request, the chosen model, the list of models and the display settings into a
 * single screen state for a forecast view. invoke copies its four arguments into the fields of a
 * fresh instance and runs invokeSuspend, which reads them back and returns one of four results: no
 * place, error, loading, or a full chart state. The full state is built only from a fresh snapshot
 * that has hourly data. It combines day labels, a thermal chart, a sounding, an hourly wind chart
 * and a cloud and precipitation strip, all for one clamped day index. Every day-based lookup picks
 * a date by its position among pointsByDate's keys, so each one depends on that map's iteration
 * order.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.sydafen.data.remote.HourlyForecastData;
import com.sydafen.data.remote.HourlyPoint;
import com.sydafen.data.remote.PressureLevelPoint;
import com.sydafen.model.DailyForecast;
import com.sydafen.model.ForecastMode;
import com.sydafen.model.ForecastModel;
import com.sydafen.model.ForecastSnapshot;
import com.sydafen.model.SavedPlace;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.TreeSet;
import kotlin.jvm.functions.Function5;
import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.EmptyList;
import kotlin.ResultKt;

/**
 * Coroutine lambda of arity five: four data arguments plus the continuation. The body has no
 * suspension points, so each call returns its state object directly from invokeSuspend.
 */
public final class ForecastPresentationBuilder extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Request argument for one run. invoke sets it on a new instance just before invokeSuspend
     * reads it, so these four fields belong to a single call and are not shared between calls.
     */
    public ForecastRequest request;
    /**
     * Model the user selected; used when the snapshot has no resolved model and passed through to
     * every returned state.
     */
    public ForecastModel selectedModel;
    /**
     * List of available models, passed unchanged into every returned state.
     */
    public List forecastModels;
    /**
     * Source of the unit system, wind unit and chart style copied into every returned state.
     */
    public PresentationSettings settings;

    /**
     * The arity goes to SuspendLambda; invoke passes 5 to match Function5.
     */
    public ForecastPresentationBuilder(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    /**
     * Casts each argument to its expected type, so an argument of the wrong type fails here with
     * ClassCastException. It then builds a new instance rather than reusing this one, fills that
     * instance's fields and runs its body with Unit as the resume value.
     */
    @Override
    public final Object invoke(Object requestArg, Object modelArg, Object modelsArg, Object settingsArg, Object continuationArg) {
        ForecastRequest forecastRequest = (ForecastRequest) requestArg;
        ForecastModel forecastModel = (ForecastModel) modelArg;
        List list = (List) modelsArg;
        PresentationSettings presentationSettings = (PresentationSettings) settingsArg;
        Continuation continuation = (Continuation) continuationArg;
        ForecastPresentationBuilder builder = new ForecastPresentationBuilder(5, continuation);
        builder.request = forecastRequest;
        builder.selectedModel = forecastModel;
        builder.forecastModels = list;
        builder.settings = presentationSettings;
        // Unit is not a failure result, so throwOnFailure in invokeSuspend lets the body run.
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Reads the fields into locals, then chooses the state in a fixed order: missing place, status
     * text without hourly data, fresh snapshot, and loading otherwise. The order matters. For
     * example, a stale snapshot that has both hourly data and status text reaches the loading
     * state, not the error state.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ForecastRequest request = this.request;
        ForecastModel selectedModel = this.selectedModel;
        List forecastModels = this.forecastModels;
        PresentationSettings settings = this.settings;
        // Rethrows if the resume value carries a failure. The field reads above only copy
        // references, so running them first has no side effects.
        ResultKt.throwOnFailure(result);
        SavedPlace place = request.place;
        ForecastSnapshot snapshot = request.snapshot;
        SelectionState selection = request.selection;
        // Staleness decides between building charts and showing the loading state further down.
        boolean isStale = request.isStale;
        String statusText = request.statusText;
        // Without a place nothing else is inspected. A negative day index is raised to 0, so -2
        // becomes 0, while a large index passes through unchanged.
        if (place == null) {
            int requestedDay = selection.dayIndex;
            return new ForecastNoPlaceState(selection.mode, requestedDay < 0 ? 0 : requestedDay, selectedModel,
                    forecastModels, settings.unitSystem, settings.windUnit, settings.chartStyle);
        }
        // Gives the error state only when status text exists and there is no hourly data, whether
        // the snapshot is null or its hourly data is null. With status text and hourly data both
        // present, execution continues to the fresh or loading branches.
        if (statusText != null && (snapshot != null ? snapshot.getHourlyData() : null) == null) {
            ForecastMode mode = selection.mode;
            int requestedDay = selection.dayIndex;
            ForecastModel resolved = snapshot != null ? snapshot.getResolvedModel() : null;
            return new ForecastErrorState(statusText, place, mode, requestedDay >= 0 ? requestedDay : 0, selectedModel,
                    resolved, forecastModels, settings.unitSystem, settings.windUnit, settings.chartStyle);
        }
        // Only a fresh snapshot is turned into charts; a stale or absent snapshot falls through to
        // the loading state at the end.
        if (!isStale && snapshot != null) {
            HourlyForecastData hourlyData = snapshot.getHourlyData();
            // A fresh snapshot can reach this point without hourly data only when there is no
            // status text, because the previous branch would have returned otherwise. A fixed
            // message is therefore used.
            if (hourlyData == null) {
                ForecastMode mode = selection.mode;
                int requestedDay = selection.dayIndex;
                ForecastModel resolved = snapshot.getResolvedModel();
                return new ForecastErrorState("Forecast data is incomplete.", place, mode,
                        requestedDay >= 0 ? requestedDay : 0, selectedModel, resolved, forecastModels,
                        settings.unitSystem, settings.windUnit, settings.chartStyle);
            }
            // Elevation in metres may be null. Later steps treat a missing elevation as 0 for
            // heights and use it for the standard-pressure estimate when surface pressure is
            // missing.
            Double elevationM = hourlyData.elevation;
            int dayCount = snapshot.getDays().size();
            ForecastModel resolvedModel = snapshot.getResolvedModel();
            // The snapshot's resolved model takes priority over the selected one when present. Its
            // forecast-day count is then capped at 14, so a model offering 16 days gives 14.
            int availableForecastDays = (resolvedModel == null ? selectedModel : resolvedModel).getAvailableForecastDays();
            if (availableForecastDays > 14) {
                availableForecastDays = 14;
            }
            int requestedDay = selection.dayIndex;
            // loadedDays bounds the snapshot's day count with coerceIn between 0 and the capped
            // count. For example, 16 snapshot days with a cap of 14 give 14, and 3 days give 3.
            int loadedDays = ForecastMath.coerceIn(dayCount, 0, availableForecastDays);
            // visibleDays takes the largest of loadedDays and the two limitFor results, then
            // coerceIn keeps it between min(5, cap) and the cap. With a cap of 14 the lower bound
            // is 5, so at least five labels appear; a model with only 3 days gets a lower bound of
            // 3.
            int visibleDays = ForecastMath.coerceIn(
                    Math.max(loadedDays, Math.max(RangeUtils.limitFor(requestedDay, availableForecastDays),
                            RangeUtils.limitFor(loadedDays, availableForecastDays))),
                    Math.min(5, availableForecastDays), availableForecastDays);
            // The day list is passed to take with 14, the same ceiling placed on the forecast-day
            // count above; each resulting entry becomes one DayLabel.
            Iterable days = CollectionSorter.take(snapshot.getDays(), 14);
            // Presized from the source size when that size is known, with 10 as the fallback
            // capacity.
            ArrayList dayLabels = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(days, 10));
            int index = 0;
            for (Object item : days) {
                int nextIndex = index + 1;
                // Guards the position counter against wrapping past Integer.MAX_VALUE into
                // negative values.
                if (index < 0) {
                    CollectionBuilders.throwIndexOverflow();
                    throw null;
                }
                DailyForecast forecast = (DailyForecast) item;
                String dayName;
                // The first entry is labelled Today regardless of its date. Later entries use a
                // short weekday name such as Mon, formatted in US English.
                if (index == 0) {
                    dayName = "Today";
                } else {
                    dayName = forecast.getDate();
                    // If parseDate returns null, the raw date string from the forecast is kept as
                    // the day name.
                    Date date = CanvasKt.parseDate(dayName);
                    if (date != null) {
                        String formatted = new SimpleDateFormat("EEE", Locale.US).format(date);
                        if (formatted != null) {
                            dayName = formatted;
                        }
                    }
                }
                // The date label follows the same pattern: Today for the first entry, otherwise a
                // day-and-month form such as 5 Mar, keeping the raw date string when parsing
                // fails.
                String dateLabel = forecast.getDate();
                if (index != 0) {
                    Date date = CanvasKt.parseDate(dateLabel);
                    if (date != null) {
                        String formatted = new SimpleDateFormat("d MMM", Locale.US).format(date);
                        if (formatted != null) {
                            dateLabel = formatted;
                        }
                    }
                } else {
                    dateLabel = "Today";
                }
                // One label per day, in the order of the day list.
                dayLabels.add(new DayLabel(dayName, dateLabel));
                index = nextIndex;
            }
            // Labels beyond visibleDays are dropped; having fewer labels than visibleDays triggers
            // the padding below.
            List visibleLabels = CollectionSorter.take(dayLabels, visibleDays);
            if (visibleLabels.size() < visibleDays) {
                // pad missing days with labels computed from the current date
                ListBuilder labelBuilder = new ListBuilder(visibleDays);
                labelBuilder.addAll(visibleLabels);
                // Padding offsets continue from the number of real labels and count forward from
                // the device's current date, not from the snapshot's dates. Example: 3 labels with
                // visibleDays 5 add today plus 3 days and today plus 4 days.
                for (int offset = visibleLabels.size(); offset < visibleDays; offset++) {
                    // A fresh Calendar on each pass, so the offset is always added to the current
                    // time instead of accumulating across iterations.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_YEAR, offset);
                    String dayName;
                    // Offset 0 occurs only when there are no real labels at all. In that case the
                    // day name is Today but the date label is the formatted date, unlike the real
                    // first label, whose date label is also Today.
                    if (offset == 0) {
                        dayName = "Today";
                    } else {
                        dayName = new SimpleDateFormat("EEE", Locale.US).format(calendar.getTime());
                    }
                    String dateLabel = new SimpleDateFormat("d MMM", Locale.US).format(calendar.getTime());
                    labelBuilder.add(new DayLabel(dayName, dateLabel));
                }
                // The padded list replaces the trimmed one, so downstream code sees exactly
                // visibleDays labels.
                visibleLabels = CollectionBuilders.build(labelBuilder);
            }
            // Clamps the requested day into the label range, so a request for day 9 with 7 labels
            // becomes 6, and -1 becomes 0. This dayIndex drives every chart and the returned
            // state.
            int dayIndex = ForecastMath.coerceIn(selection.dayIndex, 0, CollectionBuilders.lastIndex(visibleLabels));
            int selectedHour = selection.selectedHour;
            // Hourly points grouped by date. The day is chosen by its position among the keys in
            // the map's iteration order, not by matching a label's date.
            LinkedHashMap pointsByDate = hourlyData.pointsByDate();
            // getOrNull gives null when the index is past the last key. That skips all chart
            // building and leads to the incomplete-data error.
            String dateKey = (String) CollectionSorter.getOrNull(CollectionSorter.toList((Iterable) pointsByDate.keySet()), dayIndex);
            // Leaving this block, either by falling through or by a break, reaches the
            // incomplete-data error state that follows it. Only a complete build returns from
            // inside the block.
            dataCheck: {
                if (dateKey != null) {
                    // A missing list for an existing key is treated as an empty day.
                    Iterable dayPoints = (List) pointsByDate.get(dateKey);
                    EmptyList emptyList = EmptyList.INSTANCE;
                    if (dayPoints == null) {
                        dayPoints = emptyList;
                    }
                    // Daytime means hours 6 through 22 inclusive. Hour 23 and hours 0 to 5 are
                    // excluded, so a day holding only night hours produces no charts.
                    ArrayList daytimePoints = new ArrayList<>();
                    for (Object item : dayPoints) {
                        int hourOfDay = ((HourlyPoint) item).hourOfDay;
                        if (6 <= hourOfDay && hourOfDay < 23) {
                            daytimePoints.add(item);
                        }
                    }
                    if (!daytimePoints.isEmpty() && !daytimePoints.isEmpty()) {
                        // at least one daytime hour needs temperature and dew point
                        int checkCount = daytimePoints.size();
                        // Linear scan that stops at the first daytime point having both
                        // temperature and dew point. If the scan runs off the end, the block is
                        // left and the error state follows.
                        int checkIndex = 0;
                        HourlyPoint checkPoint;
                        do {
                            if (checkIndex >= checkCount) {
                                break dataCheck;
                            }
                            Object item = daytimePoints.get(checkIndex);
                            checkIndex++;
                            checkPoint = (HourlyPoint) item;
                        } while (checkPoint.temperature2m == null || checkPoint.dewPoint2m == null);
                        // Looks for the selected hour among all of the day's points, not only the
                        // daytime ones, and takes the first point whose hour matches exactly.
                        Iterator hourIterator = dayPoints.iterator();
                        Object match;
                        do {
                            if (!hourIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = hourIterator.next();
                        } while (((HourlyPoint) match).hourOfDay != selectedHour);
                        HourlyPoint selectedPoint = (HourlyPoint) match;
                        if (selectedPoint == null) {
                            // fall back to the hour closest to the selected one
                            Iterator nearestIterator = dayPoints.iterator();
                            Object nearest;
                            if (!nearestIterator.hasNext()) {
                                nearest = null;
                            } else {
                                nearest = nearestIterator.next();
                                if (nearestIterator.hasNext()) {
                                    int nearestDistance = Math.abs(((HourlyPoint) nearest).hourOfDay - selectedHour);
                                    do {
                                        Object candidate = nearestIterator.next();
                                        int distance = Math.abs(((HourlyPoint) candidate).hourOfDay - selectedHour);
                                        if (nearestDistance > distance) {
                                            nearest = candidate;
                                            nearestDistance = distance;
                                        }
                                    } while (nearestIterator.hasNext());
                                }
                            }
                            selectedPoint = (HourlyPoint) nearest;
                        }
                        // The chosen hour itself must have both temperature and dew point; the
                        // earlier scan only proved that some daytime hour does.
                        if (selectedPoint != null && selectedPoint.temperature2m != null && selectedPoint.dewPoint2m != null
                                && !daytimePoints.isEmpty()) {
                            // Searches the daytime points for usable wind. The first point that
                            // has any causes the whole presentation to be built and returned from
                            // inside the loop, so the rest of the body runs in full at most once.
                            // If no point has wind, the loop ends and the error state follows.
                            int windCount = daytimePoints.size();
                            int windIndex = 0;
                            while (windIndex < windCount) {
                                Object item = daytimePoints.get(windIndex);
                                windIndex++;
                                HourlyPoint windPoint = (HourlyPoint) item;
                                // Surface wind counts only when both speed and direction at 10 m
                                // are present.
                                boolean hasSurfaceWind = windPoint.windSpeed10m != null && windPoint.windDirection10m != null;
                                List windLevels = windPoint.pressureLevels;
                                boolean hasLevelWind;
                                levelWindCheck: {
                                    // A pressure level counts as wind data only when it has
                                    // height, speed and direction together. An empty level list,
                                    // or a list with no such level, gives false.
                                    if (!windLevels.isEmpty()) {
                                        Iterator levelIterator = windLevels.iterator();
                                        PressureLevelPoint levelPoint;
                                        do {
                                            if (!levelIterator.hasNext()) {
                                                hasLevelWind = false;
                                                break levelWindCheck;
                                            }
                                            levelPoint = (PressureLevelPoint) levelIterator.next();
                                        } while (levelPoint.geopotentialHeightM == null || levelPoint.windSpeedKmh == null
                                                || levelPoint.windDirectionDeg == null);
                                        hasLevelWind = true;
                                    } else {
                                        hasLevelWind = false;
                                    }
                                }
                                // Points with neither kind of wind are skipped, and the search
                                // moves on to the next daytime hour.
                                if (!hasSurfaceWind && !hasLevelWind) {
                                    continue;
                                }
                                // Mode and viewport are read here because both go into the
                                // returned state.
                                ForecastMode mode = selection.mode;
                                ChartViewport chartViewport = selection.chartViewport;

                                // thermal chart for the selected day
                                LinkedHashMap thermalDays = hourlyData.pointsByDate();
                                String thermalKey = (String) CollectionSorter.getOrNull(
                                        CollectionSorter.toList((Iterable) thermalDays.keySet()), dayIndex);
                                ChartData thermalChart;
                                // A missing key, a missing list or a day without daytime points
                                // gives the placeholder from newHourData for this day instead of a
                                // computed chart.
                                if (thermalKey == null) {
                                    thermalChart = CloudModel.newHourData(dayIndex);
                                } else {
                                    Iterable thermalPoints = (List) thermalDays.get(thermalKey);
                                    if (thermalPoints == null) {
                                        thermalChart = CloudModel.newHourData(dayIndex);
                                    } else {
                                        ArrayList thermalDaytime = new ArrayList<>();
                                        for (Object thermalItem : thermalPoints) {
                                            int thermalHour = ((HourlyPoint) thermalItem).hourOfDay;
                                            if (6 <= thermalHour && thermalHour < 23) {
                                                thermalDaytime.add(thermalItem);
                                            }
                                        }
                                        if (thermalDaytime.isEmpty()) {
                                            thermalChart = CloudModel.newHourData(dayIndex);
                                        } else {
                                            // X positions are minutes since midnight, one per
                                            // daytime hour; hour 14 becomes 840.
                                            ArrayList minutes = new ArrayList<>(
                                                    CollectionUtils.collectionSizeOrDefault(thermalDaytime, 10));
                                            for (Object thermalItem : thermalDaytime) {
                                                minutes.add(Integer.valueOf(((HourlyPoint) thermalItem).hourOfDay * 60));
                                            }
                                            double elevation;
                                            // Missing elevation counts as sea level, 0 m.
                                            if (elevationM != null) {
                                                elevation = elevationM;
                                            } else {
                                                elevation = 0.0;
                                            }
                                            // Converted to kilometres to match the profile
                                            // altitudes; 1250 m gives 1.25 km.
                                            float elevationKm = (float) elevation / 1000.0F;
                                            ArrayList cells = new ArrayList<>();
                                            ArrayList extraCells = new ArrayList<>();
                                            ArrayList summaries = new ArrayList<>();
                                            // The TreeSet keeps altitudes sorted and drops
                                            // duplicates, so a height that occurs at several hours
                                            // appears once in the chart.
                                            TreeSet levelHeights = new TreeSet<>();
                                            // Index of all of the day's points by hour, including
                                            // those outside daytime, so the 6 o'clock point can
                                            // still find its 5 o'clock predecessor. If two points
                                            // share an hour, the later one wins. The capacity is
                                            // at least 16.
                                            int capacity = MapUtils.mapCapacity(
                                                    CollectionUtils.collectionSizeOrDefault(thermalPoints, 10));
                                            LinkedHashMap pointsByHour = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                                            for (Object thermalItem : thermalPoints) {
                                                pointsByHour.put(((HourlyPoint) thermalItem).hourOfDay, thermalItem);
                                            }
                                            // One pass per daytime hour. Each hour adds cells and
                                            // a diagnostics summary unless one of the continue
                                            // checks skips it.
                                            for (Object thermalItem : thermalDaytime) {
                                                HourlyPoint hourPoint = (HourlyPoint) thermalItem;
                                                int minuteOfDay = hourPoint.hourOfDay * 60;
                                                Double temperature = hourPoint.temperature2m;
                                                // Hours without temperature or dew point at 2 m are
                                                // skipped entirely and add neither cells nor a
                                                // summary.
                                                if (temperature == null) {
                                                    continue;
                                                }
                                                float temperatureC = (float) temperature.doubleValue();
                                                Double dewPoint = hourPoint.dewPoint2m;
                                                if (dewPoint == null) {
                                                    continue;
                                                }
                                                float dewPointC = (float) dewPoint.doubleValue();
                                                Double surfacePressure = hourPoint.surfacePressureHpa;
                                                float surfacePressureHpa;
                                                // Without a reported surface pressure,
                                                // pressureAtAltitude estimates it from the elevation
                                                // in metres.
                                                if (surfacePressure != null) {
                                                    surfacePressureHpa = (float) surfacePressure.doubleValue();
                                                } else {
                                                    surfacePressureHpa = Thermodynamics.pressureAtAltitude(elevation);
                                                }
                                                // Only levels with a geopotential height are used,
                                                // because that height is unboxed and divided below,
                                                // which would throw on null.
                                                ArrayList levelsWithHeight = new ArrayList<>();
                                                for (Object levelItem : (Iterable) hourPoint.pressureLevels) {
                                                    if (((PressureLevelPoint) levelItem).geopotentialHeightM != null) {
                                                        levelsWithHeight.add(levelItem);
                                                    }
                                                }
                                                ArrayList levelSamples = new ArrayList<>(
                                                        CollectionUtils.collectionSizeOrDefault(levelsWithHeight, 10));
                                                // Each kept level becomes a ProfileLevel with its
                                                // altitude in kilometres. Optional values such as
                                                // dew point, humidity, cloud cover and wind speed
                                                // stay null when missing.
                                                for (Object levelItem : levelsWithHeight) {
                                                    PressureLevelPoint level = (PressureLevelPoint) levelItem;
                                                    float levelPressure = level.pressureHpa;
                                                    float levelTemperature = (float) level.temperatureC;
                                                    Double levelDewPoint = level.dewPointC;
                                                    Float levelDewPointC = levelDewPoint != null
                                                            ? Float.valueOf((float) levelDewPoint.doubleValue()) : null;
                                                    Double levelHeight = level.geopotentialHeightM;
                                                    float levelHeightKm = (float) (levelHeight / 1000.0);
                                                    Double humidity = level.relativeHumidityPercent;
                                                    Float humidityPercent = humidity != null
                                                            ? Float.valueOf((float) humidity.doubleValue()) : null;
                                                    Double cloudCover = level.cloudCoverPercent;
                                                    Float cloudCoverPercent = cloudCover != null
                                                            ? Float.valueOf((float) cloudCover.doubleValue()) : null;
                                                    Double windSpeed = level.windSpeedKmh;
                                                    Float windSpeedKmh = windSpeed != null
                                                            ? Float.valueOf((float) windSpeed.doubleValue()) : null;
                                                    levelSamples.add(new ProfileLevel(levelPressure, levelTemperature,
                                                            levelDewPointC, levelHeightKm, humidityPercent, cloudCoverPercent,
                                                            windSpeedKmh, level.isSynthetic));
                                                }
                                                // Levels are ordered by the comparator before the
                                                // surface entry is added. The same sorted list is
                                                // filtered again later for chart heights.
                                                List sortedLevels = CollectionSorter.sortedWith(levelSamples,
                                                        new DescendingComparator(17));
                                                ListBuilder profileBuilder = CollectionBuilders.createListBuilder();
                                                // The surface entry is built from the 2 m
                                                // temperature and dew point, the reported or
                                                // estimated surface pressure, the ground elevation
                                                // in kilometres and the 10 m wind speed, which may
                                                // be null.
                                                Float surfaceDewPoint = dewPointC;
                                                Double surfaceWind = hourPoint.windSpeed10m;
                                                Float surfaceWindKmh = surfaceWind != null
                                                        ? Float.valueOf((float) surfaceWind.doubleValue()) : null;
                                                profileBuilder.add(new ProfileLevel(surfacePressureHpa, temperatureC,
                                                        surfaceDewPoint, elevationKm, surfaceWindKmh, 48));
                                                profileBuilder.addAll(sortedLevels);
                                                // The combined list is sorted again, so the surface
                                                // entry takes its place among the pressure levels
                                                // instead of staying first.
                                                List profile = CollectionSorter.sortedWith(
                                                        CollectionBuilders.build(profileBuilder), new DescendingComparator(18));
                                                // Fewer than two entries means only the surface
                                                // entry exists and there is no profile to compute
                                                // from, so the hour is skipped.
                                                if (profile.size() < 2) {
                                                    continue;
                                                }
                                                // Only real, non-synthetic levels at or above the
                                                // ground add chart heights, with a tolerance of 0.01
                                                // km (10 m). Example: ground at 0.5 km gives a
                                                // threshold of 0.49 km, so a level at 0.495 km
                                                // counts.
                                                ArrayList realLevelsAboveGround = new ArrayList<>();
                                                for (Object levelItem : sortedLevels) {
                                                    ProfileLevel sample = (ProfileLevel) levelItem;
                                                    if (sample.altitudeKm >= elevationKm - 0.01F && !sample.isSynthetic) {
                                                        realLevelsAboveGround.add(levelItem);
                                                    }
                                                }
                                                for (Object levelItem : realLevelsAboveGround) {
                                                    levelHeights.add(((ProfileLevel) levelItem).altitudeKm);
                                                }
                                                int hourOfDay = hourPoint.hourOfDay;
                                                Double radiation = hourPoint.shortwaveRadiationWm2;
                                                Float radiationWm2 = radiation != null
                                                        ? Float.valueOf((float) radiation.doubleValue()) : null;
                                                // The previous hour's radiation comes from the hour
                                                // index built above; hour 6 looks up hour 5. A
                                                // missing point or missing radiation gives null.
                                                HourlyPoint previousPoint = (HourlyPoint) pointsByHour.get(hourPoint.hourOfDay - 1);
                                                Double previousRadiation;
                                                Float previousRadiationWm2;
                                                if (previousPoint != null && (previousRadiation = previousPoint.shortwaveRadiationWm2) != null) {
                                                    previousRadiationWm2 = (float) previousRadiation.doubleValue();
                                                } else {
                                                    previousRadiationWm2 = null;
                                                }
                                                Double lowCloud = hourPoint.cloudCoverLow;
                                                Float lowCloudPercent = lowCloud != null
                                                        ? Float.valueOf((float) lowCloud.doubleValue()) : null;
                                                Double midCloud = hourPoint.cloudCoverMid;
                                                Float midCloudPercent = midCloud != null
                                                        ? Float.valueOf((float) midCloud.doubleValue()) : null;
                                                Double highCloud = hourPoint.cloudCoverHigh;
                                                Float highCloudPercent = highCloud != null
                                                        ? Float.valueOf((float) highCloud.doubleValue()) : null;
                                                Double precipitation = hourPoint.precipitationMm;
                                                Float precipitationMm = precipitation != null
                                                        ? Float.valueOf((float) precipitation.doubleValue()) : null;
                                                // isDay arrives as a number. Values above 0.5 read
                                                // as day, so 1 gives true and 0 gives false, while
                                                // null stays null.
                                                Number isDayValue = hourPoint.isDay;
                                                Boolean isDay = isDayValue != null
                                                        ? Boolean.valueOf(isDayValue.doubleValue() > 0.5) : null;
                                                // Bundles the hour, the radiation now and one hour
                                                // earlier, the three cloud layers, the precipitation
                                                // and the day flag for the thermal computation.
                                                ThermalInputs thermalInputs = new ThermalInputs(hourOfDay, radiationWm2,
                                                        previousRadiationWm2, lowCloudPercent, midCloudPercent,
                                                        highCloudPercent, precipitationMm, isDay);
                                                Double boundaryLayerHeight = hourPoint.boundaryLayerHeightM;
                                                Float boundaryLayerHeightM = boundaryLayerHeight != null ? Float.valueOf((float) boundaryLayerHeight.doubleValue()) : null;
                                                Double cape = hourPoint.capeJkg;
                                                Float capeJkg = cape != null ? Float.valueOf((float) cape.doubleValue()) : null;
                                                Double liftedIndex = hourPoint.liftedIndex;
                                                Float liftedIndexValue = liftedIndex != null
                                                        ? Float.valueOf((float) liftedIndex.doubleValue()) : null;
                                                Double inhibition = hourPoint.convectiveInhibitionJkg;
                                                Float inhibitionValue = inhibition != null
                                                        ? Float.valueOf((float) inhibition.doubleValue()) : null;
                                                // Combines the profile, the surface values and the
                                                // model's convective fields. A null result skips the
                                                // hour, adding neither cells nor a summary.
                                                ThermalForecastResult thermalForecast = ForecastMath.computeThermalForecast(
                                                        new ThermalProfileInput(profile, temperatureC, dewPointC,
                                                                surfacePressureHpa, elevationKm, thermalInputs, boundaryLayerHeightM,
                                                                capeJkg, liftedIndexValue, inhibitionValue));
                                                if (thermalForecast == null) {
                                                    continue;
                                                }
                                                Priority overallRating = thermalForecast.confidence;
                                                // Each layer segment of the forecast becomes one
                                                // cell at this hour's minute position, spanning the
                                                // segment's start and end altitudes.
                                                for (ThermalSegment segment : (List<ThermalSegment>) thermalForecast.layers) {
                                                    // a segment is never rated below the whole forecast
                                                    Priority rating = overallRating.ordinal() >= segment.confidence.ordinal()
                                                            ? overallRating : segment.confidence;
                                                    cells.add(new ThermicForecastCell(minuteOfDay, segment.startAltitudeKm,
                                                            segment.endAltitudeKm, segment.updraftNominalMps, segment.updraftLowMps,
                                                            segment.updraftNominalMps, segment.updraftHighMps, rating,
                                                            segment.visualDepthM, segment.effectiveDepthM, segment.pressureBottomHpa,
                                                            segment.pressureTopHpa, segment.sourceQuality, segment.warnings));
                                                }
                                                // Pressures of the lower and upper source levels are
                                                // passed as nullable values; a missing level gives
                                                // null.
                                                SourceLevel lowerSourceLevel = thermalForecast.lowerSourceLevel;
                                                Float topLowerPressureHpa = lowerSourceLevel != null
                                                        ? Float.valueOf(lowerSourceLevel.pressureHpa) : null;
                                                SourceLevel upperSourceLevel = thermalForecast.upperSourceLevel;
                                                Float topUpperPressureHpa = upperSourceLevel != null
                                                        ? Float.valueOf(upperSourceLevel.pressureHpa) : null;
                                                // One diagnostics summary per computed hour. It is
                                                // kept even when that hour's cells are later removed
                                                // as too weak.
                                                summaries.add(new ThermicSlotDiagnostics(minuteOfDay, thermalForecast.topNominalKm,
                                                        thermalForecast.topLowKm, thermalForecast.topNominalKm,
                                                        thermalForecast.topHighKm, thermalForecast.updraftLowMps,
                                                        thermalForecast.updraftNominalMps, thermalForecast.updraftHighMps,
                                                        thermalForecast.confidence, thermalForecast.limitingReason, topLowerPressureHpa,
                                                        topUpperPressureHpa, thermalForecast.cloudBaseKm, thermalForecast.moistEquilibriumTopKm,
                                                        thermalForecast.modelCapeJKg, thermalForecast.modelCinJKg,
                                                        thermalForecast.normalizedCinJKg, thermalForecast.liftedIndexC,
                                                        thermalForecast.boundaryLayerHeightM, thermalForecast.triggerExcessC,
                                                        thermalForecast.dryTopExcessC, thermalForecast.effectiveRadiationWm2,
                                                        thermalForecast.surfaceTemperatureC, thermalForecast.surfacePressureHpa,
                                                        thermalForecast.elevationKm, thermalForecast.parcelStartTemperatureC,
                                                        thermalForecast.dryTopAglM, thermalForecast.thermalEnergyJKg,
                                                        thermalForecast.computedCinJKg, thermalForecast.lclKm,
                                                        thermalForecast.cclKm, thermalForecast.cloudBaseStatus,
                                                        thermalForecast.warnings, thermalForecast.usedPressureLevels));
                                            }
                                            // drop cells weaker than 0.2, keeping the order of the rest
                                            int lastCell = cells.size() - 1;
                                            int kept;
                                            // In-place compaction with two indices: kept is the
                                            // next write slot, and each cell whose strength is not
                                            // below 0.2 moves into it. Example: strengths 0.1,
                                            // 0.5, 0.3 leave 0.5, 0.3 with kept at 2. A NaN
                                            // strength is kept, because the comparison with NaN is
                                            // false.
                                            if (lastCell >= 0) {
                                                int cellIndex = 0;
                                                kept = 0;
                                                while (true) {
                                                    Object cellItem = cells.get(cellIndex);
                                                    ThermicForecastCell cell = (ThermicForecastCell) cellItem;
                                                    if (!(cell.strengthMps < 0.2F)) {
                                                        if (kept != cellIndex) {
                                                            cells.set(kept, cellItem);
                                                        }
                                                        kept++;
                                                    }
                                                    if (cellIndex == lastCell) {
                                                        break;
                                                    }
                                                    cellIndex++;
                                                }
                                            } else {
                                                kept = 0;
                                            }
                                            // Removes the leftover tail from the end backwards, so
                                            // no elements shift. With 3 cells and kept at 2 only
                                            // the last slot goes; with kept at 0 every cell is
                                            // removed.
                                            if (kept < cells.size()) {
                                                int removeIndex = cells.size() - 1;
                                                if (kept <= removeIndex) {
                                                    while (true) {
                                                        cells.remove(removeIndex);
                                                        if (removeIndex == kept) {
                                                            break;
                                                        }
                                                        removeIndex--;
                                                    }
                                                }
                                            }
                                            // With no cells left, the shared empty list stands in
                                            // for both cell lists. Minutes, summaries and heights
                                            // are still passed, so the diagnostics stay available.
                                            if (cells.isEmpty()) {
                                                List heights = CollectionSorter.copyToList(levelHeights);
                                                thermalChart = new ChartData(minutes, emptyList, emptyList, summaries, heights);
                                            } else {
                                                List heights = CollectionSorter.copyToList(levelHeights);
                                                thermalChart = new ChartData(minutes, cells, extraCells, summaries, heights);
                                            }
                                        }
                                    }
                                }

                                // sounding for the selected hour
                                int soundingHour = selection.selectedHour;
                                // The sounding uses the selected hour of the same day position,
                                // independent of which hour had wind.
                                LinkedHashMap soundingDays = hourlyData.pointsByDate();
                                String soundingKey = (String) CollectionSorter.getOrNull(
                                        CollectionSorter.toList((Iterable) soundingDays.keySet()), dayIndex);
                                SoundingData sounding;
                                soundingBlock: {
                                    // buildProfile stands in for a real sounding whenever the day
                                    // key, the day's points, a chosen hour, or that hour's 2 m
                                    // temperature or dew point is missing.
                                    if (soundingKey == null) {
                                        sounding = AtmosphereUtil.buildProfile(soundingHour, dayIndex);
                                    } else {
                                        Iterable soundingPoints = (List) soundingDays.get(soundingKey);
                                        if (soundingPoints != null) {
                                            // Same exact-then-nearest choice of hour as above; the
                                            // nearest search yields null only for an empty list.
                                            Iterator soundingIterator = soundingPoints.iterator();
                                            Object soundingMatch;
                                            do {
                                                if (!soundingIterator.hasNext()) {
                                                    soundingMatch = null;
                                                    break;
                                                }
                                                soundingMatch = soundingIterator.next();
                                            } while (((HourlyPoint) soundingMatch).hourOfDay != soundingHour);
                                            HourlyPoint soundingPoint = (HourlyPoint) soundingMatch;
                                            if (soundingPoint == null) {
                                                Iterator nearestIterator = soundingPoints.iterator();
                                                Object nearest;
                                                if (!nearestIterator.hasNext()) {
                                                    nearest = null;
                                                } else {
                                                    nearest = nearestIterator.next();
                                                    if (nearestIterator.hasNext()) {
                                                        int nearestDistance = Math.abs(((HourlyPoint) nearest).hourOfDay - soundingHour);
                                                        do {
                                                            Object candidate = nearestIterator.next();
                                                            int distance = Math.abs(((HourlyPoint) candidate).hourOfDay - soundingHour);
                                                            if (nearestDistance > distance) {
                                                                nearestDistance = distance;
                                                                nearest = candidate;
                                                            }
                                                        } while (nearestIterator.hasNext());
                                                    }
                                                }
                                                soundingPoint = (HourlyPoint) nearest;
                                                if (soundingPoint == null) {
                                                    sounding = AtmosphereUtil.buildProfile(soundingHour, dayIndex);
                                                    break soundingBlock;
                                                }
                                            }
                                            // Levels sorted by the comparator. This order is
                                            // reused for the temperature, dew point, parcel and
                                            // wind lists below.
                                            Iterable soundingLevels = CollectionSorter.sortedWith(soundingPoint.pressureLevels,
                                                    new DescendingComparator(16));
                                            Double soundingSurfacePressure = soundingPoint.surfacePressureHpa;
                                            float groundPressureHpa;
                                            // Ground pressure falls back to the estimate from
                                            // elevation, using 0 m when elevation is missing.
                                            if (soundingSurfacePressure != null) {
                                                groundPressureHpa = (float) soundingSurfacePressure.doubleValue();
                                            } else {
                                                groundPressureHpa = Thermodynamics.pressureAtAltitude(
                                                        elevationM != null ? elevationM.doubleValue() : 0.0);
                                            }
                                            float groundHeightM;
                                            // Ground height uses the elevation when it is known,
                                            // otherwise the height derived from the ground
                                            // pressure, so both values come from one source when
                                            // one is missing.
                                            if (elevationM != null) {
                                                groundHeightM = (float) elevationM.doubleValue();
                                            } else {
                                                groundHeightM = AtmosphereUtil.altitudeForPressure(groundPressureHpa);
                                            }
                                            Double soundingTemperature = soundingPoint.temperature2m;
                                            if (soundingTemperature != null) {
                                                float groundTemperatureC = (float) soundingTemperature.doubleValue();
                                                Double soundingDewPoint = soundingPoint.dewPoint2m;
                                                if (soundingDewPoint != null) {
                                                    float groundDewPointC = (float) soundingDewPoint.doubleValue();
                                                    ListBuilder temperatureBuilder = CollectionBuilders.createListBuilder();
                                                    Float groundHeight = groundHeightM;
                                                    // The ground point comes first, followed by each
                                                    // level above it.
                                                    temperatureBuilder.add(new Point(groundPressureHpa,
                                                            groundTemperatureC, groundHeight, true));
                                                    ArrayList temperatureLevels = new ArrayList<>();
                                                    // Keeps only levels with lower pressure than the
                                                    // ground, which lie above it. Example: with the
                                                    // ground at 950 hPa, levels at 1000 and 975 hPa are
                                                    // dropped and 925 hPa is kept.
                                                    for (Object levelItem : soundingLevels) {
                                                        if (((PressureLevelPoint) levelItem).pressureHpa < groundPressureHpa) {
                                                            temperatureLevels.add(levelItem);
                                                        }
                                                    }
                                                    for (Object levelItem : temperatureLevels) {
                                                        PressureLevelPoint level = (PressureLevelPoint) levelItem;
                                                        float levelPressure = level.pressureHpa;
                                                        float levelTemperature = (float) level.temperatureC;
                                                        Double levelHeight = level.geopotentialHeightM;
                                                        float levelHeightM;
                                                        // A missing geopotential height is replaced by the
                                                        // height for the level's pressure.
                                                        if (levelHeight != null) {
                                                            levelHeightM = (float) levelHeight.doubleValue();
                                                        } else {
                                                            levelHeightM = AtmosphereUtil.altitudeForPressure(levelPressure);
                                                        }
                                                        Float levelHeightValue = levelHeightM;
                                                        temperatureBuilder.add(new Point(levelPressure, levelTemperature,
                                                                levelHeightValue, true));
                                                    }
                                                    ListBuilder temperatureProfile = CollectionBuilders.build(temperatureBuilder);
                                                    if (temperatureProfile.isEmpty()) {
                                                        sounding = AtmosphereUtil.buildProfile(soundingHour, dayIndex);
                                                    } else {
                                                        ListBuilder dewPointBuilder = CollectionBuilders.createListBuilder();
                                                        Float dewPointGroundHeight = groundHeightM;
                                                        dewPointBuilder.add(new Point(groundPressureHpa, groundDewPointC,
                                                                dewPointGroundHeight, true));
                                                        ArrayList dewPointLevels = new ArrayList<>();
                                                        for (Object levelItem : soundingLevels) {
                                                            if (((PressureLevelPoint) levelItem).pressureHpa < groundPressureHpa) {
                                                                dewPointLevels.add(levelItem);
                                                            }
                                                        }
                                                        // Levels without a dew point are skipped, so this
                                                        // profile can be shorter than the temperature
                                                        // profile built from the same levels.
                                                        for (Object levelItem : dewPointLevels) {
                                                            PressureLevelPoint level = (PressureLevelPoint) levelItem;
                                                            Number levelDewPoint = level.dewPointC;
                                                            if (levelDewPoint != null) {
                                                                double levelDewPointValue = levelDewPoint.doubleValue();
                                                                float levelPressure = level.pressureHpa;
                                                                float levelDewPointC = (float) levelDewPointValue;
                                                                Double levelHeight = level.geopotentialHeightM;
                                                                float levelHeightM;
                                                                if (levelHeight != null) {
                                                                    levelHeightM = (float) levelHeight.doubleValue();
                                                                } else {
                                                                    levelHeightM = AtmosphereUtil.altitudeForPressure(levelPressure);
                                                                }
                                                                Float levelHeightValue = levelHeightM;
                                                                dewPointBuilder.add(new Point(levelPressure,
                                                                        levelDewPointC, levelHeightValue, true));
                                                            }
                                                        }
                                                        ListBuilder dewPointProfile = CollectionBuilders.build(dewPointBuilder);
                                                        // Parcel profile: the same ground-and-above levels
                                                        // as ProfileLevel entries, with heights in
                                                        // kilometres (1520 m becomes 1.52 km) and no wind
                                                        // value.
                                                        ListBuilder parcelBuilder = CollectionBuilders.createListBuilder();
                                                        Float parcelDewPoint = groundDewPointC;
                                                        parcelBuilder.add(new ProfileLevel(groundPressureHpa, groundTemperatureC,
                                                                parcelDewPoint, groundHeightM / 1000.0F, null, 240));
                                                        ArrayList parcelLevels = new ArrayList<>();
                                                        for (Object levelItem : soundingLevels) {
                                                            if (((PressureLevelPoint) levelItem).pressureHpa < groundPressureHpa) {
                                                                parcelLevels.add(levelItem);
                                                            }
                                                        }
                                                        ArrayList parcelSamples = new ArrayList<>(
                                                                CollectionUtils.collectionSizeOrDefault(parcelLevels, 10));
                                                        for (Object levelItem : parcelLevels) {
                                                            PressureLevelPoint level = (PressureLevelPoint) levelItem;
                                                            float levelPressure = level.pressureHpa;
                                                            float levelTemperature = (float) level.temperatureC;
                                                            Double levelDewPoint = level.dewPointC;
                                                            Float levelDewPointC = levelDewPoint != null
                                                                    ? Float.valueOf((float) levelDewPoint.doubleValue()) : null;
                                                            Double levelHeight = level.geopotentialHeightM;
                                                            float levelHeightM = levelHeight != null
                                                                    ? (float) levelHeight.doubleValue()
                                                                    : AtmosphereUtil.altitudeForPressure(level.pressureHpa);
                                                            parcelSamples.add(new ProfileLevel(levelPressure, levelTemperature,
                                                                    levelDewPointC, levelHeightM / 1000.0F, null, 240));
                                                        }
                                                        parcelBuilder.addAll(parcelSamples);
                                                        ListBuilder parcelProfile = CollectionBuilders.build(parcelBuilder);
                                                        int soundingHourOfDay = soundingPoint.hourOfDay;
                                                        Double radiation = soundingPoint.shortwaveRadiationWm2;
                                                        Float radiationWm2 = radiation != null
                                                                ? Float.valueOf((float) radiation.doubleValue()) : null;
                                                        // Finds the point one hour earlier by scanning the
                                                        // day's list for the first match. If there is none,
                                                        // the previous radiation is null.
                                                        Iterator previousIterator = soundingPoints.iterator();
                                                        Object previousItem;
                                                        do {
                                                            if (!previousIterator.hasNext()) {
                                                                previousItem = null;
                                                                break;
                                                            }
                                                            previousItem = previousIterator.next();
                                                        } while (((HourlyPoint) previousItem).hourOfDay != soundingPoint.hourOfDay - 1);
                                                        HourlyPoint previousPoint = (HourlyPoint) previousItem;
                                                        Double previousRadiation;
                                                        Float previousRadiationWm2;
                                                        if (previousPoint != null && (previousRadiation = previousPoint.shortwaveRadiationWm2) != null) {
                                                            previousRadiationWm2 = (float) previousRadiation.doubleValue();
                                                        } else {
                                                            previousRadiationWm2 = null;
                                                        }
                                                        Double lowCloud = soundingPoint.cloudCoverLow;
                                                        Float lowCloudPercent = lowCloud != null
                                                                ? Float.valueOf((float) lowCloud.doubleValue()) : null;
                                                        Double midCloud = soundingPoint.cloudCoverMid;
                                                        Float midCloudPercent = midCloud != null
                                                                ? Float.valueOf((float) midCloud.doubleValue()) : null;
                                                        Double highCloud = soundingPoint.cloudCoverHigh;
                                                        Float highCloudPercent = highCloud != null
                                                                ? Float.valueOf((float) highCloud.doubleValue()) : null;
                                                        Double precipitation = soundingPoint.precipitationMm;
                                                        Float precipitationMm = precipitation != null
                                                                ? Float.valueOf((float) precipitation.doubleValue()) : null;
                                                        Number isDayValue = soundingPoint.isDay;
                                                        Boolean isDay = isDayValue != null
                                                                ? Boolean.valueOf(isDayValue.doubleValue() > 0.5) : null;
                                                        // thermalScore reduces the hour's radiation, clouds,
                                                        // precipitation and day flag to a single float,
                                                        // which is then used in the height computation.
                                                        float thermalIndex = Thermodynamics.thermalScore(
                                                                new ThermalInputs(soundingHourOfDay, radiationWm2,
                                                                        previousRadiationWm2, lowCloudPercent, midCloudPercent,
                                                                        highCloudPercent, precipitationMm, isDay));
                                                        // Forecast points come from the sounding point and
                                                        // the ground height and are then analysed. The
                                                        // analysis may be null, in which case the CCL
                                                        // pressure and maximum temperature stay null.
                                                        List forecastPoints = ChartBuilder.toForecastPoints(soundingPoint, groundHeightM);
                                                        SoundingAnalysis soundingAnalysis = SoundingUtils.analyze(forecastPoints);
                                                        // Pressures of every parcel entry, ground first, are
                                                        // collected and filtered against the ground pressure
                                                        // before the heights are computed.
                                                        ArrayList parcelPressures = new ArrayList<>(
                                                                CollectionUtils.collectionSizeOrDefault(parcelProfile, 10));
                                                        ListIterator parcelIterator = parcelProfile.listIterator(0);
                                                        while (parcelIterator.hasNext()) {
                                                            parcelPressures.add(Float.valueOf(((ProfileLevel) parcelIterator.next()).pressure));
                                                        }
                                                        ArrayList heights = AtmosphereUtil.computeHeights(
                                                                AtmosphereUtil.filterLevels(groundPressureHpa, parcelPressures),
                                                                parcelProfile, groundTemperatureC, groundDewPointC,
                                                                groundPressureHpa, thermalIndex);
                                                        ArrayList windSamples = new ArrayList<>();
                                                        // Only levels with both speed and direction give
                                                        // wind samples; other levels are left out rather
                                                        // than filled with zero.
                                                        for (PressureLevelPoint level : (Iterable<PressureLevelPoint>) soundingLevels) {
                                                            Double levelWindSpeed = level.windSpeedKmh;
                                                            Sample windSample;
                                                            if (levelWindSpeed != null) {
                                                                double windSpeedValue = levelWindSpeed;
                                                                Double levelWindDirection = level.windDirectionDeg;
                                                                if (levelWindDirection != null) {
                                                                    double windDirectionValue = levelWindDirection;
                                                                    windSample = new Sample(level.pressureHpa,
                                                                            (float) windSpeedValue, (float) windDirectionValue);
                                                                } else {
                                                                    windSample = null;
                                                                }
                                                            } else {
                                                                windSample = null;
                                                            }
                                                            if (windSample != null) {
                                                                windSamples.add(windSample);
                                                            }
                                                        }
                                                        List pressureLevels = AtmosphereUtil.PRESSURE_LEVELS;
                                                        Float cclPressure = soundingAnalysis != null ? soundingAnalysis.cclPressure : null;
                                                        Float maxTemperature = soundingAnalysis != null ? soundingAnalysis.maxTemperature : null;
                                                        // Ratios are computed from the temperature and dew
                                                        // point profiles, which may differ in length because
                                                        // dew-point gaps are skipped.
                                                        List ratios = AtmosphereUtil.computeRatios(temperatureProfile, dewPointProfile);
                                                        sounding = new SoundingData(pressureLevels, temperatureProfile,
                                                                dewPointProfile, heights, windSamples, cclPressure,
                                                                maxTemperature, forecastPoints, ratios, soundingHour,
                                                                groundPressureHpa);
                                                    }
                                                } else {
                                                    sounding = AtmosphereUtil.buildProfile(soundingHour, dayIndex);
                                                }
                                            } else {
                                                sounding = AtmosphereUtil.buildProfile(soundingHour, dayIndex);
                                            }
                                        } else {
                                            sounding = AtmosphereUtil.buildProfile(soundingHour, dayIndex);
                                        }
                                    }
                                }

                                // Hourly wind chart for the day, limited by the viewport's visible
                                // top altitude.
                                WindProfileData hourlyChart = ChartBuilder.buildChartData(hourlyData, dayIndex,
                                        selection.chartViewport.visibleTopAltitudeKm);

                                // cloud, precipitation and radiation charts for the selected day
                                LinkedHashMap cloudDays = hourlyData.pointsByDate();
                                String cloudKey = (String) CollectionSorter.getOrNull(
                                        CollectionSorter.toList((Iterable) cloudDays.keySet()), dayIndex);
                                WeatherStripData cloudChart;
                                if (cloudKey == null) {
                                    cloudChart = CloudChartDefaults.empty(dayIndex);
                                } else {
                                    Iterable cloudPoints = (List) cloudDays.get(cloudKey);
                                    if (cloudPoints == null) {
                                        cloudChart = CloudChartDefaults.empty(dayIndex);
                                    } else {
                                        ArrayList cloudDaytime = new ArrayList<>();
                                        for (Object cloudItem : cloudPoints) {
                                            int cloudHour = ((HourlyPoint) cloudItem).hourOfDay;
                                            if (6 <= cloudHour && cloudHour < 23) {
                                                cloudDaytime.add(cloudItem);
                                            }
                                        }
                                        if (cloudDaytime.isEmpty()) {
                                            cloudChart = CloudChartDefaults.empty(dayIndex);
                                        } else {
                                            ArrayList hours = new ArrayList<>(
                                                    CollectionUtils.collectionSizeOrDefault(cloudDaytime, 10));
                                            for (Object cloudItem : cloudDaytime) {
                                                hours.add(Integer.valueOf(((HourlyPoint) cloudItem).hourOfDay));
                                            }
                                            // Unlike the thermal chart, missing cloud cover,
                                            // precipitation, probability, radiation and sunshine
                                            // become 0 here, so every daytime hour has an entry in
                                            // each series.
                                            ArrayList cloudCover = new ArrayList<>(
                                                    CollectionUtils.collectionSizeOrDefault(cloudDaytime, 10));
                                            for (Object cloudItem : cloudDaytime) {
                                                HourlyPoint cloudPoint = (HourlyPoint) cloudItem;
                                                int cloudHour = cloudPoint.hourOfDay;
                                                Double low = cloudPoint.cloudCoverLow;
                                                float lowPercent = low != null ? (float) low.doubleValue() : 0.0F;
                                                Double mid = cloudPoint.cloudCoverMid;
                                                float midPercent = mid != null ? (float) mid.doubleValue() : 0.0F;
                                                Double high = cloudPoint.cloudCoverHigh;
                                                float highPercent = high != null ? (float) high.doubleValue() : 0.0F;
                                                cloudCover.add(new CloudCoverSample(cloudHour, lowPercent, midPercent, highPercent));
                                            }
                                            ArrayList precipitation = new ArrayList<>(
                                                    CollectionUtils.collectionSizeOrDefault(cloudDaytime, 10));
                                            for (Object cloudItem : cloudDaytime) {
                                                HourlyPoint cloudPoint = (HourlyPoint) cloudItem;
                                                int cloudHour = cloudPoint.hourOfDay;
                                                Double precipitationMm = cloudPoint.precipitationMm;
                                                float precipitationValue = precipitationMm != null
                                                        ? (float) precipitationMm.doubleValue() : 0.0F;
                                                Double probability = cloudPoint.precipitationProbability;
                                                float probabilityValue = probability != null
                                                        ? (float) probability.doubleValue() : 0.0F;
                                                // The amount and probability come first and the hour
                                                // last, which differs from the other samples, where
                                                // the hour leads.
                                                precipitation.add(new PrecipitationSample(precipitationValue,
                                                        probabilityValue, cloudHour));
                                            }
                                            ArrayList radiationSamples = new ArrayList<>(
                                                    CollectionUtils.collectionSizeOrDefault(cloudDaytime, 10));
                                            for (Object cloudItem : cloudDaytime) {
                                                HourlyPoint cloudPoint = (HourlyPoint) cloudItem;
                                                int cloudHour = cloudPoint.hourOfDay;
                                                Double radiation = cloudPoint.shortwaveRadiationWm2;
                                                float radiationValue = radiation != null ? (float) radiation.doubleValue() : 0.0F;
                                                radiationSamples.add(new RadiationSample(cloudHour, radiationValue));
                                            }
                                            // Sunshine duration stays in seconds as read.
                                            ArrayList sunshineSamples = new ArrayList<>(
                                                    CollectionUtils.collectionSizeOrDefault(cloudDaytime, 10));
                                            for (Object cloudItem : cloudDaytime) {
                                                HourlyPoint cloudPoint = (HourlyPoint) cloudItem;
                                                int cloudHour = cloudPoint.hourOfDay;
                                                Double sunshine = cloudPoint.sunshineDurationS;
                                                float sunshineSeconds = sunshine != null
                                                        ? (float) sunshine.doubleValue() : 0.0F;
                                                sunshineSamples.add(new SunshineSample(cloudHour,
                                                        sunshineSeconds));
                                            }
                                            cloudChart = new WeatherStripData(hours, cloudCover, precipitation,
                                                    radiationSamples, sunshineSamples);
                                        }
                                    }
                                }
                                // Title built from the mode, the place, the snapshot and the
                                // clamped day index.
                                String title = CanvasKt.buildTitle(selection.mode, place, snapshot, dayIndex);
                                ForecastModel resolvedModel1 = snapshot.getResolvedModel();
                                // The update time is always present and boxed here, while the
                                // model generation time may be null.
                                long updatedAtUtcMillis = snapshot.getUpdatedAtUtcMillis();
                                Long updatedAt = new Long(updatedAtUtcMillis);
                                Long modelGeneratedAtMillis = snapshot.getModelGeneratedAtMillis();
                                // Elevation in kilometres for the result, 0 when missing; for
                                // example 880 m gives 0.88.
                                float elevationKm = (float) (elevationM != null ? elevationM.doubleValue() : 0.0) / 1000.0F;
                                // The full state carries both the selected and the resolved model,
                                // the visible labels, all charts and the display settings.
                                return new CloudItem(place, mode, dayIndex, chartViewport, thermalChart, sounding,
                                        hourlyChart, cloudChart, visibleLabels, title, selectedModel, resolvedModel1,
                                        updatedAt, modelGeneratedAtMillis, elevationKm, forecastModels,
                                        settings.unitSystem, settings.windUnit, settings.chartStyle);
                            }
                        }
                    }
                }
            }
            // Reached when the day key, the daytime points, a usable temperature and dew point, or
            // the wind data are missing. It uses the clamped dayIndex, unlike the earlier error
            // branches, which only raise negative values to 0.
            ForecastMode mode = selection.mode;
            ForecastModel resolvedModel1 = snapshot.getResolvedModel();
            return new ForecastErrorState("Forecast data is incomplete.", place, mode, dayIndex, selectedModel,
                    resolvedModel1, forecastModels, settings.unitSystem, settings.windUnit, settings.chartStyle);
        }
        // Stale or absent snapshot. The loading state includes the resolved model when a snapshot
        // exists and null otherwise, and raises a negative day index to 0.
        ForecastMode mode = selection.mode;
        int requestedDay = selection.dayIndex;
        ForecastModel resolved = snapshot != null ? snapshot.getResolvedModel() : null;
        return new ForecastLoadingState(place, mode, requestedDay < 0 ? 0 : requestedDay, selectedModel, resolved,
                forecastModels, settings.unitSystem, settings.windUnit, settings.chartStyle);
    }
}
