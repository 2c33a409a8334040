/*
 * Renders one of nine Compose bodies from a single Function3, chosen by mode in invoke: a lazy
 * item subcomposed with prefetch support, a labeled context-menu item, a launch-site detail
 * column, a forecast-model picker entry, four exposed-dropdown menus, and a selection modifier.
 * The four generic fields hold captures that each body casts to its own types, so the mode and the
 * argument order given to a constructor must match what that body reads. Every body takes the
 * composer from arg2 and keeps lambdas and state in remembered slots keyed on the captures. Most
 * bodies read arg3 as change flags. All return Unit except the modifier mode, which returns a
 * Modifier.
 */
package unnamed;

import android.view.View;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchStateKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.sydafen.R;
import com.sydafen.model.ForecastModel;
import com.sydafen.model.LaunchSiteOrientation;
import com.sydafen.model.ParaglidingLaunchSite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda shared by several screens; {@link #mode} selects which body is rendered.
 */
public final class ComposeRenderer implements Function3 {
   /**
    * Picks the body in invoke. The values 0 to 7 have their own cases, and any other value falls
    * through to renderSelectionModifier.
    */
   public final int mode;
   /**
    * Each capture is cast differently per mode. For example, first is a LazyLayoutPrefetchState in
    * mode 0, a Map in the dropdown modes and a ColorHolder in the default mode, so a wrong pairing
    * only fails at the cast, with a ClassCastException.
    */
   public final Object first;
   public final Object second;
   /**
    * Declared before third, but every constructor assigns the fields by name, so declaration order
    * has no effect.
    */
   public final Object fourth;
   public final Object third;

   /**
    * Fixes mode 1 for renderLabeledContent, which reads the label from first, the content from
    * third and the action from fourth. That body never reads owner, which is kept in second.
    */
   public ComposeRenderer(Function2 label, Object owner, Function3 content, Computation action) {
      this.mode = 1;
      this.first = label;
      this.second = owner;
      this.third = content;
      this.fourth = action;
   }

   /**
    * Receives a scope or receiver in arg1, the composer in arg2 and change flags in arg3, and
    * hands all three unchanged to the body chosen by mode.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      switch (this.mode) {
         case 0:
            return this.renderPrefetchedItem(arg1, arg2, arg3);
         case 1:
            return this.renderLabeledContent(arg1, arg2, arg3);
         case 2:
            return this.renderLaunchSiteDetails(arg1, arg2, arg3);
         case 3:
            return this.renderModelSelector(arg1, arg2, arg3);
         case 4:
            return this.renderDropdownChoiceMenu(arg1, arg2, arg3);
         case 5:
            return this.renderSelectorChoiceMenu(arg1, arg2, arg3);
         case 6:
            return this.renderOptionMenu(arg1, arg2, arg3);
         case 7:
            return this.renderMenuChoiceMenu(arg1, arg2, arg3);
         default:
            return this.renderSelectionModifier(arg1, arg2, arg3);
      }
   }

   /**
    * Hosts an item in a SubcomposeLayoutState backed by a LazyLayoutItemContentFactory and wires
    * in prefetching when a prefetch state is captured. Remembered slots are positional, so the
    * order of rememberedValue calls here must stay the same on every composition, or a slot would
    * be read back as the wrong type.
    */
   private Object renderPrefetchedItem(Object arg1, Object arg2, Object arg3) {
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      LazyLayoutPrefetchState provider = (LazyLayoutPrefetchState)this.first;
      Modifier modifier = (Modifier)this.second;
      Function2 callback = (Function2)this.third;
      MutableState selection = (MutableState)this.fourth;
      SaveableStateHolder item = (SaveableStateHolder)arg1;
      Composer composer = Composer.of(arg2);
      // Created only on the first composition and never rebuilt afterwards, even if a different
      // SaveableStateHolder arrives in arg1 later. The factory also captures a SelectionHandler
      // over the selection state.
      Object placeStateSlot = composer.rememberedValue();
      if (placeStateSlot == empty) {
         placeStateSlot = new LazyLayoutItemContentFactory(item, new SelectionHandler(selection, 11));
         composer.updateRememberedValue(placeStateSlot);
      }

      LazyLayoutItemContentFactory placeState = (LazyLayoutItemContentFactory)placeStateSlot;
      // Depends on placeState, so it must stay after it. The subcompose state keeps the same
      // factory for its whole lifetime.
      Object holderSlot = composer.rememberedValue();
      if (holderSlot == empty) {
         holderSlot = new SubcomposeLayoutState(new Environment(placeState));
         composer.updateRememberedValue(holderSlot);
      }

      SubcomposeLayoutState placeHolder = (SubcomposeLayoutState)holderSlot;
      // With no prefetch state there is no scheduler, no dispatcher and no modifier wrapping. Only
      // an empty group keeps the group structure aligned.
      if (provider != null) {
         composer.startReplaceableGroup(1743490539);
         composer.startReplaceableGroup(887527095);
         PrefetchScheduler scheduler = provider.getPrefetchScheduler$foundation_release();
         // A scheduler supplied by the prefetch state wins. The empty group keeps the same group
         // shape as the other branch.
         if (scheduler != null) {
            composer.startReplaceableGroup(1345554384);
            composer.endReplaceableGroup(false);
         } else {
            composer.startReplaceableGroup(1345603457);
            View view = (View)composer.consume(ViewLocals.view);
            boolean viewChanged = composer.changed(view);
            Object schedulerSlot = composer.rememberedValue();
            // Looked up again when the hosting View changes, so a scheduler is never carried over
            // from a previous view.
            if (viewChanged || schedulerSlot == empty) {
               // Reuse the scheduler stored on the view, or attach a new one.
               PrefetchScheduler viewScheduler = null;
               // The scheduler is stored as a tag on the View, so every composition hosted on the
               // same view shares one AndroidPrefetchScheduler instead of each creating its own.
               Object tag = view.getTag(R.id.compose_prefetch_scheduler);
               if (tag instanceof PrefetchScheduler) {
                  viewScheduler = (PrefetchScheduler)tag;
               }

               if (viewScheduler == null) {
                  viewScheduler = new AndroidPrefetchScheduler(view);
                  view.setTag(R.id.compose_prefetch_scheduler, viewScheduler);
               }

               schedulerSlot = viewScheduler;
               composer.updateRememberedValue(schedulerSlot);
            }

            scheduler = (PrefetchScheduler)schedulerSlot;
            composer.endReplaceableGroup(false);
         }

         // Closes the scheduler group opened at 887527095. The outer group at 1743490539 stays
         // open until the shared close after the else branch.
         composer.endReplaceableGroup(false);
         Object[] keys = new Object[]{provider, placeState, placeHolder, scheduler};
         // Uses the non-short-circuit | so every changed call runs and records its slot. With || a
         // true early result would skip the later calls and shift the slot positions that follow.
         boolean changed = composer.changed(provider) | composer.changedInstance(placeState)
               | composer.changedInstance(placeHolder) | composer.changedInstance(scheduler);
         Object dispatcherSlot = composer.rememberedValue();
         // Rebuilt whenever the prefetch state, factory, subcompose state or scheduler changes, so
         // the dispatcher never holds an outdated one of the four.
         if (changed || dispatcherSlot == empty) {
            ActionDispatcher dispatcher = new ActionDispatcher(provider, placeState, placeHolder, scheduler, 4);
            composer.updateRememberedValue(dispatcher);
            dispatcherSlot = dispatcher;
         }

         ChartDrawable effect = (ChartDrawable)dispatcherSlot;
         Object[] keysCopy = Arrays.copyOf(keys, 4);
         boolean keysChanged = false;
         // Checks the same four keys again, this time for the disposable slot that follows the
         // dispatcher slot.
         for (Object key : keysCopy) {
            keysChanged |= composer.changed(key);
         }

         Object disposableSlot = composer.rememberedValue();
         // Wraps the dispatcher in a new ForecastDisposable only when a key changed or on the
         // first pass. Otherwise the stored one is kept.
         if (keysChanged || disposableSlot == empty) {
            composer.updateRememberedValue(new ForecastDisposable(effect));
         }
      } else {
         // Opens a group that the shared endReplaceableGroup below closes, so both branches leave
         // the group nesting balanced.
         composer.startReplaceableGroup(1737291469);
      }

      composer.endReplaceableGroup(false);
      int prefetchValue = PrefetchConstants.VALUE;
      Modifier itemModifier = modifier;
      // The captured modifier is used as is unless a prefetch state exists and the traversable
      // wrapper returns non-null.
      if (provider != null) {
         Modifier placedModifier = LazyLayoutPrefetchStateKt.traversablePrefetchState(itemModifier, provider);
         if (placedModifier != null) {
            itemModifier = placedModifier;
         }
      }

      // Rebuilds the content wrapper when either the factory or the callback changes. Otherwise
      // the remembered wrapper is reused, so the content lambda identity stays stable across
      // recompositions.
      boolean callbackChanged = composer.changed(placeState) | composer.changed(callback);
      Object wrapperSlot = composer.rememberedValue();
      if (callbackChanged || wrapperSlot == empty) {
         wrapperSlot = new ComposeWrapper(12, placeState, callback);
         composer.updateRememberedValue(wrapperSlot);
      }

      ColorFactory.render(placeHolder, itemModifier, (Function2)wrapperSlot, composer, 8);
      return UnitResult.INSTANCE;
   }

   /**
    * Shows a context-menu item whose text comes from invoking the label lambda with the composer.
    * The colors scope from arg1 decides the skip flags.
    */
   private Object renderLabeledContent(Object arg1, Object arg2, Object arg3) {
      Function2 label = (Function2)this.first;
      Function3 content = (Function3)this.third;
      Computation action = (Computation)this.fourth;
      ContextMenuColors labelSlot = (ContextMenuColors)arg1;
      Composer composer = Composer.of(arg2);
      int flags = (Integer)arg3;
      // When the caller has not set bits 2 or 4 for arg1, they are computed here: 4 if the
      // ContextMenuColors changed since the last composition, otherwise 2.
      if ((flags & 6) == 0) {
         flags |= composer.changed(labelSlot) ? 4 : 2;
      }

      // Skipping is possible only when (flags & 0x13) is 18, meaning arg1 is unchanged (bit 2),
      // bit 16 is set and bit 1 is clear. For example, 2|16 = 18 can skip, while 4|16 = 20 gives
      // 20 & 0x13 = 16 and always executes.
      if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
         String text = (String)label.invoke(composer, 0);
         // A blank label fails a requirement rather than rendering an empty menu item.
         if (StringUtils.isBlank(text)) {
            ErrorLog.failRequirement("Label must not be blank");
         }

         // Moves arg1's change bits into the slot for the colors parameter. For example, flags 4
         // becomes 4 << 6 = 256, which stays inside 0x380.
         ContextMenuUi_androidKt.ContextMenuItem(text, true, labelSlot, null, content, action, composer, flags << 6 & 0x380, 8);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }

   /**
    * Lays out a 16-padded column of launch-site facts with 8 spacing. It shows a header, optional
    * lines for original name, altitude, wind, activities, landing and summary, then the source,
    * coordinates, attribution and action row. arg1 is not read.
    */
   private Object renderLaunchSiteDetails(Object arg1, Object arg2, Object arg3) {
      LaunchSiteHeader header = (LaunchSiteHeader)this.first;
      Computation onPrimaryAction = (Computation)this.second;
      ParaglidingLaunchSite site = (ParaglidingLaunchSite)this.third;
      Computation onSecondaryAction = (Computation)this.fourth;
      Composer composer = Composer.of(arg2);
      int flags = (Integer)arg3;
      // Skippable only when (flags & 0x11) is 16. For example, flags 16 may skip, while 17 forces
      // execution.
      if (!composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
         composer.skipToGroupEnd();
         return UnitResult.INSTANCE;
      }

      Modifier paddedModifier = Modifiers.padding(Modifier.Companion, 16.0F);
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Modifiers.spacedBy(8.0F),
            Alignments.start, composer, 6);
      int keyHash = Long.hashCode(composer.compositeKeyHash);
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier materializedModifier = ConvertUtil.applyModifier(composer, paddedModifier);
      Function0<ComposeUiNode> factory = NodeSetters.constructor;
      // The column node is created only while the composer is inserting. On recomposition the
      // existing node is reused, and the setters below update its measure policy, locals, key hash
      // and modifier.
      composer.startNode();
      if (composer.inserting) {
         composer.createNode(factory);
      } else {
         composer.useNode();
      }

      Updater.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
      Updater.set(composer, NodeSetters.setLocalMap, localMap);
      Updater.setHash(composer, keyHash, NodeSetters.setKeyHash);
      Updater.applyReuse(composer, NodeSetters.onReuse);
      Updater.set(composer, NodeSetters.setModifier, materializedModifier);
      LaunchSiteSheetParts.drawHeader(header.icon, onPrimaryAction, null, composer, 0);
      String originalName = header.originalName;
      // Each optional line pairs two group keys that differ by one, so the present and absent
      // cases are distinct groups and toggling one does not disturb the slots of its neighbours.
      if (originalName == null) {
         composer.startReplaceableGroup(-515992481);
         composer.endReplaceableGroup(false);
      } else {
         composer.startReplaceableGroup(-515992480);
         String originalNameText = StringResources.getFormattedString(R.string.map_launch_site_original_name_format,
               new Object[]{originalName}, composer);
         TextStyle style = composer.consume(TypographyLocal.KEY).getBodyMedium();
         TextKt.text(originalNameText, null, ColorPaletteLocal.onSurfaceVariant(composer.consume(ColorPaletteLocal.KEY)),
               null, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
         composer.endReplaceableGroup(false);
      }

      String sourceText = StringResources.getString(R.string.map_launch_site_source, composer);
      ProvidableCompositionLocal typographyKey = TypographyLocal.KEY;
      TextStyle sourceStyle = ((Typography)composer.consume(typographyKey)).getBodySmall();
      ProvidableCompositionLocal paletteKey = ColorPaletteLocal.KEY;
      TextKt.text(sourceText, null, ColorPaletteLocal.primary((ColorScheme)composer.consume(paletteKey)), null, 0L, null, 0L, null,
            0L, 0, false, 0, 0, sourceStyle, composer, 0, 0, 131066);
      // Shown as a whole number via intValue, which truncates: 1234.9 metres is shown as 1234.
      Number altitudeMeters = site.getAltitudeMeters();
      if (altitudeMeters == null) {
         composer.startReplaceableGroup(-515417152);
         composer.endReplaceableGroup(false);
      } else {
         composer.startReplaceableGroup(-515417151);
         String altitudeText = StringResources.getFormattedString(R.string.map_launch_site_altitude_format,
               new Object[]{altitudeMeters.intValue()}, composer);
         TextStyle style = ((Typography)composer.consume(typographyKey)).getBodyMedium();
         TextKt.text(altitudeText, null, ColorPaletteLocal.onSurfaceVariant((ColorScheme)composer.consume(paletteKey)), null, 0L,
               null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
         composer.endReplaceableGroup(false);
      }

      String windText;
      // Orientations rated 2 or more count as best, and those rated exactly 1 count as possible.
      // Any others are left out, so a site whose orientations are all rated 0 gets no wind line.
      if (!site.getOrientations().isEmpty()) {
         Iterable orientations = site.getOrientations();
         ArrayList bestOrientations = new ArrayList<>();
         for (Object orientation : orientations) {
            if (((LaunchSiteOrientation)orientation).getRating() >= 2) {
               bestOrientations.add(orientation);
            }
         }

         // Maps the best orientations to their directions in list order, keeping duplicates.
         ArrayList bestDirections = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(bestOrientations, 10));
         int bestCount = bestOrientations.size();
         int bestIndex = 0;
         while (bestIndex < bestCount) {
            Object orientation = bestOrientations.get(bestIndex);
            bestIndex++;
            bestDirections.add(((LaunchSiteOrientation)orientation).getDirection());
         }

         Iterable allOrientations = site.getOrientations();
         ArrayList possibleOrientations = new ArrayList<>();
         for (Object orientation : allOrientations) {
            if (((LaunchSiteOrientation)orientation).getRating() == 1) {
               possibleOrientations.add(orientation);
            }
         }

         // Same mapping for the possible orientations.
         ArrayList possibleDirections = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(possibleOrientations, 10));
         int possibleCount = possibleOrientations.size();
         int possibleIndex = 0;
         while (possibleIndex < possibleCount) {
            Object orientation = possibleOrientations.get(possibleIndex);
            possibleIndex++;
            possibleDirections.add(((LaunchSiteOrientation)orientation).getDirection());
         }

         // With directions A and C rated 2 and B rated 1, the text is "best A, C; possible B". If
         // only one group is non-empty, its directions are joined without a prefix.
         if (!bestDirections.isEmpty() && !possibleDirections.isEmpty()) {
            windText = "best " + CollectionStrings.joinToString(bestDirections, ", ", null, null, null, 62)
                  + "; possible " + CollectionStrings.joinToString(possibleDirections, ", ", null, null, null, 62);
         } else if (!bestDirections.isEmpty()) {
            windText = CollectionStrings.joinToString(bestDirections, ", ", null, null, null, 62);
         } else if (!possibleDirections.isEmpty()) {
            windText = CollectionStrings.joinToString(possibleDirections, ", ", null, null, null, 62);
         } else {
            windText = null;
         }
      } else {
         windText = null;
      }

      if (windText == null) {
         composer.startReplaceableGroup(-515065302);
         composer.endReplaceableGroup(false);
      } else {
         composer.startReplaceableGroup(-515065301);
         String windLine = StringResources.getFormattedString(R.string.map_launch_site_wind_format,
               new Object[]{windText}, composer);
         TextStyle style = composer.consume(TypographyLocal.KEY).getBodyMedium();
         TextKt.text(windLine, null, ColorPaletteLocal.onSurfaceVariant(composer.consume(ColorPaletteLocal.KEY)), null,
               0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
         composer.endReplaceableGroup(false);
      }

      // An empty activity list is treated the same as none, so no line with an empty value is
      // shown.
      List<String> activities = site.getActivities();
      if (activities.isEmpty()) {
         activities = null;
      }

      if (activities == null) {
         composer.startReplaceableGroup(-514696402);
         composer.endReplaceableGroup(false);
      } else {
         composer.startReplaceableGroup(-514696401);
         String activityLine = StringResources.getFormattedString(R.string.map_launch_site_activity_format,
               new Object[]{CollectionStrings.joinToString(activities, ", ", null, null, null, 62)}, composer);
         TextStyle style = composer.consume(TypographyLocal.KEY).getBodyMedium();
         TextKt.text(activityLine, null, ColorPaletteLocal.onSurfaceVariant(composer.consume(ColorPaletteLocal.KEY)),
               null, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
         composer.endReplaceableGroup(false);
      }

      // A missing landing name omits the line. An empty string would still be shown through the
      // format.
      String landingName = site.getLandingName();
      if (landingName == null) {
         composer.startReplaceableGroup(-514267641);
         composer.endReplaceableGroup(false);
      } else {
         composer.startReplaceableGroup(-514267640);
         String landingLine = StringResources.getFormattedString(R.string.map_launch_site_landing_format,
               new Object[]{landingName}, composer);
         TextStyle style = composer.consume(TypographyLocal.KEY).getBodyMedium();
         TextKt.text(landingLine, null, ColorPaletteLocal.onSurfaceVariant(composer.consume(ColorPaletteLocal.KEY)),
               null, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
         composer.endReplaceableGroup(false);
      }

      // First non-blank of description, weather and flight rules.
      ArrayList texts = ArrayUtils.filterNotNull(new String[]{site.getDescription(), site.getWeather(),
            site.getFlightRules()});
      // Null fields have already been removed, so the index runs only over present texts. Blank
      // ones are skipped, and when every one is blank the candidate ends as null and no summary is
      // shown.
      int textCount = texts.size();
      int textIndex = 0;
      Object candidate;
      do {
         if (textIndex >= textCount) {
            candidate = null;
            break;
         }

         candidate = texts.get(textIndex);
         textIndex++;
      } while (StringUtils.isBlank((String)candidate));

      String summary = (String)candidate;
      // Only texts longer than 220 characters are shortened. A 220-character text is shown
      // unchanged.
      if (summary != null && summary.length() > 220) {
         String truncated = StringUtils.take(220, summary);
         // Drop trailing whitespace.
         CharSequence trimmed = "";
         // If the first 220 characters are all whitespace, the trimmed text stays empty and the
         // summary becomes just "...".
         for (int index = truncated.length() - 1; index >= 0; index--) {
            if (!ConvertUtil.isWhitespace(truncated.charAt(index))) {
               trimmed = truncated.subSequence(0, index + 1);
               break;
            }
         }

         String trimmedText = trimmed.toString();
         char[] endChars = new char[]{'.', ',', ';', ':'};
         // Drop trailing punctuation before appending the ellipsis.
         CharSequence shortened = "";
         // Strips any run of trailing '.', ',', ';' or ':' so that the ellipsis does not follow
         // punctuation. For example, "... strong thermals, " trims to "... strong thermals," and
         // then to "... strong thermals", which becomes "... strong thermals...", so the result is
         // at most 223 characters.
         for (int index = trimmedText.length() - 1; index >= 0; index--) {
            char charAt = trimmedText.charAt(index);
            int match = -1;
            for (int charIndex = 0; charIndex < 4; charIndex++) {
               if (charAt == endChars[charIndex]) {
                  match = charIndex;
                  break;
               }
            }

            if (match < 0) {
               shortened = trimmedText.subSequence(0, index + 1);
               break;
            }
         }

         summary = shortened.toString() + "...";
      }

      if (summary == null) {
         composer.startReplaceableGroup(-513919201);
         composer.endReplaceableGroup(false);
      } else {
         composer.startReplaceableGroup(-513919200);
         TextStyle style = composer.consume(TypographyLocal.KEY).getBodySmall();
         TextKt.text(summary, null, ColorPaletteLocal.onSurfaceVariant(composer.consume(ColorPaletteLocal.KEY)), null,
               0L, null, 0L, null, 0L, 0, false, 3, 0, style, composer, 0, 24576, 114682);
         composer.endReplaceableGroup(false);
      }

      // Locale.US fixes the decimal separator to a dot whatever the device locale, so 46.5 never
      // appears as 46,5.
      String coordinates = String.format(Locale.US,
            StringResources.getString(R.string.coordinates_lat_lon_format, composer),
            Arrays.copyOf(new Object[]{Double.valueOf(site.getLatitude()), Double.valueOf(site.getLongitude())}, 2));
      ProvidableCompositionLocal coordinatesTypographyKey = TypographyLocal.KEY;
      TextStyle coordinatesStyle = ((Typography)composer.consume(coordinatesTypographyKey)).getBodySmall();
      ProvidableCompositionLocal coordinatesPaletteKey = ColorPaletteLocal.KEY;
      TextKt.text(coordinates, null, ColorPaletteLocal.onSurfaceVariant((ColorScheme)composer.consume(coordinatesPaletteKey)), null,
            0L, null, 0L, null, 0L, 0, false, 0, 0, coordinatesStyle, composer, 0, 0, 131066);
      String attribution = StringResources.getString(R.string.map_launch_site_data_attribution, composer);
      // Reuses the typography and palette locals consumed for the coordinates line, but with the
      // label-small style.
      TextStyle attributionStyle = ((Typography)composer.consume(coordinatesTypographyKey)).getLabelSmall();
      TextKt.text(attribution, null, ColorPaletteLocal.onSurfaceVariant((ColorScheme)composer.consume(coordinatesPaletteKey)),
            null, 0L, null, 0L, null, 0L, 0, false, 0, 0, attributionStyle, composer, 0, 0, 131066);
      // The action row receives both callbacks. The primary one was also given to the header at
      // the top.
      LaunchSiteSheetParts.drawActions(onPrimaryAction, onSecondaryAction, null, composer, 0);
      composer.endReplaceableGroup(true);
      return UnitResult.INSTANCE;
   }

   /**
    * Renders one entry of the forecast-model picker, telling it which model is currently selected.
    */
   private Object renderModelSelector(Object arg1, Object arg2, Object arg3) {
      ForecastModel model = (ForecastModel)this.first;
      ForecastModel selectedModel = (ForecastModel)this.second;
      ChartDrawable onSelect = (ChartDrawable)this.third;
      MutableState expanded = (MutableState)this.fourth;
      Composer composer = Composer.of(arg2);
      int flags = (Integer)arg3;
      if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
         // The select lambda is rebuilt when the selection callback or the expanded state changes,
         // so it always closes over the current ones.
         boolean changed = composer.changed(onSelect) | composer.changed(expanded);
         Object selectSlot = composer.rememberedValue();
         if (changed || selectSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            selectSlot = new SuspendBranchContinuation(26, onSelect, expanded);
            composer.updateRememberedValue(selectSlot);
         }

         ModelPickerItem.modelPicker(model, selectedModel, (ChartDrawable)selectSlot, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }

   /**
    * Builds an exposed dropdown: an anchored, full-width text field showing the current choice,
    * and a menu whose visibility follows the expanded state. The other dropdown modes repeat this
    * layout with their own lambdas and group keys.
    */
   private Object renderDropdownChoiceMenu(Object arg1, Object arg2, Object arg3) {
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      Map map = (Map)this.first;
      Enum choice = (Enum)this.second;
      MutableState expanded = (MutableState)this.fourth;
      ChartDrawable onSelect = (ChartDrawable)this.third;
      ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope)arg1;
      Composer composer = Composer.of(arg2);
      int flags = (Integer)arg3;
      if ((flags & 6) == 0) {
         // Bit 8 chooses instance comparison over equality for the scope. The result then sets bit
         // 4 if it changed, or bit 2 if not.
         flags |= ((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
         String label = (String)map.get(choice);
         // A choice missing from the map, or mapped to null, shows its enum constant name instead.
         String text = label == null ? choice.name() : label;
         Modifier fieldModifier = ForecastIcons.fillMaxWidth(DropdownBoxScope.anchor(scope), 1.0F);
         Object changeSlot = composer.rememberedValue();
         // Remembered once with no keys, so the same change handler is reused for the whole
         // lifetime of this call site.
         if (changeSlot == empty) {
            changeSlot = new LabelSpec(5);
            composer.updateRememberedValue(changeSlot);
         }

         FieldComponents.textField(text, (ChartDrawable)changeSlot, fieldModifier, false, true, null, null, null,
               ForecastMapUtils.rememberCachedItem(1834022538, new StateIconLambda(expanded, 8), composer), false, null,
               null, null, false, 0, 0, null, null, composer, 805330992, 0, 8388072);
         // Read from the MutableState during composition, so changing expanded recomposes this
         // body and opens or closes the menu.
         boolean isExpanded = (Boolean)expanded.getValue();
         Object dismissSlot = composer.rememberedValue();
         // The dismiss handler captures the expanded state only on the first composition and is
         // never rebuilt.
         if (dismissSlot == empty) {
            dismissSlot = new SelectionHandler(expanded, 24);
            composer.updateRememberedValue(dismissSlot);
         }

         // Moves the scope's change bits into 0x70 next to the fixed 6. For example, flags 4 gives
         // 6 | 32 = 38.
         DropdownBoxScope.menu(scope, isExpanded, (Computation)dismissSlot, null, null, false, null, 0L, 0.0F,
               ForecastMapUtils.rememberCachedItem(209955601, new ChoiceMenuItems(onSelect, map, expanded, 0), composer),
               composer, 48, 6 | flags << 3 & 0x70);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }

   /**
    * Same flow as renderDropdownChoiceMenu. Only the LabelSpec, StateIconLambda and
    * SelectionHandler ints, the ChoiceMenuItems int and the cache keys differ.
    */
   private Object renderSelectorChoiceMenu(Object arg1, Object arg2, Object arg3) {
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      Map map = (Map)this.first;
      Enum choice = (Enum)this.second;
      MutableState expanded = (MutableState)this.fourth;
      ChartDrawable onSelect = (ChartDrawable)this.third;
      ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope)arg1;
      Composer composer = Composer.of(arg2);
      int flags = (Integer)arg3;
      if ((flags & 6) == 0) {
         flags |= ((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
         String label = (String)map.get(choice);
         String text = label == null ? choice.name() : label;
         Modifier fieldModifier = ForecastIcons.fillMaxWidth(DropdownBoxScope.anchor(scope), 1.0F);
         Object changeSlot = composer.rememberedValue();
         if (changeSlot == empty) {
            changeSlot = new LabelSpec(1);
            composer.updateRememberedValue(changeSlot);
         }

         FieldComponents.textField(text, (ChartDrawable)changeSlot, fieldModifier, false, true, null, null, null,
               ForecastMapUtils.rememberCachedItem(1178255297, new StateIconLambda(expanded, 6), composer), false, null,
               null, null, false, 0, 0, null, null, composer, 805330992, 0, 8388072);
         boolean isExpanded = (Boolean)expanded.getValue();
         Object dismissSlot = composer.rememberedValue();
         if (dismissSlot == empty) {
            dismissSlot = new SelectionHandler(expanded, 26);
            composer.updateRememberedValue(dismissSlot);
         }

         DropdownBoxScope.menu(scope, isExpanded, (Computation)dismissSlot, null, null, false, null, 0L, 0.0F,
               ForecastMapUtils.rememberCachedItem(-476942712, new ChoiceMenuItems(onSelect, map, expanded, 1), composer),
               composer, 48, 6 | flags << 3 & 0x70);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }

   /**
    * Same flow as the map-based menus, but the text comes from the labeler lambda applied to the
    * DataMode rather than from a map lookup with an enum-name fallback.
    */
   private Object renderOptionMenu(Object arg1, Object arg2, Object arg3) {
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      ChartDrawable labeler = (ChartDrawable)this.first;
      DataMode option = (DataMode)this.second;
      MutableState expanded = (MutableState)this.fourth;
      ChartDrawable onSelect = (ChartDrawable)this.third;
      ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope)arg1;
      Composer composer = Composer.of(arg2);
      int flags = (Integer)arg3;
      if ((flags & 6) == 0) {
         // The inverted ternary still gives 4 when the scope changed and 2 when it did not, the
         // same as in the other menus.
         flags |= !((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 2 : 4;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
         String text = (String)labeler.invoke(option);
         Modifier fieldModifier = ForecastIcons.fillMaxWidth(DropdownBoxScope.anchor(scope), 1.0F);
         Object changeSlot = composer.rememberedValue();
         if (changeSlot == empty) {
            changeSlot = new LabelSpec(2);
            composer.updateRememberedValue(changeSlot);
         }

         FieldComponents.textField(text, (ChartDrawable)changeSlot, fieldModifier, false, true, null, null, null,
               ForecastMapUtils.rememberCachedItem(847807810, new StateIconLambda(expanded, 5), composer), false, null,
               null, null, false, 0, 0, null, null, composer, 805330992, 0, 8388072);
         boolean isExpanded = (Boolean)expanded.getValue();
         Object dismissSlot = composer.rememberedValue();
         if (dismissSlot == empty) {
            dismissSlot = new SelectionHandler(expanded, 25);
            composer.updateRememberedValue(dismissSlot);
         }

         // The menu items also get the labeler, so each entry can be labeled the same way as the
         // field text.
         DropdownBoxScope.menu(scope, isExpanded, (Computation)dismissSlot, null, null, false, null, 0L, 0.0F,
               ForecastMapUtils.rememberCachedItem(-807390199, new DataModeMenuItems(onSelect, labeler, expanded, 3), composer),
               composer, 48, 6 | flags << 3 & 0x70);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }

   /**
    * Same flow as renderDropdownChoiceMenu, with its own ints and cache keys.
    */
   private Object renderMenuChoiceMenu(Object arg1, Object arg2, Object arg3) {
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      Map map = (Map)this.first;
      Enum choice = (Enum)this.second;
      MutableState expanded = (MutableState)this.fourth;
      ChartDrawable onSelect = (ChartDrawable)this.third;
      ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope)arg1;
      Composer composer = Composer.of(arg2);
      int flags = (Integer)arg3;
      if ((flags & 6) == 0) {
         flags |= ((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
         String label = (String)map.get(choice);
         String text = label == null ? choice.name() : label;
         Modifier fieldModifier = ForecastIcons.fillMaxWidth(DropdownBoxScope.anchor(scope), 1.0F);
         Object changeSlot = composer.rememberedValue();
         if (changeSlot == empty) {
            changeSlot = new LabelSpec(4);
            composer.updateRememberedValue(changeSlot);
         }

         FieldComponents.textField(text, (ChartDrawable)changeSlot, fieldModifier, false, true, null, null, null,
               ForecastMapUtils.rememberCachedItem(517360323, new StateIconLambda(expanded, 7), composer), false, null,
               null, null, false, 0, 0, null, null, composer, 805330992, 0, 8388072);
         boolean isExpanded = (Boolean)expanded.getValue();
         Object dismissSlot = composer.rememberedValue();
         if (dismissSlot == empty) {
            dismissSlot = new SelectionHandler(expanded, 27);
            composer.updateRememberedValue(dismissSlot);
         }

         DropdownBoxScope.menu(scope, isExpanded, (Computation)dismissSlot, null, null, false, null, 0L, 0.0F,
               ForecastMapUtils.rememberCachedItem(-1137837686, new ChoiceMenuItems(onSelect, map, expanded, 2), composer),
               composer, 48, 6 | flags << 3 & 0x70);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }

   /**
    * Returns a modifier for a text field. The extra selection behaviour is added only when the
    * window is focused, the selectable is active, the selection is collapsed and the color is
    * specified. In every other case the result is Modifier.Companion, and the modifier passed in
    * arg1 is not used.
    */
   private Object renderSelectionModifier(Object arg1, Object arg2, Object arg3) {
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      Modifier result = Modifier.Companion;
      ColorHolder color = (ColorHolder)this.first;
      SelectableState selectable = (SelectableState)this.second;
      FieldValue value = (FieldValue)this.third;
      long selection = value.selection;
      TextLayoutState layoutState = (TextLayoutState)this.fourth;
      Modifier modifier = (Modifier)arg1;
      Composer composer = Composer.of(arg2);
      composer.startReplaceableGroup(-84507373);
      // The HandleState is rebuilt whenever this boolean composition local flips, so its value
      // always matches the current setting.
      boolean flag = (Boolean)composer.consume(CompositionLocals.booleanSetting);
      boolean flagChanged = composer.changedFlag(flag);
      Object handleSlot = composer.rememberedValue();
      if (flagChanged || handleSlot == empty) {
         handleSlot = new HandleState(flag);
         composer.updateRememberedValue(handleSlot);
      }

      HandleState handleState = (HandleState)handleSlot;
      // 16L marks an unspecified color.
      boolean colorSpecified = color.value != 16L;
      if (composer.consume(CompositionLocals.windowInfo).isWindowFocused()
            && selectable.isActive() && RangeValue.isCollapsed(selection) && colorSpecified) {
         composer.startReplaceableGroup(-707487962);
         RichText text = value.text;
         RangeValue range = new RangeValue(selection);
         boolean handleChanged = composer.changedInstance(handleState);
         Object effectSlot = composer.rememberedValue();
         if (handleChanged || effectSlot == empty) {
            effectSlot = new CoroutineBlock(handleState, null, 18);
            composer.updateRememberedValue(effectSlot);
         }

         // The launched coroutine is keyed on the text and the selection range, so editing the
         // text or moving the cursor restarts it.
         Effects.launched(text, range, (Function2)effectSlot, composer);
         // Rebuilds the modifier lambda when any of its five captures changes, again using | so
         // every changed call records its slot.
         boolean changed = composer.changedInstance(handleState) | composer.changedInstance(layoutState)
               | composer.changed(value) | composer.changedInstance(selectable) | composer.changed(color);
         Object modifierSlot = composer.rememberedValue();
         if (changed || modifierSlot == empty) {
            modifierSlot = new ModifierLambda(handleState, layoutState, value, selectable, color, 4);
            composer.updateRememberedValue(modifierSlot);
         }

         result = Modifiers.composed(modifier, (ChartDrawable)modifierSlot);
         composer.endReplaceableGroup(false);
      } else {
         composer.startReplaceableGroup(-705473241);
         composer.endReplaceableGroup(false);
      }

      composer.endReplaceableGroup(false);
      return result;
   }

   /**
    * Used by the dropdown modes. The parameter order differs from the field order: expanded goes
    * to fourth and onSelect goes to third, which matches how those bodies read them.
    */
   public ComposeRenderer(Object first, Enum choice, MutableState expanded, ChartDrawable onSelect, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = choice;
      this.fourth = expanded;
      this.third = onSelect;
   }

   /**
    * General constructor for the remaining modes. The captures are stored in field order.
    */
   public ComposeRenderer(Object first, Object second, Object third, Object fourth, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
}
