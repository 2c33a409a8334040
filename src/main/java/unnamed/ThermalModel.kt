/*
 * Turns one hour's profile into a thermal forecast. compute builds a Column from the surface plus
 * the levels above ground and ascends parcels heated by half, one and one and a half times the
 * heating excess. Each Ascent becomes a Thermal top and updraft. It then derives the LCL, CCL,
 * buoyant energy, inhibition, limiting reason, warnings and confidence, and cuts the column from
 * ground to the high top into 0.1 km ThermalSegments. Every Ascent steps the same 5 hPa grid down
 * from the surface pressure, so indices of different ascents line up.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.cbrt
import kotlin.math.exp
import kotlin.math.ln

/** The thermal model's input for one hour: the profile (surface and levels, km), the surface air, the heating inputs and the weather model's own convection values. */
data class ThermalProfileInput(
    @JvmField val profile: List<ProfileLevel>,
    @JvmField val surfaceTemperatureC: Float,
    @JvmField val surfaceDewPointC: Float,
    @JvmField val surfacePressureHpa: Float,
    @JvmField val elevationKm: Float,
    @JvmField val inputs: ThermalInputs,
    @JvmField val boundaryLayerHeightM: Float?,
    @JvmField val capeJKg: Float?,
    @JvmField val liftedIndexC: Float?,
    @JvmField val cinJKg: Float?,
)

/** One layer of the thermal column (altitudes in km above sea level, updrafts in m/s), as a ThermicForecastCell takes it. */
data class ThermalSegment(
    @JvmField val startAltitudeKm: Float,
    @JvmField val endAltitudeKm: Float,
    @JvmField val updraftLowMps: Float,
    @JvmField val updraftNominalMps: Float,
    @JvmField val updraftHighMps: Float,
    @JvmField val confidence: Priority,
    @JvmField val visualDepthM: Float,
    @JvmField val effectiveDepthM: Float,
    @JvmField val pressureBottomHpa: Float?,
    @JvmField val pressureTopHpa: Float?,
    @JvmField val sourceQuality: SegmentKind,
    @JvmField val warnings: List<String>,
)

/** A profile level next to the thermal top. */
data class SourceLevel(@JvmField val pressureHpa: Float, @JvmField val altitudeKm: Float)

/**
 * The thermal model. The surface-heating score (0 at night, 0.5..8 by day) sets how much warmer
 * than the 2 m air a thermal leaves the ground; the parcel rises dry-adiabatically to its LCL and
 * moist-adiabatically above it. A thermal tops out where the parcel is no warmer than the air, or
 * at cloud base when it condenses first (cumulus; the cloud grows to the moist equilibrium level).
 * Tops and updrafts come as low, nominal and high for half, once and one and a half times the
 * excess; updrafts scale with Deardorff's convective velocity sqrt3(g·depth·flux/θ) and are
 * spread over the column with the usual convective-boundary-layer profile.
 */
object ThermalModel {
    private const val G = 9.81f
    /** 8 on the heating scale (full sun at noon) is a 3 K thermal... */
    private const val EXCESS_PER_HEATING = 0.375f
    /** ...carried by a surface heat flux of about 0.3 K·m/s. */
    private const val FLUX_PER_HEATING = 0.04f
    /**
     * Vertical resolution of every parcel ascent and of the CCL search; both step down from the
     * surface pressure by this many hPa.
     */
    private const val STEP_HPA = 5f
    /**
     * Thickness of each output ThermalSegment; the topmost one is shorter when the high top is not
     * a whole number of steps above ground.
     */
    private const val LAYER_KM = 0.1f
    /**
     * A nominal thermal shallower than this, in metres above ground, gets no layers and no
     * cumulus, and is reported with HIGH confidence. Any variant this shallow has zero updraft.
     */
    private const val MIN_DEPTH_M = 100f

    /**
     * One column level: pressure in hPa, temperature in °C and altitude in km. The synthetic flag
     * is copied from ProfileLevel.isSynthetic, and the surface level is never synthetic.
     */
    private class Level(val p: Float, val t: Float, val z: Float, val synthetic: Boolean)

    /** A parcel's ascent from the surface: grid pressures, buoyancy (K) and its LCL. */
    private class Ascent(val p: FloatArray, val buoyancy: FloatArray, val lclPressure: Float) {
        /** Pressure where the buoyancy first falls to zero at or above fromPressure, or null. */
        fun equilibrium(fromPressure: Float): Float? {
            // Walks up the grid toward falling pressure, skipping points below fromPressure and
            // points still buoyant; the first non-positive point ends the search.
            for (i in 1 until p.size) {
                if (p[i] > fromPressure || buoyancy[i] > 0f) continue
                val b0 = buoyancy[i - 1]
                // Interpolates linearly to the zero crossing, or returns the previous point when
                // that point was already non-positive. Example: +1 K at 800 hPa and -1 K at 795
                // hPa gives 800 + (-5)·1/2 = 797.5 hPa.
                return if (b0 <= 0f) p[i - 1] else p[i - 1] + (p[i] - p[i - 1]) * b0 / (b0 - buoyancy[i])
            }
            // Reached only when no point from index 1 on qualified. The surface point counts if it
            // is non-positive; otherwise the parcel stays buoyant to the top of the grid and null
            // comes back.
            return if (buoyancy[0] <= 0f) p[0] else null
        }

        /**
         * Interpolates linearly in pressure between the two grid points around pressure. A
         * pressure above the first point extrapolates from the first pair, since f goes negative,
         * and one below the last point takes the last value.
         */
        fun buoyancyAt(pressure: Float): Float {
            for (i in 1 until p.size) {
                if (p[i] <= pressure) {
                    val f = (p[i - 1] - pressure) / (p[i - 1] - p[i])
                    return buoyancy[i - 1] + (buoyancy[i] - buoyancy[i - 1]) * f
                }
            }
            return buoyancy.last()
        }
    }

    /**
     * Interpolates the profile, ordered upward from the surface. Temperature and altitude are
     * linear in ln p within a segment, and pressure is log-linear in altitude. It needs at least
     * two levels, which compute guarantees.
     */
    private class Column(val levels: List<Level>) {
        private fun segment(p: Float): Int {
            // Picks the first segment whose upper level is at or below p. Pressures beyond the top
            // fall into the last segment and pressures above the surface into the first, so
            // callers extrapolate instead of failing.
            for (i in 0 until levels.size - 1) if (p >= levels[i + 1].p) return i
            return levels.size - 2
        }

        /**
         * Gives the position of p in segment i on a ln p scale: 0 at the lower level and 1 at the
         * upper, outside 0..1 when extrapolating. Example: levels 1000 and 900 hPa with p = 950
         * gives ln(1000/950)/ln(1000/900) ≈ 0.487.
         */
        private fun fraction(i: Int, p: Float) = ln(levels[i].p / p) / ln(levels[i].p / levels[i + 1].p)

        fun temperature(p: Float): Float = segment(p).let { levels[it].t + (levels[it + 1].t - levels[it].t) * fraction(it, p) }

        /** Altitude (km) of a pressure, extrapolated beyond the column's ends. */
        fun altitude(p: Float): Float = segment(p).let { levels[it].z + (levels[it + 1].z - levels[it].z) * fraction(it, p) }

        /**
         * Finds the segment by altitude, using the last one above the top, then interpolates ln p
         * linearly. Example: 1000 hPa at 0 km and 900 hPa at 1 km give about 948.7 hPa at 0.5 km.
         */
        fun pressure(z: Float): Float {
            var i = 0
            while (i < levels.size - 2 && z > levels[i + 1].z) i++
            val a = levels[i]
            val b = levels[i + 1]
            return exp(ln(a.p) + (ln(b.p) - ln(a.p)) * (z - a.z) / (b.z - a.z))
        }

        /**
         * Returns the two levels around p by the same segment rule. compute uses it for the source
         * levels next to the top and to mark layers touching synthetic levels.
         */
        fun bracket(p: Float): Pair<Level, Level> = segment(p).let { levels[it] to levels[it + 1] }

        /**
         * The parcel keeps its surface potential temperature until its saturation mixing ratio
         * falls to the surface air's, taken from dewPoint. It then follows the moist adiabat, and
         * buoyancy is the parcel minus the environment in K at each grid point.
         */
        fun ascend(startTemperature: Float, dewPoint: Float): Ascent {
            val surface = levels.first().p
            val theta = Thermodynamics.temperatureToPotential(startTemperature, surface)
            val mixing = Thermodynamics.mixingRatioAt(dewPoint, surface)
            val pressures = ArrayList<Float>()
            var p = surface
            // Example: surface 1000 hPa and top level 302 hPa give 1000, 995, … 305, which is 140
            // points. The top level itself is on the grid only when it is a whole number of steps
            // from the surface.
            while (p >= levels.last().p) {
                pressures.add(p)
                p -= STEP_HPA
            }
            val buoyancy = FloatArray(pressures.size)
            var lcl: Float? = null
            var moist = 0f
            for ((i, pi) in pressures.withIndex()) {
                val parcel = if (lcl == null) {
                    val dry = Thermodynamics.potentialToTemperature(theta, pi)
                    if (Thermodynamics.mixingRatioAt(dry, pi) <= mixing) {
                        // The first saturated grid point places the LCL by bisection between it
                        // and the previous point, or at the surface itself when i is 0.
                        lcl = lclBetween(theta, mixing, if (i == 0) pi else pressures[i - 1], pi)
                        // The moist branch starts from the dry parcel temperature at the LCL.
                        // Later points continue from the previous point's moist temperature, so
                        // the moist path is integrated step by step.
                        moist = Thermodynamics.iterateWetAdiabatic(Thermodynamics.potentialToTemperature(theta, lcl), lcl, pi)
                        moist
                    } else dry
                } else {
                    moist = Thermodynamics.iterateWetAdiabatic(moist, pressures[i - 1], pi)
                    moist
                }
                buoyancy[i] = parcel - temperature(pi)
            }
            // When the parcel never saturates on the grid, the LCL is searched between the last
            // grid point and half its pressure, so it lies at or beyond the top of the grid.
            return Ascent(pressures.toFloatArray(), buoyancy, lcl ?: lclBetween(theta, mixing, pressures.last(), pressures.last() * 0.5f))
        }

        /** The LCL between two pressures: where the dry parcel's saturation mixing ratio meets its own. */
        private fun lclBetween(theta: Float, mixing: Float, from: Float, to: Float): Float {
            // Runs 20 halvings, with low tracking the saturated side and high the unsaturated one.
            // Returning high gives the unsaturated edge within (from - to)/2^20 of the crossing.
            // When from equals to, that pressure comes back unchanged.
            var high = from
            var low = to
            repeat(20) {
                val mid = (high + low) / 2f
                if (Thermodynamics.mixingRatioAt(Thermodynamics.potentialToTemperature(theta, mid), mid) <= mixing) low = mid else high = mid
            }
            return high
        }
    }

    /**
     * Holds one variant's result: the top as pressure and km, the updraft scale that layers
     * multiply by shape, and whether the top is a cloud base.
     */
    private class Thermal(val topPressure: Float, val topKm: Float, val updraftMps: Float, val cumulus: Boolean)

    /**
     * Returns null only when no level lies both above the surface pressure and above ground.
     * Otherwise it always builds a result, with zero updrafts and no layers when heating is off.
     */
    @JvmStatic
    fun compute(input: ThermalProfileInput): ThermalForecastResult? {
        val surface = input.surfacePressureHpa
        val ground = input.elevationKm
        /**
         * Keeps levels at least 0.5 hPa lighter than the surface and higher than the ground. They
         * are sorted by falling pressure so the column runs upward from the surface level
         * prepended next.
         */
        val above = input.profile.filter { it.pressure < surface - 0.5f && it.altitudeKm > ground }.sortedByDescending { it.pressure }
        if (above.isEmpty()) return null
        val column = Column(listOf(Level(surface, input.surfaceTemperatureC, ground, false)) + above.map { Level(it.pressure, it.temperature, it.altitudeKm, it.isSynthetic) })
        val inputs = input.inputs
        /**
         * Rain over 0.1 forces heating to 0. Every variant then returns a surface-level thermal
         * with no updraft, and the reason becomes PRECIPITATION.
         */
        val raining = (inputs.precipitation ?: 0f) > 0.1f
        val heating = if (raining) 0f else Thermodynamics.thermalScore(inputs)
        /**
         * Example: heating 8 gives an excess of 3 K and a flux of 0.32 K·m/s, while the daytime
         * minimum of 0.5 gives 0.1875 K and 0.02.
         */
        val excess = heating * EXCESS_PER_HEATING
        val flux = heating * FLUX_PER_HEATING
        /**
         * The θ in the convective velocity, in K, taken from the unheated 2 m temperature at the
         * surface pressure.
         */
        val thetaK = Thermodynamics.temperatureToPotential(input.surfaceTemperatureC, surface)

        /**
         * The top is the first equilibrium at or above the surface, or the top level if buoyancy
         * never ends. When the LCL sits at higher pressure than that, the thermal stops at cloud
         * base instead. share scales the flux to match the variant's share of the excess.
         */
        fun thermal(ascent: Ascent, share: Float): Thermal {
            if (excess <= 0f) return Thermal(surface, ground, 0f, false)
            val equilibrium = ascent.equilibrium(surface) ?: column.levels.last().p
            val cumulus = ascent.lclPressure > equilibrium
            val top = if (cumulus) ascent.lclPressure else equilibrium
            val topKm = column.altitude(top)
            val depthM = (topKm - ground) * 1000f
            // Example: depth 1500 m, flux 0.32, share 1 and θ 300 K give cbrt(9.81·1500·0.32/300)
            // = cbrt(15.7) ≈ 2.5 m/s.
            val updraft = if (depthM < MIN_DEPTH_M) 0f else cbrt(G * depthM * flux * share / thetaK)
            return Thermal(top, topKm, updraft, cumulus && depthM >= MIN_DEPTH_M)
        }

        /**
         * The nominal ascent is kept because its LCL, equilibria and buoyancy also feed cloud
         * base, moist top, energy and the residual buoyancy. Low and high use half and one and a
         * half times the excess with the matching flux share.
         */
        val nominalAscent = column.ascend(input.surfaceTemperatureC + excess, input.surfaceDewPointC)
        val low = thermal(column.ascend(input.surfaceTemperatureC + excess * 0.5f, input.surfaceDewPointC), 0.5f)
        val nominal = thermal(nominalAscent, 1f)
        val high = thermal(column.ascend(input.surfaceTemperatureC + excess * 1.5f, input.surfaceDewPointC), 1.5f)
        /**
         * lclKm is always reported. Cloud base and moist top are set only for a cumulus nominal
         * thermal, the moist top being where buoyancy ends above the LCL, or the top level.
         */
        val lclKm = column.altitude(nominalAscent.lclPressure)
        val cloudBaseKm = if (nominal.cumulus) lclKm else null
        val moistTopKm = if (nominal.cumulus) column.altitude(nominalAscent.equilibrium(nominalAscent.lclPressure) ?: column.levels.last().p) else null

        // The CCL, where the surface air's mixing ratio meets the saturation mixing ratio of the air aloft.
        val surfaceMixing = Thermodynamics.mixingRatioAt(input.surfaceDewPointC, surface)
        var cclKm: Float? = null
        /**
         * Scans the environment, not a parcel, from one step above the surface upward; if no level
         * qualifies, cclKm stays null.
         */
        var p = surface - STEP_HPA
        while (p >= column.levels.last().p) {
            if (Thermodynamics.mixingRatioAt(column.temperature(p), p) <= surfaceMixing) {
                cclKm = column.altitude(p)
                break
            }
            p -= STEP_HPA
        }
        val cclMode = when {
            nominal.cumulus -> CclMode.CUMULUS
            cclKm != null -> CclMode.CCL_ABOVE_TOP
            else -> CclMode.NO_CCL
        }

        // Buoyant energy of the nominal thermal, and the inhibition the unheated surface air meets below its LFC.
        var energy = 0f
        var inhibition = 0f
        /**
         * The unheated ascent steps the nominal ascent's pressure grid, which lets the loop below
         * index both with the same i.
         */
        val unheated = column.ascend(input.surfaceTemperatureC, input.surfaceDewPointC)
        /**
         * The LFC is the first grid index above the LCL, at lower pressure, where the unheated
         * parcel is buoyant; it is null when there is none.
         */
        val lfc = (1 until unheated.p.size).firstOrNull { unheated.buoyancy[it] > 0f && unheated.p[it] < unheated.lclPressure }
        for (i in 1 until nominalAscent.p.size) {
            val dz = (column.altitude(nominalAscent.p[i]) - column.altitude(nominalAscent.p[i - 1])) * 1000f
            val tk = column.temperature(nominalAscent.p[i]) + 273.15f
            // Sums g·B/T·dz from the surface to the nominal top, counting only positive buoyancy,
            // with T the environment in K and dz in metres. Example: B = 1 K, T = 290 K and dz =
            // 50 m add about 1.7 J/kg.
            if (nominalAscent.p[i] >= nominal.topPressure) energy += G * maxOf(nominalAscent.buoyancy[i], 0f) / tk * dz
            val b = unheated.buoyancy[i]
            // Adds the unheated parcel's negative buoyancy below its LFC, or below its LCL when it
            // has no LFC, as a positive total.
            if (b < 0f && (if (lfc != null) i < lfc else unheated.p[i] >= unheated.lclPressure)) inhibition -= G * b / tk * dz
        }

        /**
         * The nominal depth in metres gates the layers, several warnings, the confidence and the
         * limiting reason.
         */
        val dryTopAglM = (nominal.topKm - ground) * 1000f
        /**
         * Profile levels just below and above the nominal top, reported as the result's source
         * levels.
         */
        val (below, aboveTop) = column.bracket(nominal.topPressure)
        /**
         * Checks levels up to the high variant's top, the deepest column the layers cover.
         */
        val syntheticInColumn = column.levels.any { it.synthetic && it.z <= high.topKm }
        /**
         * The checks run in order: rain first, then too shallow a thermal, then cloud base, then a
         * stable layer. The stability test compares potential temperature 0.3 km above the nominal
         * top with that at the top, so 0.9 K there is the 3 K/km threshold.
         */
        val limitingReason = when {
            raining -> LimitingReason.PRECIPITATION
            dryTopAglM < MIN_DEPTH_M -> LimitingReason.SURFACE_HEATING
            nominal.cumulus -> LimitingReason.CLOUD_BASE
            // A stable layer (potential temperature rising by 3 K/km or more) caps the thermal.
            Thermodynamics.temperatureToPotential(column.temperature(column.pressure(nominal.topKm + 0.3f)), column.pressure(nominal.topKm + 0.3f)) -
                Thermodynamics.temperatureToPotential(column.temperature(nominal.topPressure), nominal.topPressure) >= 0.9f -> LimitingReason.INVERSION
            else -> LimitingReason.SURFACE_HEATING
        }
        /**
         * The model's boundary layer counts as differing only when it is known, the thermal is
         * deep enough and the two heights are more than 1000 m apart. It adds both a warning and a
         * doubt.
         */
        val boundaryLayerDiffers = input.boundaryLayerHeightM != null && dryTopAglM >= MIN_DEPTH_M && abs(input.boundaryLayerHeightM - dryTopAglM) > 1000f
        val warnings = ArrayList<String>()
        if (raining) warnings.add("Rain")
        if (syntheticInColumn && dryTopAglM >= MIN_DEPTH_M) warnings.add("Filled-in pressure levels")
        /**
         * Needs a cumulus nominal thermal, since only then are both heights set; the flag is
         * raised when the cloud is more than 3 km deep.
         */
        if (moistTopKm != null && cloudBaseKm != null && moistTopKm - cloudBaseKm > 3f) warnings.add("Overdevelopment risk")
        if (boundaryLayerDiffers) warnings.add("Model boundary layer differs from the thermal top")
        /**
         * A null equilibrium means the nominal parcel stayed buoyant over the whole grid, so its
         * top was taken from the top level.
         */
        if (dryTopAglM >= MIN_DEPTH_M && !nominal.cumulus && nominalAscent.equilibrium(surface) == null) warnings.add("Thermals reach the top of the profile")
        // Each doubt lowers the confidence one step: weak heating, widely spread tops, filled-in levels, a disagreeing model.
        val doubts = listOf(heating < 2f, high.topKm - low.topKm > 1f, syntheticInColumn, boundaryLayerDiffers).count { it }
        /**
         * A thermal too shallow to count is reported with HIGH confidence whatever the doubts.
         * Otherwise 0 doubts give HIGH, 1 gives MEDIUM, and 2 to 4 give LOW.
         */
        val confidence = if (dryTopAglM < MIN_DEPTH_M) Priority.HIGH else when (doubts) {
            0 -> Priority.HIGH
            1 -> Priority.MEDIUM
            else -> Priority.LOW
        }

        val layers = ArrayList<ThermalSegment>()
        if (dryTopAglM >= MIN_DEPTH_M) {
            var bottom = ground
            // The 0.001 km tolerance keeps float rounding from adding a sliver layer. Example: a
            // high top 0.25 km above ground gives layers of 0.1, 0.1 and 0.05 km.
            while (bottom < high.topKm - 0.001f) {
                val top = minOf(bottom + LAYER_KM, high.topKm)
                val middle = (bottom + top) / 2f
                // The level pair around the layer's middle decides whether the layer is marked
                // SYNTHETIC.
                val (a, b) = column.bracket(column.pressure(middle))
                // Each variant's updraft is its scale times shape at the middle, so a layer above
                // a variant's top gets 0 from it. Confidence is HIGH within the low top, MEDIUM up
                // to the nominal top and LOW above. The effective depth counts only the part below
                // the nominal top, and is 0 above it.
                layers.add(ThermalSegment(
                    bottom, top,
                    low.updraftMps * shape(middle, ground, low.topKm),
                    nominal.updraftMps * shape(middle, ground, nominal.topKm),
                    high.updraftMps * shape(middle, ground, high.topKm),
                    if (middle <= low.topKm) Priority.HIGH else if (middle <= nominal.topKm) Priority.MEDIUM else Priority.LOW,
                    (top - bottom) * 1000f,
                    maxOf(0f, minOf(top, nominal.topKm) - bottom) * 1000f,
                    column.pressure(bottom), column.pressure(top),
                    if (a.synthetic || b.synthetic) SegmentKind.SYNTHETIC else SegmentKind.REAL,
                    emptyList(),
                ))
                bottom = top
            }
        }

        /**
         * The result carries the mean of this and the previous radiation when both exist;
         * otherwise it carries the current value, which may be null.
         */
        val radiation = inputs.radiation
        val previous = inputs.previousRadiation
        /**
         * The reported parcel start is the 2 m temperature plus the nominal excess. The residual
         * buoyancy at the nominal top is interpolated from the nominal ascent.
         */
        return ThermalForecastResult(
            low.topKm, nominal.topKm, high.topKm,
            low.updraftMps, nominal.updraftMps, high.updraftMps,
            confidence, limitingReason,
            SourceLevel(below.p, below.z), SourceLevel(aboveTop.p, aboveTop.z),
            lclKm, cclKm, cloudBaseKm, moistTopKm, energy,
            input.capeJKg, input.cinJKg, input.cinJKg?.let { abs(it) }, input.liftedIndexC, input.boundaryLayerHeightM,
            excess, nominalAscent.buoyancyAt(nominal.topPressure),
            if (radiation != null && previous != null) (radiation + previous) / 2f else radiation,
            input.surfaceTemperatureC, surface, ground, input.surfaceTemperatureC + excess, dryTopAglM, inhibition,
            cclMode, warnings,
            ArrayList(above.map { it.pressure }), layers, above.map { it.altitudeKm },
        )
    }

    /** Updraft share at an altitude of a thermal from ground to top: 0 at both ends, 1 at 28 % of the depth. */
    private fun shape(altitudeKm: Float, ground: Float, topKm: Float): Float {
        // x is the fraction of the thermal's depth. Example: x = 0.5 gives 2.05·0.794·0.55 ≈ 0.90.
        val x = (altitudeKm - ground) / (topKm - ground)
        // A share of 0 at and above the top is what zeroes a shallower variant's updraft in the
        // higher layers.
        return if (x <= 0f || x >= 1f) 0f else 2.05f * cbrt(x) * (1f - 0.9f * x)
    }
}
