/*
 * Packs one of eight callbacks into a single ChartDrawable: invoke switches on kind and casts the
 * four captured fields, plus its argument, to the types that branch expects. Kinds 0, 2 and 6 run
 * on each step of a drag animation, compare the scope's offset with a tracked value and halt the
 * animation by clearing animating and stopping onEnd. Kind 3 drives a group of timed animation
 * items from a frame time. Kind 5 pushes map settings onto a map view and its overlay views. Kinds
 * 1, 4 and 7 set up a binding, a factory or a launch, and most branches return UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

public final class CapturedCallback implements ChartDrawable {
   /**
    * The captured slots are untyped, and which object each holds depends on kind; invoke casts
    * them, so a slot of the wrong type fails with ClassCastException only when invoked.
    */
   public final Object first;
   // Selects which behaviour invoke runs with the captured values.
   public final int kind;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Fixes kind 7 and stores the flag in fourth rather than first, matching the slots case 7
    * reads.
    */
   public CapturedCallback(Flag flag, Launcher launcher, Target target, Bundle bundle) {
      this.kind = 7;
      this.fourth = flag;
      this.first = launcher;
      this.second = target;
      this.third = bundle;
   }

   public CapturedCallback(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch(this.kind) {
      case 0: {
         Adjuster adjuster = (Adjuster)this.first;
         Sink sink = (Sink)this.second;
         ChartDrawable callback = (ChartDrawable)this.third;
         Flag flag = (Flag)this.fourth;
         DragScope scope = (DragScope)arg;
         MathUtils.bind(scope, adjuster.store);
         StateCell offset = scope.offset;
         // When adjust changes the offset, the corrected value is written to both the store and
         // the sink, the callback runs, the animation is stopped and flag.done is set; when the
         // value is unchanged, only the callback runs.
         Object adjusted = Adjuster.adjust(adjuster, offset.getValue());
         if (!ColorFactory.equal(adjusted, offset.getValue())) {
            adjuster.store.state.setValue(adjusted);
            sink.state.setValue(adjusted);
            if (callback != null) {
               callback.invoke(adjuster);
            }

            scope.animating.setValue(false);
            scope.onEnd.stop();
            flag.done = true;
         } else if (callback != null) {
            callback.invoke(adjuster);
         }

         result = UnitValue.INSTANCE;
         break;
      }
      case 1: {
         Gate gate = (Gate)this.first;
         Holder holder = (Holder)this.second;
         Key key = (Key)this.third;
         Owner owner = (Owner)this.fourth;
         // Nothing is bound while the gate is closed, yet ContinueSignal(1) is returned either
         // way.
         if (gate.isOpen()) {
            Environment environment = gate.environment;
            Callback listenerA = gate.listenerA;
            Callback listenerB = gate.listenerB;
            Frame frame = new Frame();
            Wrapper wrapper = new Wrapper(environment, listenerA, frame, 18);
            Binder binder = holder.binder;
            binder.bind(key, owner, wrapper, listenerB);
            Binding binding = new Binding(holder, binder);
            holder.slot.set(binding);
            // The same binding goes into holder.slot, into the frame handed to the wrapper, and
            // into gate.job; the frame is only filled after bind returns.
            frame.value = binding;
            gate.job = binding;
         }

         result = new ContinueSignal(1);
         break;
      }
      case 2: {
         Tracker tracker = (Tracker)this.first;
         Easing easing = (Easing)this.second;
         Tracker velocityTracker = (Tracker)this.third;
         DragScope scope = (DragScope)arg;
         // The delta since the last step is eased; tracker.last then follows the raw offset, and
         // the second tracker records the scope's velocity converted back to a float.
         float delta = ((Number)scope.offset.getValue()).floatValue() - tracker.last;
         float adjusted = easing.adjust(delta);
         tracker.last = ((Number)scope.offset.getValue()).floatValue();
         velocityTracker.last = ((Number)scope.converter.fromVector.invoke(scope.velocityVector)).floatValue();
         // Stops once easing has altered the delta by more than half a unit: with last 100 and
         // offset 110 the delta is 10, and an eased 9.2 differs by 0.8, so the animation ends.
         if (Math.abs(delta - adjusted) > 0.5F) {
            scope.animating.setValue(false);
            scope.onEnd.stop();
         }

         result = UnitValue.INSTANCE;
         break;
      }
      case 3: {
         ValueState selection = (Selection)this.first;
         Animation animation = (Animation)this.second;
         Tracker tracker = (Tracker)this.third;
         ScopeHolder scope = (ScopeHolder)this.fourth;
         long frameNanos = (Long)arg;
         ValueState override = (ValueState)selection.getValue();
         // A non-null override state supplies the clock instead of the frame time.
         long now = override != null ? ((Number)override.getValue()).longValue() : frameNanos;
         long startNanos = animation.startNanos;
         Group group = animation.group;
         // Long.MIN_VALUE marks an animation not yet started; a change in duration scale also
         // restarts it, re-flagging each item so that its start offset is taken again.
         if (startNanos == Long.MIN_VALUE || tracker.last != MathUtils.durationScale(scope.context())) {
            animation.startNanos = frameNanos;
            Object[] items = group.items;
            int count = group.count;

            for(int index = 0; index < count; ++index) {
               ((Item)items[index]).reset = true;
            }

            tracker.last = MathUtils.durationScale(scope.context());
         }

         float scale = tracker.last;
         // A zero scale skips timing: each item jumps to its spec's target value, and running is
         // left as it was.
         if (scale == 0.0F) {
            Object[] items = group.items;
            int count = group.count;

            for(int index = 0; index < count; ++index) {
               Item item = (Item)items[index];
               Object target = item.spec.targetValue;
               item.valueState.setValue(target);
               item.reset = true;
            }
         } else {
            // Elapsed time is divided by the scale: 1,000,000 ns elapsed at scale 2 gives a play
            // time of 500,000.
            long playTime = (long)((now - animation.startNanos) / scale);
            Object[] items = group.items;
            int count = group.count;
            boolean allFinished = true;

            for(int index = 0; index < count; ++index) {
               Item item = (Item)items[index];
               if (!item.finished) {
                  item.tracker.flag.setValue(false);
                  if (item.reset) {
                     item.reset = false;
                     // A reset item starts its own clock at the current play time, so its itemTime
                     // begins at 0.
                     item.startOffset = playTime;
                  }

                  long itemTime = playTime - item.startOffset;
                  Object value = item.spec.valueAt(itemTime);
                  item.valueState.setValue(value);
                  item.finished = item.spec.isFinished(itemTime);
               }

               if (!item.finished) {
                  allFinished = false;
               }
            }

            // running stays true while any item is unfinished.
            animation.running.setValue(!allFinished);
         }

         result = UnitValue.INSTANCE;
         break;
      }
      case 4: {
         Builder builder = (Builder)this.first;
         Source source = (Source)this.second;
         Provider provider = (Provider)this.third;
         Config config = (Config)this.fourth;
         // The factory is set on the builder before the builder is wrapped in the returned
         // PendingResult.
         builder.factory = new Factory(source, provider, config);
         result = new PendingResult(10, builder);
         break;
      }
      case 5: {
         Animator animator = (Animator)this.first;
         Range zoomRange = (Range)this.second;
         Range pitchRange = (Range)this.third;
         MapSettings settings = (MapSettings)this.fourth;
         MapContext mapContext = (MapContext)arg;
         animator.apply(mapContext);
         double minZoom = ((Number)zoomRange.start()).floatValue();
         org.maplibre.android.maps.f map = mapContext.map;
         org.maplibre.android.maps.n transform = map.d;
         Layout layout = map.b;
         transform.j(minZoom);
         double maxZoom = ((Number)zoomRange.end()).floatValue();
         transform = map.d;
         transform.h(maxZoom);
         transform.i(((Number)pitchRange.start()).floatValue());
         transform.g(((Number)pitchRange.end()).floatValue());
         Spec spec = settings.spec;
         org.maplibre.android.maps.j mapView = mapContext.mapView;
         Context viewContext = mapView.getContext();
         Display display;
         // Context.getDisplay exists from API 30; older releases fall back to the window service's
         // default display.
         if (Build.VERSION.SDK_INT >= 30) {
            display = viewContext.getDisplay();
         } else {
            Object service = viewContext.getSystemService("window");
            display = ((WindowManager)service).getDefaultDisplay();
         }

         float refreshRate;
         if (display != null) {
            refreshRate = display.getRefreshRate();
         } else {
            refreshRate = 0.0F;
         }

         // A missing display gives a refresh rate of 0, which is rounded and passed on as the
         // frame cap.
         mapView.setMaximumFps(Rounding.roundToInt(refreshRate));
         map.f(spec.source);
         Style style = settings.style;
         layout.haloColor = style.haloColor;
         layout.haloWidth = style.haloWidth;
         layout.textColor = style.textColor;
         layout.textSize = style.textSize;
         layout.textFont = style.textFont;
         layout.textOpacity = style.textOpacity;
         Insets insets = settings.insets;
         Spacing spacing = insets.spacing;
         layout.setIconOffset(insets.iconOffset);
         // Each overlay view takes its gravity from its own alignment and the context's layout
         // direction; views that are null are skipped.
         int iconGravity = AlignmentUtils.alignment(insets.iconAlignment, mapContext.direction);
         View icon = layout.icon;
         if (icon != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)icon.getLayoutParams();
            params.gravity = iconGravity;
            icon.setLayoutParams(params);
         }

         layout.setTextOffset(insets.textOffset);
         int shieldGravity = AlignmentUtils.alignment(insets.shieldAlignment, mapContext.direction);
         View shield = layout.shield;
         if (shield != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)shield.getLayoutParams();
            params.gravity = shieldGravity;
            shield.setLayoutParams(params);
         }

         layout.setShieldOffset(insets.shieldOffset);
         int labelGravity = AlignmentUtils.alignment(insets.labelAlignment, mapContext.direction);
         View label = layout.label;
         if (label != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)label.getLayoutParams();
            params.gravity = labelGravity;
            label.setLayoutParams(params);
         }

         Container container = mapContext.container;
         boolean markerEnabled = insets.markerEnabled;
         View markerView = (MarkerView)container.markerView;
         markerView.setEnabled(markerEnabled);
         // 0 and 8 are View.VISIBLE and View.GONE, so a disabled marker also takes no space.
         markerView.setVisibility(markerEnabled ? 0 : 8);
         Decoration decoration = insets.decoration;
         container.decoration = decoration;
         container.spacing = spacing;
         // Decoration and spacing are both assigned before refresh is called.
         container.refresh();
         ScreenDensity density = mapContext.density;
         float leftPadding = spacing.left(mapContext.direction);
         // Each side's spacing is clamped at zero, has 8 added and is converted by the density: a
         // left spacing of -4 becomes 8 and one of 12 becomes 20 before roundToPx.
         int leftPx = density.roundToPx((leftPadding < 0.0F ? 0.0F : leftPadding) + 8.0F);
         float topPadding = spacing.top();
         int topPx = density.roundToPx((topPadding < 0.0F ? 0.0F : topPadding) + 8.0F);
         float rightPadding = spacing.right(mapContext.direction);
         int rightPx = density.roundToPx((rightPadding < 0.0F ? 0.0F : rightPadding) + 8.0F);
         float bottomPadding = spacing.bottom();
         int bottomPx = density.roundToPx((bottomPadding < 0.0F ? 0.0F : bottomPadding) + 8.0F);
         // The same four pixel paddings place the shield, the icon and the label, each with its
         // own offset.
         ImageView shieldImage = layout.shield;
         if (shieldImage != null) {
            Layout.place(leftPx, topPx, rightPx, bottomPx, shieldImage, layout.shieldOffset);
         }

         ImageView iconImage = layout.icon;
         if (iconImage != null) {
            Layout.place(leftPx, topPx, rightPx, bottomPx, iconImage, layout.iconOffset);
         }

         LabelView labelView = layout.label;
         if (labelView != null) {
            Layout.place(leftPx, topPx, rightPx, bottomPx, labelView, layout.textOffset);
         }

         result = UnitValue.INSTANCE;
         break;
      }
      case 6: {
         Tracker tracker = (Tracker)this.first;
         Decay decay = (Decay)this.second;
         MotionState state = (MotionState)this.third;
         StopCondition condition = (StopCondition)this.fourth;
         DragScope scope = (DragScope)arg;
         StateCell offset = scope.offset;
         CancelHandle onEnd = scope.onEnd;
         StateCell animating = scope.animating;
         // The delta is passed to decay.consume; if both the delta and its unconsumed remainder
         // pass isInvalid's check, the animation stops at once without advancing tracker.last.
         float delta = ((Number)offset.getValue()).floatValue() - tracker.last;
         if (!NumberUtils.isInvalid(delta)) {
            if (!NumberUtils.isInvalid(delta - decay.consume(state, delta))) {
               animating.setValue(false);
               onEnd.stop();
               result = UnitValue.INSTANCE;
               break;
            }

            // Reached only when the remainder is invalid; tracker.last then advances by the full
            // delta.
            tracker.last += delta;
         }

         // The stop condition is tested on every step that did not stop above, including steps
         // whose delta is invalid.
         if ((Boolean)condition.test(tracker.last)) {
            animating.setValue(false);
            onEnd.stop();
         }

         result = UnitValue.INSTANCE;
         break;
      }
      case 7: {
         Flag flag = (Flag)this.fourth;
         Launcher launcher = (Launcher)this.first;
         Target target = (Target)this.second;
         Bundle bundle = (Bundle)this.third;
         Options options = (Options)arg;
         // flag.done is set before launch, so it is already true while the launch runs.
         flag.done = true;
         launcher.launch(target, bundle, options, Unit2.INSTANCE);
         result = UnitValue.INSTANCE;
         break;
      }
      }

      return result;
   }
}
