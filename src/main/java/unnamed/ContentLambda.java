/*
 * Provides a two-argument function that Compose calls with a composer and change flags, and
 * chooses what to emit by the kind fixed at construction. Each constructor fills only the fields
 * its kinds read: the content lambda for the column and box branches, the activity for kind 10,
 * and the full ListContent argument set for kind 1. The column and box branches follow the same
 * sequence. Each does a skip check, starts a reusable node, creates or reuses it, and sets the
 * measure policy, locals, key hash and modifier. It then runs the content and ends the node.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import com.sydafen.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of two layouts around content: kind 0 builds a column, and any other kind builds a
 * box tagged "Container". Kind 1 holds every argument to ListContent.render so the same call can
 * be made again with identical inputs. Kind 10 is the app's root content (AppRoot) for the
 * activity.
 */
public final class ContentLambda implements Function2 {
    /**
     * Fixed at construction and read once per invoke to pick the branch.
     */
    public final int kind;
    /**
     * Read only by kind 0 and the box branch. It stays null for instances built with the activity
     * or ListContent constructors, so those instances must not carry a kind that reaches these
     * branches.
     */
    public ComposableLambda content;
    /**
     * Set only by the activity constructor. Kind 10 reads it and its databaseErrorManager.
     */
    public MainActivity activity;

    public Modifier modifier;
    public LazyListState state;
    public PaddingValues errorState;
    public boolean enabled;
    public FlingBehavior shape;
    public boolean offset;
    public OverscrollEffect colors;
    public Alignment.Horizontal maximumNumber;
    public Arrangement.Vertical message;
    public Alignment.Vertical colorRanges;
    public Arrangement.Horizontal density;
    public ChartDrawable function;
    /**
     * These are the change and default flags captured from the original ListContent call. Each
     * kind 1 invoke replays them.
     */
    public int changed;
    public int changedExtra;
    public int defaults;

    public ContentLambda(ComposableLambda content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    public ContentLambda(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Hard-codes kind 1, so this is the only constructor that can produce the ListContent branch.
     */
    public ContentLambda(
      Modifier modifier,
      LazyListState state,
      PaddingValues errorState,
      boolean enabled,
      FlingBehavior shape,
      boolean offset,
      OverscrollEffect colors,
      Alignment.Horizontal maximumNumber,
      Arrangement.Vertical message,
      Alignment.Vertical colorRanges,
      Arrangement.Horizontal density,
      ChartDrawable function,
      int changed,
      int changedExtra,
      int defaults) {
        this.kind = 1;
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
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposableLambda content = this.content;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Any kind other than 0, 1 and 10 takes the box branch. o must be the composer and o2 a Number,
        // or the casts throw.
        switch (kind) {
            case 10:
                // Passes 0 as the changed flags. The activity must be non-null, which only the
                // activity constructor guarantees.
                AppRootKt.AppRoot(activity, activity.databaseErrorManager, (Composer) o, 0);
                return Unit.INSTANCE;
            case 1:
                Composer context = (Composer) o;
                ((Integer) o2).getClass();
                // Setting the low bit of the stored flags sets the force bit, the same bit the
                // other branches pass to shouldExecute, so the replayed render does not skip.
                // updateChangedFlags then adjusts both words before they are passed on.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updatedChangedExtra = RecomposeScopeImplKt.updateChangedFlags(this.changedExtra);
                ListContent.render(modifier, state, errorState, enabled, shape, offset, colors, maximumNumber, message, colorRanges, density, function, context, updatedChanged, updatedChangedExtra, defaults);
                return Unit.INSTANCE;
            case 0:
                unnamed.Composer composer = unnamed.Composer.of(o);
                int intValue = ((Number) o2).intValue();
                // The body runs unless the low two bits equal 2 with the force bit clear. For
                // example, intValue 2 takes skipToGroupEnd, while 0 or 3 runs the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(CollectionUtils.arrangementTop,
                            Alignments.start, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                    Modifier resolveModifier = ConvertUtil.resolveModifier(composer, modifierCompanion);
                    Function0 nodeConstructor = ComposeUi.nodeConstructor;
                    composer.startReusableNode();
                    // A new node is created only on the first composition at this position.
                    // Otherwise the node already in the tree is reused and only updated below.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUi.setMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeUi.setLocalValues, localValues);
                    Function2 keyHashSetter = ComposeUi.setKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs, so an unchanged hash costs no update on recomposition.
                    if (!composer.inserting && ColorFactory.areEqual(composer.rememberedValue(), keyHash)) {
                    } else {
                        DrawContextUtils.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(composer, ComposeUi.setModifier, resolveModifier);
                    Integer num = 6;
                    // Content runs between startReusableNode and endNode, so whatever it emits
                    // becomes children of this column. The value 6 is passed as its change flags.
                    content.invoke(ColumnScopeInstance.INSTANCE, composer, num);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:

                // Unlike kind 0, this branch casts o directly to the Compose Composer and later
                // calls content with only the composer and 0, without a layout scope.
                Composer composer2 = (Composer) o;
                int intValue2 = ((Number) o2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The tag is applied before resolveModifier, so the box node receives the
                    // tagged modifier.
                    Modifier modifier = CollectionUtils.withTag(modifierCompanion, "Container");
                    MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.boxDefault, true);
                    int keyHash2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap localValues2 = composer2.getCurrentCompositionLocalMap();
                    Modifier resolveModifier2 = ConvertUtil.resolveModifier(composer2, modifier);
                    Function0 nodeConstructor2 = ComposeUi.nodeConstructor;

                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeConstructor2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, ComposeUi.setMeasurePolicy, measurePolicy2);
                    Updater.set(composer2, ComposeUi.setLocalValues, localValues2);
                    Function2 keyHashSetter2 = ComposeUi.setKeyHash;
                    if (!composer2.getInserting() && ColorFactory.areEqual(composer2.rememberedValue(), keyHash2)) {
                    } else {
                        DrawContextUtils.applyKeyHash(keyHash2, composer2, keyHash2, keyHashSetter2);
                    }
                    Updater.set(composer2, ComposeUi.setModifier, resolveModifier2);
                    content.invoke(composer2, 0);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
