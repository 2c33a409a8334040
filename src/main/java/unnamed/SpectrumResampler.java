/*
 * Builds thermal-forecast chart data and coarsens it into larger time and altitude buckets.
 * resample groups the slot start minutes into consecutive runs of a given size and labels each run
 * with its first minute. It then re-buckets each run's forecast cells by altitude with
 * overlap-weighted updraft averages, re-times its samples, and merges its slot diagnostics into
 * one record per run. createProfile builds a synthetic day of 50 m cells, samples and slots over
 * the stepAngles minutes; resample can take that profile as input. roundToTenth, clipSpan and
 * weightedAverage are the shared numeric helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;
import kotlin.collections.EmptyIterator;
import kotlin.collections.SlidingWindowKt;

/**
 * Holds only static members. stepAngles is built once when the class loads, before createProfile
 * can read it.
 */
public abstract class SpectrumResampler {
   /** Slot start times in minutes of the day, one every 15 minutes from 06:00 to 22:45. */
   public static final ListBuilder stepAngles;

   static {
      // The builder is filled in the loop and then sealed by CollectionFactory.build, so every
      // reader sees the finished 68 entries: (1365 - 360) / 15 + 1.
      ListBuilder minutes = CollectionFactory.createListBuilder();
      // The loop keeps minute <= 1365, so 1365 itself is the last start minute added.
      for (int minute = 360; minute <= 1365; minute += 15) {
         minutes.add(Integer.valueOf(minute));
      }
      stepAngles = CollectionFactory.build(minutes);
   }

   /**
    * Returns source itself when it has no start minutes, or when nothing would change. Otherwise
    * it returns a new ChartData whose minutes are the first minute of each group of size slots.
    * Example: 68 minutes with size 4 give 17 groups; with size 5 they give 14, the last holding 3.
    * altitudeStepKm only matters when the source has no altitude steps. A size below 1 is treated
    * as 1.
    */
   public static final ChartData resample(ChartData source, int size, float altitudeStepKm) {
      List<Float> altitudeSteps = source.getAltitudeSteps();
      Iterable<ThermicForecastCell> forecastCells = source.getCells();
      List<Integer> startMinutes = source.getStartMinutes();
      if (startMinutes.isEmpty()) {
         return source;
      }

      int groupSize = size;
      if (groupSize < 1) {
         groupSize = 1;
      }

      // Thickness of each cell in km, with inverted cells counted as 0 so they can't pull the
      // resolution estimate down.
      ArrayList<Float> thicknesses = new ArrayList<>(IterableSupport.sizeOrDefault(forecastCells, 10));
      for (ThermicForecastCell cell : forecastCells) {
         float thickness = cell.getEndAltitudeKm() - cell.getStartAltitudeKm();
         thicknesses.add(Float.valueOf(thickness < 0.0F ? 0.0F : thickness));
      }

      // Cells thinner than 0.0001 km (0.1 m) are treated as empty and play no part in the
      // resolution estimate.
      ArrayList<Float> positiveThicknesses = new ArrayList<>();
      for (Float thickness : thicknesses) {
         if (thickness.floatValue() > 0.0001F) {
            positiveThicknesses.add(thickness);
         }
      }

      // Vertical resolution of the source cells, never finer than 50 m
      float resolutionKm = 0.05F;
      // The resolution is the thickest cell of at least 0.1 km. If no cell is that thick, it falls
      // back to the thinnest positive cell. Either way it is raised to 0.05 if smaller. Example:
      // thicknesses 0.05, 0.2 and 0.3 give 0.3; all 0.05 give 0.05; a lone 0.02 stays at 0.05.
      if (!positiveThicknesses.isEmpty()) {
         ArrayList<Float> coarseThicknesses = new ArrayList<>();
         for (Float thickness : positiveThicknesses) {
            if (thickness.floatValue() >= 0.1F) {
               coarseThicknesses.add(thickness);
            }
         }

         Float candidate = CollectionOps.maxOrNull(coarseThicknesses);
         float candidateKm;
         if (candidate == null && (candidate = CollectionOps.minOrNull(positiveThicknesses)) == null) {
            candidateKm = 0.05F;
         } else {
            candidateKm = candidate;
         }

         if (!(candidateKm < 0.05F)) {
            resolutionKm = candidateKm;
         }
      }

      // Number of resolution steps needed to cover altitudeStepKm, at least 1. Example: 0.2 / 0.05
      // gives 4, so with no altitude steps the span is 0.2 km. With altitude steps present, the
      // span stays one resolution step and bucketCount is not used.
      int bucketCount = Math.max(1, (int) Math.ceil(altitudeStepKm / resolutionKm));
      float spanKm;
      if (altitudeSteps.isEmpty()) {
         spanKm = bucketCount * resolutionKm;
      } else {
         spanKm = resolutionKm;
      }

      // The 0.0001 tolerance absorbs float error from bucketCount * resolutionKm. With size 1 and
      // a span of one resolution step, the output would mirror the input, so the source is
      // returned unchanged.
      if (groupSize == 1 && spanKm <= resolutionKm + 0.0001F) {
         return source;
      }

      if (groupSize > 0) {
         ArrayList<List<Integer>> groups;
         // Both branches produce the same consecutive, non-overlapping chunks, in order, with a
         // shorter last chunk when the count isn't a multiple of groupSize. Indexed lists are
         // chunked by get; other lists are chunked by iterator.
         if (startMinutes instanceof RandomAccess) {
            int count = startMinutes.size();
            // Capacity is the ceiling of count / groupSize. Example: 68 / 5 is 13, plus 1 for the
            // remainder, giving 14.
            groups = new ArrayList<>(count / groupSize + (count % groupSize == 0 ? 0 : 1));
            // The offset >= 0 test stops the loop if offset + groupSize overflows int and wraps
            // negative.
            for (int offset = 0; offset >= 0 && offset < count; offset += groupSize) {
               int chunkSize = count - offset;
               if (groupSize <= chunkSize) {
                  chunkSize = groupSize;
               }

               ArrayList<Integer> chunk = new ArrayList<>(chunkSize);
               for (int index = 0; index < chunkSize; index++) {
                  chunk.add(startMinutes.get(index + offset));
               }

               groups.add(chunk);
            }
         } else {
            groups = new ArrayList<>();
            Iterator<Integer> minuteIterator = startMinutes.iterator();
            Iterator<?> chunks;
            if (!minuteIterator.hasNext()) {
               chunks = EmptyIterator.INSTANCE;
            } else {
               // Kotlin's windowed iterator with step equal to size and partial windows allowed
               // gives the same chunking as the indexed branch. With reuseBuffer false, each chunk
               // is its own list, which matters because the chunks are kept in groups.
               chunks = SlidingWindowKt.windowedIterator(minuteIterator, groupSize, groupSize, true, false);
            }

            while (chunks.hasNext()) {
               groups.add((List<Integer>) chunks.next());
            }
         }

         ArrayList<ThermicForecastCell> resampledCells = new ArrayList<>();
         ArrayList<ChartSample> resampledSamples = new ArrayList<>();

         // Each group scans all source cells and samples again, so the work grows with groups
         // times cells. A cell or sample whose minute is in no group is dropped.
         for (List<Integer> group : groups) {
            // A group's output is labelled with its first minute. The other minutes in the group
            // only select which inputs are merged.
            int groupStart = ((Number) CollectionOps.first(group)).intValue();
            ArrayList<ThermicForecastCell> groupCells = new ArrayList<>();
            for (ThermicForecastCell cell : forecastCells) {
               if (group.contains(cell.getStartMinuteOfDayLocal())) {
                  groupCells.add(cell);
               }
            }

            Iterable<ChartSample> samples = source.getSamples();
            ArrayList<ChartSample> groupSamples = new ArrayList<>();
            for (ChartSample sample : samples) {
               if (group.contains(sample.getStartMinuteOfDayLocal())) {
                  groupSamples.add(sample);
               }
            }

            // Groups with no cells emit no cells, but their samples and slots are still processed
            // below.
            if (!groupCells.isEmpty()) {
               Iterator<ThermicForecastCell> startIterator = groupCells.iterator();
               if (!startIterator.hasNext()) {
                  ThrowHelper.noSuchElement();
                  return null;
               }

               // groupCells is non-empty here, so its first element seeds the lowest start
               // altitude, where the first bucket begins.
               float altitudeKm = startIterator.next().getStartAltitudeKm();
               while (startIterator.hasNext()) {
                  altitudeKm = Math.min(altitudeKm, startIterator.next().getStartAltitudeKm());
               }

               Iterator<ThermicForecastCell> endIterator = groupCells.iterator();
               if (!endIterator.hasNext()) {
                  ThrowHelper.noSuchElement();
                  return null;
               }

               // The highest end altitude bounds the buckets, so gaps between cells are covered by
               // the same walk.
               float rangeEndKm = endIterator.next().getEndAltitudeKm();
               while (endIterator.hasNext()) {
                  rangeEndKm = Math.max(rangeEndKm, endIterator.next().getEndAltitudeKm());
               }

               // Walks upward in steps of spanKm. The last bucket is cut at rangeEndKm, and the
               // tolerance stops a sliver under 0.1 m from becoming a bucket. Example: cells from
               // 0 to 1.0 km with a 0.2 km span give buckets 0–0.2 up to 0.8–1.0.
               while (altitudeKm < rangeEndKm - 0.0001F) {
                  float bucketEndKm = altitudeKm + spanKm;
                  if (bucketEndKm > rangeEndKm) {
                     bucketEndKm = rangeEndKm;
                  }

                  ArrayList<ThermicForecastCell> overlappingCells = new ArrayList<>();
                  for (ThermicForecastCell cell : groupCells) {
                     float startKm = cell.getStartAltitudeKm();
                     // A cell counts only if its overlap with the bucket exceeds 0.0001 km, so
                     // cells that merely touch a bucket edge are excluded.
                     if (Math.min(cell.getEndAltitudeKm(), bucketEndKm) - Math.max(startKm, altitudeKm) > 0.0001F) {
                        overlappingCells.add(cell);
                     }
                  }

                  // A bucket that falls in a gap gets no cell at all, but altitudeKm still
                  // advances past it at the end of the loop.
                  if (!overlappingCells.isEmpty()) {
                     // The same overlap-weighted nominal average feeds both strength and
                     // nominalUpdraftMps, so those two fields are always equal in a resampled
                     // cell. Each average is rounded and clamped to 0–10 by roundToTenth.
                     float nominalUpdraft = weightedAverage(overlappingCells, altitudeKm, bucketEndKm, NominalUpdraftWeighting.WEIGHT);
                     float strength = roundToTenth(nominalUpdraft);
                     float lowUpdraftMps = roundToTenth(weightedAverage(overlappingCells, altitudeKm, bucketEndKm, LowUpdraftWeighting.WEIGHT));
                     float nominalUpdraftMps = roundToTenth(nominalUpdraft);
                     float highUpdraftMps = roundToTenth(weightedAverage(overlappingCells, altitudeKm, bucketEndKm, HighUpdraftWeighting.WEIGHT));

                     // Picks the cell whose confidence has the highest ordinal. On a tie the
                     // earliest cell in overlappingCells wins, because only a strictly greater
                     // ordinal replaces it.
                     ThermicForecastCell dominant = null;
                     Iterator<ThermicForecastCell> confidenceIterator = overlappingCells.iterator();
                     if (confidenceIterator.hasNext()) {
                        dominant = confidenceIterator.next();
                        if (confidenceIterator.hasNext()) {
                           int best = dominant.getConfidence().ordinal();
                           do {
                              ThermicForecastCell candidateCell = confidenceIterator.next();
                              int ordinal = candidateCell.getConfidence().ordinal();
                              if (best < ordinal) {
                                 best = ordinal;
                                 dominant = candidateCell;
                              }
                           } while (confidenceIterator.hasNext());
                        }
                     }

                     Priority confidence;
                     // overlappingCells is non-empty, so dominant is set. LOW is used only when
                     // its confidence is null.
                     if (dominant == null || (confidence = dominant.getConfidence()) == null) {
                        confidence = Priority.LOW;
                     }

                     // Visual thickness is the bucket depth in metres, never negative. Example: a
                     // 0.2 km bucket gives 200 m.
                     float effectiveDepthM = (bucketEndKm - altitudeKm) * 1000.0F;
                     float visualThicknessMeters = effectiveDepthM < 0.0F ? 0.0F : effectiveDepthM;
                     // Without altitude steps, the effective depth equals the bucket depth. With
                     // altitude steps, it is the smallest effective depth among the overlapping
                     // cells.
                     if (altitudeSteps.isEmpty()) {
                        if (effectiveDepthM < 0.0F) {
                           effectiveDepthM = 0.0F;
                        }
                     } else {
                        Iterator<ThermicForecastCell> depthIterator = overlappingCells.iterator();
                        if (!depthIterator.hasNext()) {
                           ThrowHelper.noSuchElement();
                           return null;
                        }

                        effectiveDepthM = depthIterator.next().getEffectiveDepthM();
                        while (depthIterator.hasNext()) {
                           effectiveDepthM = Math.min(effectiveDepthM, depthIterator.next().getEffectiveDepthM());
                        }
                     }

                     // The lowest-starting cell supplies the bottom pressure and the
                     // highest-ending cell supplies the top pressure. Ties keep the earlier cell
                     // because both comparisons are strict.
                     ThermicForecastCell lowest = null;
                     Iterator<ThermicForecastCell> lowIterator = overlappingCells.iterator();
                     if (lowIterator.hasNext()) {
                        lowest = lowIterator.next();
                        if (lowIterator.hasNext()) {
                           float lowestStartKm = lowest.getStartAltitudeKm();
                           do {
                              ThermicForecastCell candidateCell = lowIterator.next();
                              float startKm = candidateCell.getStartAltitudeKm();
                              if (Float.compare(lowestStartKm, startKm) > 0) {
                                 lowestStartKm = startKm;
                                 lowest = candidateCell;
                              }
                           } while (lowIterator.hasNext());
                        }
                     }

                     // This stays null when the lowest cell itself has no bottom pressure.
                     Float pressureBottomHpa = lowest != null ? lowest.getPressureBottomHpa() : null;

                     ThermicForecastCell highest = null;
                     Iterator<ThermicForecastCell> highIterator = overlappingCells.iterator();
                     if (highIterator.hasNext()) {
                        highest = highIterator.next();
                        if (highIterator.hasNext()) {
                           float highestEndKm = highest.getEndAltitudeKm();
                           do {
                              ThermicForecastCell candidateCell = highIterator.next();
                              float endKm = candidateCell.getEndAltitudeKm();
                              if (Float.compare(highestEndKm, endKm) < 0) {
                                 highestEndKm = endKm;
                                 highest = candidateCell;
                              }
                           } while (highIterator.hasNext());
                        }
                     }

                     Float pressureTopHpa = highest != null ? highest.getPressureTopHpa() : null;

                     // Source quality follows the same highest-ordinal rule as confidence,
                     // defaulting to REAL only when the winning cell's value is null.
                     ThermicForecastCell sourceDominant = null;
                     Iterator<ThermicForecastCell> qualityIterator = overlappingCells.iterator();
                     if (qualityIterator.hasNext()) {
                        sourceDominant = qualityIterator.next();
                        if (qualityIterator.hasNext()) {
                           int best = sourceDominant.getSourceQuality().ordinal();
                           do {
                              ThermicForecastCell candidateCell = qualityIterator.next();
                              int ordinal = candidateCell.getSourceQuality().ordinal();
                              if (best < ordinal) {
                                 best = ordinal;
                                 sourceDominant = candidateCell;
                              }
                           } while (qualityIterator.hasNext());
                        }
                     }

                     SegmentKind sourceQuality;
                     if (sourceDominant == null || (sourceQuality = sourceDominant.getSourceQuality()) == null) {
                        sourceQuality = SegmentKind.REAL;
                     }

                     ArrayList warnings = new ArrayList<>();
                     for (ThermicForecastCell cell : overlappingCells) {
                        MutableCollections.addAll(cell.getWarnings(), warnings);
                     }

                     List warningList = CollectionOps.toList(warnings);
                     // The new cell starts at groupStart and spans exactly the bucket, not the
                     // extent of the source cells that fed it.
                     resampledCells.add(new ThermicForecastCell(groupStart, altitudeKm, bucketEndKm, strength, lowUpdraftMps, nominalUpdraftMps, highUpdraftMps, confidence, visualThicknessMeters, effectiveDepthM, pressureBottomHpa, pressureTopHpa, sourceQuality, warningList));
                  }

                  // Advancing to the clamped bucket end makes the loop stop once rangeEndKm is
                  // reached.
                  altitudeKm = bucketEndKm;
               }
            }

            // Samples are sorted before the altitude check below, so that sort order decides which
            // sample survives for each key.
            Iterable<ChartSample> sortedSamples = CollectionOps.sortedWith(groupSamples, new AscendingComparator(12));
            // keep one sample per rounded altitude
            HashSet<Integer> seenAltitudes = new HashSet<>();
            ArrayList<ChartSample> distinctSamples = new ArrayList<>();
            for (ChartSample sample : sortedSamples) {
               // The key is Rounding.roundToInt of the altitude in km. HashSet.add returns false
               // for a key it already holds, so every later sample with the same key is skipped.
               if (seenAltitudes.add(Rounding.roundToInt(sample.getAltitudeKm()))) {
                  distinctSamples.add(sample);
               }
            }

            for (ChartSample sample : distinctSamples) {
               float sampleAltitudeKm = sample.getAltitudeKm();
               // Each kept sample is rebuilt at groupStart with its own altitude, re-timing it
               // onto the group's label minute.
               resampledSamples.add(new ChartSample(groupStart, sampleAltitudeKm));
            }
         }

         List<ThermicSlotDiagnostics> slots = source.getSlots();
         // Sized from the slot count so the map need not grow while it is filled, with at least 16
         // buckets. If two slots share a start minute, put keeps the later one.
         int mapCapacity = MapsKt.mapCapacity(IterableSupport.sizeOrDefault(slots, 10));
         LinkedHashMap<Integer, ThermicSlotDiagnostics> slotsByMinute = new LinkedHashMap<>(mapCapacity < 16 ? 16 : mapCapacity);
         for (ThermicSlotDiagnostics slot : slots) {
            slotsByMinute.put(slot.getStartMinuteOfDayLocal(), slot);
         }

         ArrayList<ThermicSlotDiagnostics> mergedSlots = new ArrayList<>();
         // The groups are walked a second time, in the same order, so the merged slots line up
         // with groupStarts. A group with no matching slots adds nothing, so mergedSlots can be
         // shorter than groupStarts.
         for (List<Integer> group : groups) {
            int groupStart = ((Number) CollectionOps.first(group)).intValue();
            ArrayList<ThermicSlotDiagnostics> groupSlots = new ArrayList<>();
            // Slots are gathered in the group's minute order, which decides the first-match picks
            // made further down.
            for (Integer minute : group) {
               ThermicSlotDiagnostics slot = slotsByMinute.get(minute.intValue());
               if (slot != null) {
                  groupSlots.add(slot);
               }
            }

            ThermicSlotDiagnostics merged;
            if (!groupSlots.isEmpty()) {
               ArrayList<Float> nominalTops = new ArrayList<>(IterableSupport.sizeOrDefault(groupSlots, 10));
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  nominalTops.add(Float.valueOf(slot.getTopNominalKm()));
               }

               // dryThermalTopKm and topNominalKm below are both the plain average of
               // getTopNominalKm, so the two values are equal.
               float dryThermalTopKm = (float) CollectionOps.average(nominalTops);

               Iterator<ThermicSlotDiagnostics> topLowIterator = groupSlots.iterator();
               if (!topLowIterator.hasNext()) {
                  ThrowHelper.noSuchElement();
                  return null;
               }

               // Merging widens the top band: the lowest top is the minimum of getTopLowKm and the
               // highest top is the maximum of getTopHighKm. Example: low tops 1.2 and 1.4 with
               // high tops 2.0 and 2.3 give 1.2 and 2.3.
               float topLowKm = topLowIterator.next().getTopLowKm();
               while (topLowIterator.hasNext()) {
                  topLowKm = Math.min(topLowKm, topLowIterator.next().getTopLowKm());
               }

               ArrayList<Float> nominalTopsAgain = new ArrayList<>(IterableSupport.sizeOrDefault(groupSlots, 10));
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  nominalTopsAgain.add(Float.valueOf(slot.getTopNominalKm()));
               }

               float topNominalKm = (float) CollectionOps.average(nominalTopsAgain);

               Iterator<ThermicSlotDiagnostics> topHighIterator = groupSlots.iterator();
               if (!topHighIterator.hasNext()) {
                  ThrowHelper.noSuchElement();
                  return null;
               }

               float topHighKm = topHighIterator.next().getTopHighKm();
               while (topHighIterator.hasNext()) {
                  topHighKm = Math.max(topHighKm, topHighIterator.next().getTopHighKm());
               }

               Iterator<ThermicSlotDiagnostics> updraftLowIterator = groupSlots.iterator();
               if (!updraftLowIterator.hasNext()) {
                  ThrowHelper.noSuchElement();
                  return null;
               }

               // Updrafts follow the same pattern: minimum of the low values, mean of the nominal
               // values, maximum of the high values.
               float updraftLowMps = updraftLowIterator.next().getUpdraftLowMps();
               while (updraftLowIterator.hasNext()) {
                  updraftLowMps = Math.min(updraftLowMps, updraftLowIterator.next().getUpdraftLowMps());
               }

               ArrayList<Float> nominalUpdrafts = new ArrayList<>(IterableSupport.sizeOrDefault(groupSlots, 10));
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  nominalUpdrafts.add(Float.valueOf(slot.getUpdraftNominalMps()));
               }

               float updraftNominalMps = (float) CollectionOps.average(nominalUpdrafts);

               Iterator<ThermicSlotDiagnostics> updraftHighIterator = groupSlots.iterator();
               if (!updraftHighIterator.hasNext()) {
                  ThrowHelper.noSuchElement();
                  return null;
               }

               float updraftHighMps = updraftHighIterator.next().getUpdraftHighMps();
               while (updraftHighIterator.hasNext()) {
                  updraftHighMps = Math.max(updraftHighMps, updraftHighIterator.next().getUpdraftHighMps());
               }

               // Confidence is the highest ordinal among the group's slots, with ties kept at the
               // earliest slot. It defaults to LOW only if that slot's value is null.
               ThermicSlotDiagnostics dominant = null;
               Iterator<ThermicSlotDiagnostics> confidenceIterator = groupSlots.iterator();
               if (confidenceIterator.hasNext()) {
                  dominant = confidenceIterator.next();
                  if (confidenceIterator.hasNext()) {
                     int best = dominant.getConfidence().ordinal();
                     do {
                        ThermicSlotDiagnostics candidateSlot = confidenceIterator.next();
                        int ordinal = candidateSlot.getConfidence().ordinal();
                        if (best < ordinal) {
                           best = ordinal;
                           dominant = candidateSlot;
                        }
                     } while (confidenceIterator.hasNext());
                  }
               }

               Priority confidence;
               if (dominant == null || (confidence = dominant.getConfidence()) == null) {
                  confidence = Priority.LOW;
               }

               // The first slot whose reason differs from SURFACE_HEATING wins. If every slot
               // reports SURFACE_HEATING, or the chosen value is null, the first slot's reason is
               // used.
               ThermicSlotDiagnostics limitingSlot = null;
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  if (slot.getLimitingReason() != LimitingReason.SURFACE_HEATING) {
                     limitingSlot = slot;
                     break;
                  }
               }

               LimitingReason limitingReason;
               if (limitingSlot == null || (limitingReason = limitingSlot.getLimitingReason()) == null) {
                  limitingReason = ((ThermicSlotDiagnostics) CollectionOps.first(groupSlots)).getLimitingReason();
               }

               ArrayList<Float> lowerPressures = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getTopLowerPressureHpa();
                  if (value != null) {
                     lowerPressures.add(value);
                  }
               }

               // Null pressures are skipped. The lower value is the minimum of what remains and
               // the upper value is the maximum, and each is null when no slot has a value.
               Float topLowerPressureHpa = CollectionOps.minOrNull(lowerPressures);

               ArrayList<Float> upperPressures = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getTopUpperPressureHpa();
                  if (value != null) {
                     upperPressures.add(value);
                  }
               }

               Float topUpperPressureHpa = CollectionOps.maxOrNull(upperPressures);

               ArrayList<Float> cloudBases = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getCloudBaseKm();
                  if (value != null) {
                     cloudBases.add(value);
                  }
               }

               // Each optional field is averaged over the slots that have it and is null only when
               // none do. Example: cloud bases 1.5, null and 2.1 average to 1.8.
               Float cloudBaseKm = cloudBases.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(cloudBases));

               ArrayList<Float> moistTops = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getMoistEquilibriumTopKm();
                  if (value != null) {
                     moistTops.add(value);
                  }
               }

               Float modelMoistTopKm = moistTops.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(moistTops));

               ArrayList<Float> capes = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getModelCapeJKg();
                  if (value != null) {
                     capes.add(value);
                  }
               }

               Float modelCapeJKg = capes.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(capes));

               ArrayList<Float> cins = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getModelCinJKg();
                  if (value != null) {
                     cins.add(value);
                  }
               }

               Float modelCinJKg = cins.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(cins));

               ArrayList<Float> normalizedCins = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getNormalizedCinJKg();
                  if (value != null) {
                     normalizedCins.add(value);
                  }
               }

               Float normalizedCinJKg = normalizedCins.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(normalizedCins));

               ArrayList<Float> liftedIndices = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getLiftedIndexC();
                  if (value != null) {
                     liftedIndices.add(value);
                  }
               }

               Float liftedIndexC = liftedIndices.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(liftedIndices));

               ArrayList<Float> boundaryLayerHeights = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getBoundaryLayerHeightM();
                  if (value != null) {
                     boundaryLayerHeights.add(value);
                  }
               }

               Float boundaryLayerHeightM = boundaryLayerHeights.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(boundaryLayerHeights));

               // dryTopExcessC is the mean of getTriggerExcessC, and moistTopExcessC below is the
               // mean of getDryTopExcessC. The values are passed to the constructor by position
               // under these names.
               ArrayList<Float> dryTopExcesses = new ArrayList<>(IterableSupport.sizeOrDefault(groupSlots, 10));
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  dryTopExcesses.add(Float.valueOf(slot.getTriggerExcessC()));
               }

               float dryTopExcessC = (float) CollectionOps.average(dryTopExcesses);

               ArrayList<Float> moistTopExcesses = new ArrayList<>(IterableSupport.sizeOrDefault(groupSlots, 10));
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  moistTopExcesses.add(Float.valueOf(slot.getDryTopExcessC()));
               }

               float moistTopExcessC = (float) CollectionOps.average(moistTopExcesses);

               ArrayList<Float> radiations = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getEffectiveRadiationWm2();
                  if (value != null) {
                     radiations.add(value);
                  }
               }

               Float effectiveRadiationWm2 = radiations.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(radiations));

               ArrayList<Float> surfaceTemperatures = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getSurfaceTemperatureC();
                  if (value != null) {
                     surfaceTemperatures.add(value);
                  }
               }

               Float surfaceTemperatureC = surfaceTemperatures.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(surfaceTemperatures));

               ArrayList<Float> surfacePressures = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getSurfacePressureHpa();
                  if (value != null) {
                     surfacePressures.add(value);
                  }
               }

               Float surfacePressureHpa = surfacePressures.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(surfacePressures));

               ArrayList<Float> elevations = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getElevationKm();
                  if (value != null) {
                     elevations.add(value);
                  }
               }

               Float elevationKm = elevations.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(elevations));

               ArrayList<Float> parcelStartTemperatures = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getParcelStartTemperatureC();
                  if (value != null) {
                     parcelStartTemperatures.add(value);
                  }
               }

               Float parcelStartTemperatureC = parcelStartTemperatures.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(parcelStartTemperatures));

               ArrayList<Float> dryTopAgls = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getDryTopAglM();
                  if (value != null) {
                     dryTopAgls.add(value);
                  }
               }

               Float dryTopAglM = dryTopAgls.isEmpty() ? null : Float.valueOf((float) CollectionOps.average(dryTopAgls));

               // Likewise, thermalDepthM, windShearKt and triggerTemperatureC below are the means
               // of getComputedCapeJKg, getComputedCinJKg and getLclKm.
               ArrayList<Float> thermalDepths = new ArrayList<>(IterableSupport.sizeOrDefault(groupSlots, 10));
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  thermalDepths.add(Float.valueOf(slot.getComputedCapeJKg()));
               }

               float thermalDepthM = (float) CollectionOps.average(thermalDepths);

               ArrayList<Float> windShears = new ArrayList<>(IterableSupport.sizeOrDefault(groupSlots, 10));
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  windShears.add(Float.valueOf(slot.getComputedCinJKg()));
               }

               float windShearKt = (float) CollectionOps.average(windShears);

               ArrayList<Float> triggerTemperatures = new ArrayList<>(IterableSupport.sizeOrDefault(groupSlots, 10));
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  triggerTemperatures.add(Float.valueOf(slot.getLclKm()));
               }

               float triggerTemperatureC = (float) CollectionOps.average(triggerTemperatures);

               ArrayList<Float> cclHeights = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  Float value = slot.getCclKm();
                  if (value != null) {
                     cclHeights.add(value);
                  }
               }

               // An empty list becomes null so that cclKm below is null, rather than an average
               // over no values.
               if (cclHeights.isEmpty()) {
                  cclHeights = null;
               }

               Float cclKm = cclHeights != null ? Float.valueOf((float) CollectionOps.average(cclHeights)) : null;

               // Cloud base status uses the highest-ordinal rule, defaulting to NO_CCL only when
               // the winning slot's value is null.
               ThermicSlotDiagnostics cclDominant = null;
               Iterator<ThermicSlotDiagnostics> cclIterator = groupSlots.iterator();
               if (cclIterator.hasNext()) {
                  cclDominant = cclIterator.next();
                  if (cclIterator.hasNext()) {
                     int best = cclDominant.getCloudBaseStatus().ordinal();
                     do {
                        ThermicSlotDiagnostics candidateSlot = cclIterator.next();
                        int ordinal = candidateSlot.getCloudBaseStatus().ordinal();
                        if (best < ordinal) {
                           best = ordinal;
                           cclDominant = candidateSlot;
                        }
                     } while (cclIterator.hasNext());
                  }
               }

               CclMode cclMode;
               if (cclDominant == null || (cclMode = cclDominant.getCloudBaseStatus()) == null) {
                  cclMode = CclMode.NO_CCL;
               }

               ArrayList warnings = new ArrayList<>();
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  MutableCollections.addAll(slot.getWarnings(), warnings);
               }

               List warningList = CollectionOps.toList(warnings);

               // Pressure levels come only from the first slot that has any; they are not combined
               // across slots. EmptyList is the fallback.
               ThermicSlotDiagnostics levelsSlot = null;
               for (ThermicSlotDiagnostics slot : groupSlots) {
                  if (!slot.getUsedPressureLevels().isEmpty()) {
                     levelsSlot = slot;
                     break;
                  }
               }

               List usedPressureLevels;
               if (levelsSlot == null || (usedPressureLevels = levelsSlot.getUsedPressureLevels()) == null) {
                  usedPressureLevels = EmptyList.INSTANCE;
               }

               merged = new ThermicSlotDiagnostics(groupStart, dryThermalTopKm, topLowKm, topNominalKm, topHighKm, updraftLowMps, updraftNominalMps, updraftHighMps, confidence, limitingReason, topLowerPressureHpa, topUpperPressureHpa, cloudBaseKm, modelMoistTopKm, modelCapeJKg, modelCinJKg, normalizedCinJKg, liftedIndexC,
                     boundaryLayerHeightM, dryTopExcessC, moistTopExcessC, effectiveRadiationWm2, surfaceTemperatureC, surfacePressureHpa, elevationKm, parcelStartTemperatureC, dryTopAglM, thermalDepthM, windShearKt, triggerTemperatureC, cclKm, cclMode, warningList, usedPressureLevels);
            } else {
               merged = null;
            }

            if (merged != null) {
               mergedSlots.add(merged);
            }
         }

         // Every group contributes its label minute here, even a group that produced no cells or
         // slots.
         ArrayList<Integer> groupStarts = new ArrayList<>(IterableSupport.sizeOrDefault(groups, 10));
         for (List<Integer> group : groups) {
            groupStarts.add(Integer.valueOf(((Number) CollectionOps.first(group)).intValue()));
         }

         // The altitude steps are passed through unchanged, so resampling the result again again
         // takes the span-equals-resolution path.
         List<Float> sourceAltitudeSteps = source.getAltitudeSteps();
         return new ChartData(groupStarts, resampledCells, resampledSamples, mergedSlots, sourceAltitudeSteps);
      }

      ErrorLog.error(MessageText.concat(groupSize, "size ", " must be greater than zero."));
      return null;
   }

   /**
    * Builds a synthetic day over stepAngles. variant shifts the sine phase by 0.33 rad per step
    * and shifts the ceiling staircase. Each minute gets 50 m cells up to a ceiling, up to five
    * samples above that ceiling, and one slot record. The fixed altitude steps mean resample with
    * size 1 returns this profile unchanged.
    */
   public static ChartData createProfile(int variant) {
      ListBuilder startMinutes = SpectrumResampler.stepAngles;
      float phase = variant * 0.33F;
      ListBuilder cellBuilder = CollectionFactory.createListBuilder();
      EmptyList empty = EmptyList.INSTANCE;
      int firstMinute = ((Number) CollectionOps.first(startMinutes)).intValue();

      ListIterator<?> minuteIterator = startMinutes.listIterator(0);
      while (minuteIterator.hasNext()) {
         int minute = ((Number) minuteIterator.next()).intValue();
         // progress runs from 0 at the first minute to 1 at the last. Example: 14:00 (minute 840)
         // gives 480 / 1005, about 0.478.
         float progress = (float) (minute - ((Number) CollectionOps.first(startMinutes)).intValue())
               / (((Number) CollectionOps.last(startMinutes)).intValue() - ((Number) CollectionOps.first(startMinutes)).intValue());
         // peaks at 14:00 and fades out over 8 hours on either side
         float diurnal = MathUtils.clamp(1.0F - Math.abs(minute / 60.0F - 14.0F) / 8.0F, 0.0F, 1.0F);
         // A full sine cycle across the day, mapped to 0–1. Example: at 14:00 with variant 0,
         // sin(3.00) is about 0.14, so wave is about 0.57.
         float wave = ((float) Math.sin(progress * (float) Math.PI * 2.0F + phase) + 1.0F) / 2.0F;
         // Minutes are multiples of 15, so minute / 15 is exact, and % 4 adds a repeating 0–0.15
         // km staircase. Example: 14:00 with variant 0 gives 0 + 0.55 * 0.57 + 1.9 + 0.9, about
         // 3.11 km, inside the 0.6–3.6 clamp.
         float ceilingKm = MathUtils.clamp((minute / 15 + variant * 3) % 4 * 0.05F + (0.55F * wave + (1.9F * diurnal + 0.9F)), 0.6F, 3.6F);
         float layerTopKm;
         // Cells stack in 0.05 km steps from the ground, with the last one trimmed to the ceiling.
         // Example: a 3.11 km ceiling gives about 63 cells, the top one thinner than 50 m.
         for (float layerBottomKm = 0.0F; layerBottomKm < ceilingKm; layerBottomKm = layerTopKm) {
            layerTopKm = layerBottomKm + 0.05F;
            if (layerTopKm > ceilingKm) {
               layerTopKm = ceilingKm;
            }

            // Strength falls linearly with the layer midpoint's height as a fraction of the
            // ceiling, losing up to 1.35. Example: at 14:00 it is about 2.5 near the ground and
            // about 1.2 at the top.
            float strength = MathUtils.clamp(0.65F * wave + (1.8F * diurnal + 0.35F) - MathUtils.clamp((layerBottomKm + layerTopKm) / 2.0F / ceilingKm, 0.0F, 1.0F) * 1.35F,
                  0.0F, 10.0F);
            float thicknessM = (layerTopKm - layerBottomKm) * 1000.0F;
            if (thicknessM < 0.0F) {
               thicknessM = 0.0F;
            }

            // The low and high updrafts are 0.75 and 1.25 times the strength, each rounded by
            // roundToTenth. The effective depth is the thickness capped at 280 m, which a 50 m
            // layer stays under.
            cellBuilder.add(new ThermicForecastCell(minute, layerBottomKm, layerTopKm, roundToTenth(strength), roundToTenth(0.75F * strength), roundToTenth(strength), roundToTenth(strength * 1.25F), Priority.MEDIUM,
                  thicknessM, !(thicknessM > 280.0F) ? thicknessM : 280.0F, null, null,
                  SegmentKind.REAL, empty));
         }
      }

      ListBuilder cells = CollectionFactory.build(cellBuilder);

      ListBuilder sampleBuilder = CollectionFactory.createListBuilder();
      ListIterator<?> sampleMinuteIterator = startMinutes.listIterator(0);
      while (sampleMinuteIterator.hasNext()) {
         int minute = ((Number) sampleMinuteIterator.next()).intValue();
         ArrayList<ThermicForecastCell> minuteCells = new ArrayList<>();
         ListIterator<?> cellIterator = cells.listIterator(0);
         while (cellIterator.hasNext()) {
            ThermicForecastCell cell = (ThermicForecastCell) cellIterator.next();
            // This rescans the full cell list for each minute to collect that minute's column.
            if (cell.getStartMinuteOfDayLocal() == minute) {
               minuteCells.add(cell);
            }
         }

         ThermicForecastCell highest = null;
         Iterator<ThermicForecastCell> highIterator = minuteCells.iterator();
         if (highIterator.hasNext()) {
            highest = highIterator.next();
            if (highIterator.hasNext()) {
               float highestEndKm = highest.getEndAltitudeKm();
               do {
                  ThermicForecastCell candidate = highIterator.next();
                  float endKm = candidate.getEndAltitudeKm();
                  if (Float.compare(highestEndKm, endKm) < 0) {
                     highest = candidate;
                     highestEndKm = endKm;
                  }
               } while (highIterator.hasNext());
            }
         }

         // A minute with no cells gets no samples. The ceiling clamp of at least 0.6 km means
         // every minute has cells.
         if (highest == null) {
            continue;
         }

         float topAltitudeKm = highest.getEndAltitudeKm();
         // Example: a 3.11 km top gives round(1.91 / 0.55) + 1 = 4 samples, at about 3.46, 3.78,
         // 4.10 and 4.42 km. A 0.6 km top gives round(-1.09) + 1 = 0 samples.
         int sampleCount = MathUtils.clamp(Rounding.roundToInt((topAltitudeKm - 1.2F) / 0.55F) + 1, 0, 5);
         for (int altitudeOffset = 0; altitudeOffset < sampleCount; altitudeOffset++) {
            sampleBuilder.add(new ChartSample(minute, altitudeOffset * 0.32F + (topAltitudeKm + 0.35F)));
         }
      }

      ListBuilder samples = CollectionFactory.build(sampleBuilder);

      ArrayList<ThermicSlotDiagnostics> slots = new ArrayList<>(IterableSupport.sizeOrDefault(startMinutes, 10));
      ListIterator<?> slotMinuteIterator = startMinutes.listIterator(0);
      while (slotMinuteIterator.hasNext()) {
         int minute = ((Number) slotMinuteIterator.next()).intValue();
         ArrayList<ThermicForecastCell> minuteCells = new ArrayList<>();
         ListIterator<?> cellIterator = cells.listIterator(0);
         while (cellIterator.hasNext()) {
            ThermicForecastCell cell = (ThermicForecastCell) cellIterator.next();
            if (cell.getStartMinuteOfDayLocal() == minute) {
               minuteCells.add(cell);
            }
         }

         ThermicForecastCell highest = null;
         Iterator<ThermicForecastCell> highIterator = minuteCells.iterator();
         if (highIterator.hasNext()) {
            highest = highIterator.next();
            if (highIterator.hasNext()) {
               float highestEndKm = highest.getEndAltitudeKm();
               do {
                  ThermicForecastCell candidate = highIterator.next();
                  float endKm = candidate.getEndAltitudeKm();
                  if (Float.compare(highestEndKm, endKm) < 0) {
                     highest = candidate;
                     highestEndKm = endKm;
                  }
               } while (highIterator.hasNext());
            }
         }

         // The slot top is the highest cell end, which is the ceiling, with 0 used if the minute
         // has no cells.
         float top;
         if (highest != null) {
            top = highest.getEndAltitudeKm();
         } else {
            top = 0.0F;
         }

         Float cloudBase;
         // A cloud base 0.3 km above the top exists only when the top exceeds 1 km, and the moist
         // top below depends on it being present.
         if (top > 1.0F) {
            cloudBase = 0.3F + top;
         } else {
            cloudBase = null;
         }

         // The top band spans 0.25 km either side of the top, with its lower edge floored at 0.
         float topLowerLimit = top - 0.25F;
         if (topLowerLimit < 0.0F) {
            topLowerLimit = 0.0F;
         }

         float topUpperLimit = top + 0.25F;

         // Each updraft figure is the maximum over the column's cells, which is the bottom cell
         // because strength decreases with height. It is 0 when the minute has no cells.
         Iterator<ThermicForecastCell> lowUpdraftIterator = minuteCells.iterator();
         Float maxLowUpdraft;
         if (!lowUpdraftIterator.hasNext()) {
            maxLowUpdraft = null;
         } else {
            float value = lowUpdraftIterator.next().getUpdraftLowMps();
            while (lowUpdraftIterator.hasNext()) {
               value = Math.max(value, lowUpdraftIterator.next().getUpdraftLowMps());
            }
            maxLowUpdraft = value;
         }

         float lowUpdraftMps = maxLowUpdraft != null ? maxLowUpdraft.floatValue() : 0.0F;

         Iterator<ThermicForecastCell> nominalUpdraftIterator = minuteCells.iterator();
         Float maxNominalUpdraft;
         if (!nominalUpdraftIterator.hasNext()) {
            maxNominalUpdraft = null;
         } else {
            float value = nominalUpdraftIterator.next().getUpdraftNominalMps();
            while (nominalUpdraftIterator.hasNext()) {
               value = Math.max(value, nominalUpdraftIterator.next().getUpdraftNominalMps());
            }
            maxNominalUpdraft = value;
         }

         float nominalUpdraftMps = maxNominalUpdraft != null ? maxNominalUpdraft.floatValue() : 0.0F;

         Iterator<ThermicForecastCell> highUpdraftIterator = minuteCells.iterator();
         Float maxHighUpdraft;
         if (!highUpdraftIterator.hasNext()) {
            maxHighUpdraft = null;
         } else {
            float value = highUpdraftIterator.next().getUpdraftHighMps();
            while (highUpdraftIterator.hasNext()) {
               value = Math.max(value, highUpdraftIterator.next().getUpdraftHighMps());
            }
            maxHighUpdraft = value;
         }

         float high = maxHighUpdraft != null ? maxHighUpdraft.floatValue() : 0.0F;

         Priority confidence = Priority.MEDIUM;
         LimitingReason limitingReason = LimitingReason.SURFACE_HEATING;
         Float moistTopKm = cloudBase != null ? Float.valueOf(cloudBase.floatValue() + 1.5F) : null;
         // CAPE, CCL height and the later positional values are linear in the top. Example: a 2 km
         // top gives CAPE 600, CCL 1.7 km, and 530, 15 and 1.6 in the later positions.
         Float capeJKg = 100.0F * top + 400.0F;
         Float cclKm = 0.85F * top;
         slots.add(new ThermicSlotDiagnostics(minute, top, topLowerLimit, top, topUpperLimit, lowUpdraftMps, nominalUpdraftMps, high, confidence, limitingReason, null, null, cloudBase, moistTopKm, capeJKg, null, null, null,
               null, 0.0F, 0.0F, null, null, null, null, null, null, 90.0F * top + 350.0F, 15.0F, top * 0.8F, cclKm,
               CclMode.NO_CCL, empty, empty));
      }

      ChartData profile;
      // The altitude steps list is non-empty, so resample takes the span-equals-resolution path
      // for this profile.
      profile = new ChartData(startMinutes, cells, samples, slots, CollectionFactory.listOf(new Float[]{0.5F, 1.0F, 1.5F, 2.0F, 3.0F, 4.0F}));
      return profile;
   }

   /**
    * Rounds to one decimal, then clamps to 0–10. Example: 2.46 becomes 2.5, -0.3 becomes 0, and
    * 12.34 becomes 10.
    */
   public static final float roundToTenth(float value) {
      return MathUtils.clamp(Rounding.roundToInt(value * 10.0F) / 10.0F, 0.0F, 10.0F);
   }

   /**
    * Intersects the cell with the requested range, and with a limit 50 m under the ceiling when
    * one is given. It returns null when less than 0.1 m remains. Example: a cell from 0.5 to 1.5
    * with range 0–2 and ceiling 1.2 gives 0.5 to 1.15.
    */
   public static final ChartSegment clipSpan(ThermicForecastCell cell, float rangeStartKm, float rangeEndKm, Float ceilingKm) {
      float startAltitudeKm = cell.getStartAltitudeKm();
      if (!(startAltitudeKm < rangeStartKm)) {
         rangeStartKm = startAltitudeKm;
      }

      // stay 50 m below the ceiling, if there is one
      Float limitKm;
      if (ceilingKm != null) {
         limitKm = ceilingKm - 0.05F;
      } else {
         limitKm = null;
      }

      // Float.MAX_VALUE stands in for no ceiling, so only the cell end and range end bound the
      // segment.
      float segmentEnd = Math.min(cell.getEndAltitudeKm(), Math.min(rangeEndKm, limitKm != null ? limitKm.floatValue() : Float.MAX_VALUE));
      if (segmentEnd <= 0.0001F + rangeStartKm) {
         return null;
      }

      return new ChartSegment(rangeStartKm, segmentEnd);
   }

   /**
    * Averages the weight property over the cells, each weighted by its overlap in km with the
    * range. Cells overlapping by 0.0001 km or less are ignored. Example: 2.0 over 0.05 km and 4.0
    * over 0.15 km give 0.7 / 0.2 = 3.5.
    */
   public static final float weightedAverage(ArrayList cells, float rangeStartKm, float rangeEndKm, KProperty1 weight) {
      float totalWeight = 0.0F;
      float weighted = 0.0F;

      for (Object item : cells) {
         ThermicForecastCell cell = (ThermicForecastCell) item;
         float overlapStart = Math.max(cell.getStartAltitudeKm(), rangeStartKm);
         float overlap = Math.min(cell.getEndAltitudeKm(), rangeEndKm) - overlapStart;
         if (overlap < 0.0F) {
            overlap = 0.0F;
         }

         if (overlap > 0.0001F) {
            weighted += ((Number) weight.get(cell)).floatValue() * overlap;
            totalWeight += overlap;
         }
      }

      // Returns 0 instead of dividing by zero when no cell overlaps the range.
      if (totalWeight <= 0.0001F) {
         return 0.0F;
      }

      return weighted / totalWeight;
   }
}
