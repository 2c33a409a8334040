/*
 * Gathers unrelated static helpers: focus searches over a modifier-node tree, keyed ancestor and
 * descendant walks, several Compose pieces (a remembered fling behavior, a selection indicator,
 * lazy item content), SQLite statement and error helpers, serial descriptor builders and small
 * value wrappers. The focus searches call one another recursively. searchFocus and searchNode
 * decide per node by its FocusStatus and hand off to the child collectors and to
 * searchFocusAcross, which tries the parent's other children before searching beyond bounds.
 * Several long values carry a float in the low 32 bits and a type tag above it, which
 * requireSpecifiedUnit and requireSameUnitType check. buildForecastPoint turns a sounding chart
 * and a pressure into one read-out row. The state these helpers share is the cached star vector
 * and LinesConstrainer.last.
 */
package unnamed;

import org.maplibre.compose.expressions.ast.ColorLiteral;
import org.maplibre.compose.expressions.ast.DpLiteral;
import org.maplibre.compose.expressions.ast.EnumLiteral;
import org.maplibre.compose.expressions.value.SymbolAnchor;
import android.database.SQLException;
import android.view.KeyEvent;
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.gestures.DefaultFlingBehavior;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sydafen.data.local.CachedLaunchSiteEntity;
import com.sydafen.data.remote.ParaglidingEarthFeature;
import com.sydafen.data.remote.ParaglidingEarthGeometry;
import com.sydafen.data.remote.ParaglidingEarthLanding;
import com.sydafen.data.remote.ParaglidingEarthProperties;
import com.sydafen.model.LaunchSiteOrientation;
import com.sydafen.model.ParaglidingLaunchSite;

import java.lang.annotation.Annotation;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonClassDiscriminator;
import kotlin.jvm.functions.Function4;
import kotlin.text.MatchResult;
import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.collections.builders.ListBuilder;
import kotlin.reflect.KClass;
import kotlin.collections.EmptyList;

import static unnamed.Thermodynamics.potentialToTemperature;
import static unnamed.Thermodynamics.temperatureToPotential;

/**
 * Every helper is static and needs no instance; release() is the one abstract member, left to
 * subclasses.
 */
public abstract class CurveUtils {
    public static final int NO_INDEX = 0;
    /**
     * Starts null; getFilledStar fills it on the first call and returns the same ImageVector from
     * then on.
     */
    public static ImageVector cachedStar;
    public static final int LEVEL_HIGH = 9;
    public static final int LEVEL_MID = 6;
    public static final int LEVEL_TOP = 10;
    public static final int LEVEL_LOW = 5;

    // ThreadCheckedStatement's misuse errors: androidx.sqlite's SQLiteException with the result code.
    public static final void throwError(int resultCode, String message) {
        androidx.sqlite.SQLite.throwSQLiteException(resultCode, message);
    }

    /**
     * Runs one SQL statement for its effect. It prepares the statement, calls step() once, ignores
     * the result and returns nothing, so a query would produce at most its first row. The
     * statement is closed on both the success path and the failure path through
     * StdlibUtils.closeFinally, which receives the thrown error when there is one.
     */
    public static final void executeStatement(String sql, SQLiteConnection connection) {
        // Dereferencing the connection here throws NullPointerException on a null connection,
        // before any statement is prepared.
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable error) {
            // Rethrows the original error unchanged; the finally block first closes the statement
            // and passes the error along to closeFinally.
            try {
                throw error;
            } finally {
                StdlibUtils.closeFinally(statement, error);
            }
        }
        // Closes on the normal path with no pending error. It is not in a finally block, so the
        // failure path must not reach it; the rethrow above ensures that.
        StdlibUtils.closeFinally(statement, null);
    }

    /**
     * Remembers a fling behavior whose decay spline depends on the current screen density. Two
     * remember slots are read in a fixed order. The first rebuilds the decay spec when the density
     * value changes, and the second rebuilds the DefaultFlingBehavior when that spec object
     * changes. A density change therefore replaces both, while other recompositions reuse both.
     */
    public static DefaultFlingBehavior rememberDensityState(Composer composer) {
        float scale = ScrollableKt.getDefaultScrollMotionDurationScale().getScaleFactor();
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        // Keyed on the float density rather than the Density object, so a new Density instance
        // with the same value keeps the remembered spec.
        boolean densityChanged = composer.changed(density.getDensity());
        Object remembered = composer.rememberedValue();
        // Composer.Companion.getEmpty() marks a slot that was never written; comparing against it
        // is how the first composition is detected for each slot.
        Object empty = Composer.Companion.getEmpty();
        if (densityChanged || remembered == empty) {
            SplineBasedFloatDecayAnimationSpec holder = new SplineBasedFloatDecayAnimationSpec(density);
            remembered = DecayAnimationSpecKt.generateDecayAnimationSpec(holder);
            composer.updateRememberedValue(remembered);
        }
        DecayAnimationSpec densityValue = (DecayAnimationSpec) remembered;
        boolean valueChanged = composer.changed(densityValue);
        Object rememberedState = composer.rememberedValue();
        if (valueChanged || rememberedState == empty) {
            rememberedState = new DefaultFlingBehavior(densityValue, ScrollableKt.getDefaultScrollMotionDurationScale());
            composer.updateRememberedValue(rememberedState);
        }
        return (DefaultFlingBehavior) rememberedState;
    }

    /**
     * Forward one-dimensional focus search from focusNode; it returns the callback's answer for
     * the first node the callback accepts, or false. Along the active path it descends into the
     * focused child first and then moves past it to later siblings. In an inactive subtree a
     * focusable node is offered before its children; otherwise its children are tried in sorted
     * order.
     */
    public static final boolean searchFocus(FocusNode focusNode, FocusCallback callback) {
        FocusStatus status = focusNode.getFocusStatus();
        switch (status) {
            case ActiveParent:
                {
                    // An ActiveParent is expected to have a focused child. If
                    // CanvasHelpers.activeChild finds none, the state is reported through
                    // ErrorLog.illegalState and the search gives up with false.
                    FocusNode child = CanvasHelpers.activeChild(focusNode);
                    if (child != null) {
                        // Searches inside the active child first. Only if nothing there accepts
                        // does searchFocusAcross try the children after it with direction 1, and
                        // then look beyond the parent's bounds.
                        return searchFocus(child, callback) || searchFocusAcross(focusNode, child, 1, callback);
                    }
                    ErrorLog.illegalState("ActiveParent must have a focusedChild");
                    return false;
                }
            case Active:
            case Captured:
                // The focused node itself is not offered again; only its focus descendants are
                // candidates.
                return searchChildrenForward(focusNode, callback);
            case Inactive:
                // Example: an Inactive node with canFocus true is offered to the callback and its
                // children are never searched, even if the callback returns false. With canFocus
                // false, its focus children are tried in sorted order instead.
                if (focusNode.getFocusProperties().canFocus) {
                    return (Boolean) callback.invoke(focusNode);
                }
                return searchChildrenForward(focusNode, callback);
            default:
                // Any other status is treated as impossible and reported through
                // BranchErrors.noBranch.
                BranchErrors.noBranch();
                return false;
        }
    }

    /**
     * Returns a LinesConstrainer for the given layout settings and reuses an existing one when it
     * can. It checks the caller's previous instance first, then the single shared
     * LinesConstrainer.last, and only when neither matches does it create a new one, which then
     * replaces last. A match needs the same layout direction, an equal style after
     * TextStyles.resolveDefaults, the same density value and the very same font resolver instance,
     * compared with ==.
     */
    public static LinesConstrainer obtainLinesConstrainer(LinesConstrainer previous, LayoutDirection direction,
            TextStyle style, Density density, FontFamily.Resolver fontResolver) {
        if (previous != null && direction == previous.layoutDirection
                && TextStyles.resolveDefaults(style, direction).equals(previous.resolvedStyle)
                && density.getDensity() == previous.density.density && fontResolver == previous.fontResolver) {
            return previous;
        }
        LinesConstrainer last = LinesConstrainer.last;
        if (last != null && direction == last.layoutDirection
                && TextStyles.resolveDefaults(style, direction).equals(last.resolvedStyle)
                && density.getDensity() == last.density.density && fontResolver == last.fontResolver) {
            return last;
        }
        // The new instance keeps the resolved style, so later calls can compare against it
        // directly.
        TextStyle resolved = TextStyles.resolveDefaults(style, direction);
        float densityValue = density.getDensity();
        float fontScale = density.getFontScale();
        // Copies the density and font scale into a FixedDensity, so the cached instance holds
        // plain values and does not consult the caller's Density object again.
        FixedDensity fixedDensity = new FixedDensity(densityValue, fontScale);
        // Stores the new instance as the shared last entry; a later caller whose previous does not
        // match gets it back from the second check.
        return LinesConstrainer.last = new LinesConstrainer(direction, resolved, fixedDensity, fontResolver);
    }

    /**
     * Looks for a focus target past sibling in the given direction. It first searches focusNode's
     * other children through searchSiblingFocus. If nothing is found, it asks the owner for the
     * active focus node and runs a FocusSearchAction through CollectionUtils.searchBeyondBounds.
     */
    public static final boolean searchFocusAcross(FocusNode focusNode, FocusNode sibling, int direction,
            FocusCallback callback) {
        if (searchSiblingFocus(focusNode, sibling, direction, callback)) {
            return true;
        }
        FocusNode active = ((FocusOwnerHolder) ((AndroidOwnerView) CollectionUtils.requireOwner(focusNode))
                .getFocusOwner()).activeFocusNode();
        Boolean found = (Boolean) CollectionUtils.searchBeyondBounds(focusNode, direction,
                new FocusSearchAction(active, focusNode, sibling, direction, callback, 0));
        // searchBeyondBounds yields null when it produced no answer, and that case is reported as
        // not found.
        if (found != null) {
            return found;
        }
        return false;
    }

    /**
     * Puts the float's raw bits in the low 32 bits and sets bit 33 above them; 8589934592 is 1L <<
     * 33.
     */
    public static final long packedFloatHigh(float value) {
        return packFloatWithBits(value, 8589934592L);
    }

    /**
     * The double is narrowed to float first, so any precision beyond float is lost. Bit 32 is set
     * as the tag; 4294967296 is 1L << 32.
     */
    public static final long packedDoubleHigh(double value) {
        return packFloatWithBits((float) value, 4294967296L);
    }

    /**
     * The int is converted to a float value, not stored as int bits. Example: 12 becomes 12.0f
     * with bits 0x41400000, giving 0x141400000.
     */
    public static final long packedIntHigh(int value) {
        return packFloatWithBits(value, 4294967296L);
    }

    /**
     * Builds the 24 by 24 filled star once and caches it in cachedStar; later calls return the
     * cached instance.
     */
    public static final ImageVector getFilledStar() {
        ImageVector cached = CurveUtils.cachedStar;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = VectorImageBuilder.create("Filled.Star", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        Brush fill = VectorImageBuilder.solid(ColorAlpha.BLACK);
        PathBuilder path = new PathBuilder();
        // The outline has ten corner points that alternate between inner corners and outer tips,
        // starting at an inner corner and closed back to the start. Relative segments are measured
        // from the previous point: (18.18, 21) moved by (-1.64, -7.03) reaches (16.54, 13.97).
        path.moveTo(12.0F, 17.27F);
        path.lineTo(18.18F, 21.0F);
        path.lineToRelative(-1.64F, -7.03F);
        path.lineTo(22.0F, 9.24F);
        path.lineToRelative(-7.19F, -0.61F);
        path.lineTo(12.0F, 2.0F);
        path.lineTo(9.19F, 8.63F);
        path.lineTo(2.0F, 9.24F);
        path.lineToRelative(5.46F, 4.73F);
        path.lineTo(5.82F, 21.0F);
        path.close();
        VectorImageBuilder.addPath(builder, path.getNodes(), fill, null, 1.0F, 2, 1.0F);
        // Assigns and returns in one expression, so the first caller also receives the instance
        // that is now cached.
        return CurveUtils.cachedStar = builder.build();
    }

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
    public static boolean isNotContinuationByte(byte value) {
        // Returns true for ASCII bytes (0..127) and for lead bytes (-64..-1 as signed). Example:
        // 0xC3 is -61, so the result is true; 0xA9 is -87, so the result is false.
        return value > -65;
    }

    /**
     * Packs first into the high 32 bits and second into the low 32 bits. Raw bits are used, so NaN
     * payloads and negative zero are kept exactly as given.
     */
    public static final FloatOffset packFloatPairToValue(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The low word is masked with 0xffffffffL because a negative float's int bits would
        // otherwise sign-extend over the high word. For example, -1.0f is 0xBF800000, and without
        // the mask every upper bit would be set.
        long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
        // A packed value that samePacked treats as equal to 0L returns the shared ZERO instance
        // instead of allocating a new one.
        if (PackedOffsets.samePacked(packed, 0L)) {
            return FloatOffset.ZERO;
        }
        return new FloatOffset(packed);
    }

    /**
     * ORs bits into the high part of the float's raw bit pattern. bits is expected to leave the
     * low 32 bits clear, since any low bit it sets would merge into the float.
     */
    public static final long packFloatWithBits(float value, long bits) {
        // Masking prevents sign extension. For -2.0f (0xC0000000) the int is negative and would
        // otherwise fill bits 32..63, hiding the tag in bits.
        long packed = bits | Float.floatToRawIntBits(value) & 0xffffffffL;
        UnitTypes[] types = Units.TYPES;
        return packed;
    }

    /**
     * Backward counterpart of searchChildrenForward. It collects focusNode's nearest focus
     * descendants, sorts them with DescendingComparator and tries them from the last to the first
     * with searchNode, returning true on the first one accepted. Each branch stops at its first
     * node carrying the 0x400 kind bit, so focus nodes nested under another focus node are not
     * collected here; they are reached later when searchNode recurses into that node.
     */
    public static final boolean searchChildrenReverse(FocusNode focusNode, FocusCallback callback) {
        // Holds the collected candidates; it starts with room for 16 and grows on demand.
        Object[] children = new FocusNode[16];
        // Failure is reported through Assertions.fail; the walk still proceeds if that call
        // returns.
        if (!focusNode.node.isAttached) {
            Assertions.fail("visitChildren called on an unattached node");
        }
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode self = focusNode.node;
        ModifierNode firstChild = self.child;
        // A node with no next node in its own chain starts from whatever
        // CollectionUtils.addChildren pushes for it; otherwise the walk starts from the next node
        // in the chain.
        if (firstChild == null) {
            CollectionUtils.addChildren(stack, self);
        } else {
            stack.add(firstChild);
        }
        int count = 0;
        // Depth-first walk with an explicit stack. If a popped entry has no 0x400 bit in its
        // aggregateChildKindSet, only its children are pushed. Otherwise its chain is scanned for
        // the first node that has the bit.
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.removeAt(size);
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                CollectionUtils.addChildren(stack, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    NodeStack pending = null;
                    while (current != null) {
                        // A FocusNode is appended. Reaching one ends this branch, because the
                        // break below leaves the chain after the first matching node.
                        if (current instanceof FocusNode) {
                            FocusNode found = (FocusNode) current;
                            int newCount = count + 1;
                            // Growth doubles the capacity: the 17th candidate turns 16 slots into
                            // max(17, 32) = 32.
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = found;
                            count = newCount;
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                            ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                            int matches = 0;
                            // With exactly one matching delegate, that delegate becomes current
                            // and is examined directly. With more, every match goes to pending and
                            // is popped one at a time. Example: if delegates X and Z both match, X
                            // is first set as current, then moved to pending alongside Z when Z
                            // matches.
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new NodeStack(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            pending.add(current);
                                            current = null;
                                        }
                                        pending.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        // Takes the next node waiting in pending; a null result ends the
                        // processing of this chain.
                        current = CollectionUtils.popOrNull(pending);
                    }
                    break;
                }
            }
        }
        // Sorts in place over the first count entries only; the unused tail of the array is left
        // alone.
        Arrays.sort(children, 0, count, DescendingComparator.INSTANCE);
        int index = count - 1;
        if (index < children.length) {
            // Walks from the last sorted candidate down to the first. Ineligible candidates are
            // skipped and do not stop the search.
            for (; index >= 0; index--) {
                FocusNode candidate = (FocusNode) children[index];
                if (CanvasHelpers.isEligible(candidate) && searchNode(candidate, callback)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the nearest focus descendants exactly as searchChildrenReverse does. It then tries
     * them in sorted order from first to last with searchFocus and stops at the first one that
     * accepts.
     */
    public static final boolean searchChildrenForward(FocusNode focusNode, FocusCallback callback) {
        Object[] children = new FocusNode[16];
        if (!focusNode.node.isAttached) {
            Assertions.fail("visitChildren called on an unattached node");
        }
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode self = focusNode.node;
        ModifierNode firstChild = self.child;
        if (firstChild == null) {
            CollectionUtils.addChildren(stack, self);
        } else {
            stack.add(firstChild);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.removeAt(size);
            // An entry whose aggregate set lacks the 0x400 bit is not scanned itself; only its
            // children are pushed.
            if ((current.aggregateChildKindSet & 0x400) == 0) {
                CollectionUtils.addChildren(stack, current);
                continue;
            }
            for (; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    NodeStack pending = null;
                    while (current != null) {
                        if (current instanceof FocusNode) {
                            FocusNode found = (FocusNode) current;
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = found;
                            count = newCount;
                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                            ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new NodeStack(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            pending.add(current);
                                            current = null;
                                        }
                                        pending.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = CollectionUtils.popOrNull(pending);
                    }
                    break;
                }
            }
        }
        // Sorts nothing when count is 0; the loop below then does not run and false is returned.
        Arrays.sort(children, 0, count, DescendingComparator.INSTANCE);
        for (int index = 0; index < count; index++) {
            FocusNode candidate = (FocusNode) children[index];
            // Forward order is paired with searchFocus, so each candidate is searched in the same
            // direction.
            if (CanvasHelpers.isEligible(candidate) && searchFocus(candidate, callback)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches the focus children of focusNode that lie past sibling in the given direction; in
     * backward search it may then offer focusNode itself. It is meaningful only when focusNode is
     * an ActiveParent; otherwise the state is reported and false is returned. Direction 1 walks
     * the sorted children forward with searchFocus, and direction 2 walks them backward with
     * searchNode. The sibling itself is never retried.
     */
    public static final boolean searchSiblingFocus(FocusNode focusNode, FocusNode sibling, int direction,
            FocusCallback callback) {
        if (focusNode.getFocusStatus() == FocusStatus.ActiveParent) {
            // Uses the same nearest-descendant collection as searchChildrenReverse.
            Object[] children = new FocusNode[16];
            if (!focusNode.node.isAttached) {
                Assertions.fail("visitChildren called on an unattached node");
            }
            NodeStack stack = new NodeStack(new ModifierNode[16]);
            ModifierNode self = focusNode.node;
            ModifierNode firstChild = self.child;
            if (firstChild == null) {
                CollectionUtils.addChildren(stack, self);
            } else {
                stack.add(firstChild);
            }
            int count = 0;
            ModifierNode foundAncestor;
            while (true) {
                int size = stack.size;
                // Reset on every pass, so it stays null unless the ancestor walk further down
                // assigns it.
                foundAncestor = null;
                if (size == 0) {
                    break;
                }
                size--;
                ModifierNode current = (ModifierNode) stack.removeAt(size);
                if ((current.aggregateChildKindSet & 0x400) == 0) {
                    CollectionUtils.addChildren(stack, current);
                    continue;
                }
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 0x400) != 0) {
                        NodeStack pending = null;
                        while (current != null) {
                            if (current instanceof FocusNode) {
                                FocusNode found = (FocusNode) current;
                                int newCount = count + 1;
                                if (children.length < newCount) {
                                    int length = children.length;
                                    Object[] grown = new Object[Math.max(newCount, length * 2)];
                                    System.arraycopy(children, 0, grown, 0, length);
                                    children = grown;
                                }
                                children[count] = found;
                                count = newCount;
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                                ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = CollectionUtils.popOrNull(pending);
                        }
                        break;
                    }
                }
            }
            Arrays.sort(children, 0, count, DescendingComparator.INSTANCE);
            // Only directions 1 and 2 are handled; any other direction is reported and treated as
            // no result.
            if (direction != 1) {
                if (direction != 2) {
                    ErrorLog.illegalState("This function should only be used for 1-D focus search");
                    return false;
                }
                // rangeUntil(0, count) covers 0..count-1. With count 0, first exceeds last and no
                // candidate is examined.
                IntRange range = MathUtils.rangeUntil(0, count);
                int first = range.getFirst();
                int last = range.getLast();
                if (first <= last) {
                    boolean passedSibling = false;
                    while (true) {
                        // A candidate counts only after the sibling has been passed. Example: with
                        // sorted children [A, B, C] and sibling B, walking backward tries only A.
                        if (passedSibling) {
                            FocusNode candidate = (FocusNode) children[last];
                            if (CanvasHelpers.isEligible(candidate) && searchNode(candidate, callback)) {
                                return true;
                            }
                        }
                        // The flag is set after the check above, so the sibling itself is skipped.
                        if (ObjectChecks.areEqual(children[last], sibling)) {
                            passedSibling = true;
                        }
                        if (last == first) {
                            break;
                        }
                        last--;
                    }
                }
            } else {
                IntRange range = MathUtils.rangeUntil(0, count);
                int first = range.getFirst();
                int last = range.getLast();
                if (first <= last) {
                    boolean passedSibling = false;
                    while (true) {
                        // Example: with sorted children [A, B, C] and sibling B, walking forward
                        // tries only C. If sibling is not in the list, nothing is tried.
                        if (passedSibling) {
                            FocusNode candidate = (FocusNode) children[first];
                            if (CanvasHelpers.isEligible(candidate) && searchFocus(candidate, callback)) {
                                return true;
                            }
                        }
                        if (ObjectChecks.areEqual(children[first], sibling)) {
                            passedSibling = true;
                        }
                        if (first == last) {
                            break;
                        }
                        first++;
                    }
                }
            }
            // Backward search only: after the earlier siblings, focusNode itself is offered if it
            // can take focus, provided some focus node exists among its ancestors.
            if (direction != 1 && focusNode.getFocusProperties().canFocus) {
                if (!focusNode.node.isAttached) {
                    Assertions.fail("visitAncestors called on an unattached node");
                }
                ModifierNode ancestor = focusNode.node.parent;
                LayoutNodeWrapper layout = CollectionUtils.requireLayoutNode(focusNode);
                // Walks up across layout nodes. Within each one it follows parent links from the
                // current ancestor; it then continues from the tail of the parent layout's chain.
                // A layout whose head aggregate set lacks the 0x400 bit is skipped entirely.
                search: while (layout != null) {
                    if ((layout.nodes.head.aggregateChildKindSet & 0x400) != 0) {
                        for (; ancestor != null; ancestor = ancestor.parent) {
                            if ((ancestor.kindSet & 0x400) != 0) {
                                ModifierNode current = ancestor;
                                NodeStack pending = null;
                                while (current != null) {
                                    if (current instanceof FocusNode) {
                                        // The first FocusNode found ends the whole walk through
                                        // the labeled break. Which node it is does not matter,
                                        // only that one exists.
                                        foundAncestor = current;
                                        break search;
                                    }
                                    if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                                        ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                                        int matches = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                if (++matches == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new NodeStack(new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        pending.add(current);
                                                        current = null;
                                                    }
                                                    pending.add(delegate);
                                                }
                                            }
                                        }
                                        if (matches == 1) {
                                            continue;
                                        }
                                    }
                                    current = CollectionUtils.popOrNull(pending);
                                }
                            }
                        }
                    }
                    layout = layout.parentWrapper();
                    if (layout != null) {
                        ModifierChain chain = layout.nodes;
                        if (chain != null) {
                            ancestor = chain.tail;
                            continue;
                        }
                    }
                    ancestor = null;
                }
                // Without a focus ancestor, focusNode is not offered and the search reports false.
                if (foundAncestor == null) {
                    return false;
                }
                return (Boolean) callback.invoke(focusNode);
            }
            return false;
        }
        ErrorLog.illegalState("This function should only be used within a parent that has focus.");
        return false;
    }

    /**
     * Always throws android.database.SQLException. Example: code 5 with message "busy" gives
     * "Error code: 5, message: busy". A null message makes String.concat throw
     * NullPointerException instead.
     */
    public static final void throwSqlError(int code, String message) {
        String prefix = "Error code: " + code;
        String text = prefix + ", message: ".concat(message);
        throw new SQLException(text);
    }

    /**
     * Visits ancestors of start, nearest first and crossing into parent layout nodes. It visits
     * only KeyedNode instances that have the 0x40000 kind bit and whose traverseKey() equals key
     * by key.equals. The visitor returns a Boolean: false stops the walk at once and true
     * continues it. Keyed nodes with other keys are passed over without calling the visitor.
     */
    public static final void traverseAncestorsWithKey(DelegatableModifier start, Object key, Callback visitor) {
        if (!((ModifierNode) start).node.isAttached) {
            Assertions.fail("visitAncestors called on an unattached node");
        }
        // Begins at the parent of start's node, so start itself is never visited.
        ModifierNode ancestor = ((ModifierNode) start).node.parent;
        LayoutNodeWrapper layout = CollectionUtils.requireLayoutNode(start);
        while (layout != null) {
            if ((layout.nodes.head.aggregateChildKindSet & 0x40000) != 0) {
                for (; ancestor != null; ancestor = ancestor.parent) {
                    if ((ancestor.kindSet & 0x40000) != 0) {
                        ModifierNode current = ancestor;
                        NodeStack pending = null;
                        while (current != null) {
                            boolean isKeyed = current instanceof KeyedNode;
                            boolean proceed = true;
                            if (isKeyed) {
                                KeyedNode keyed = (KeyedNode) current;
                                // key must not be null, because it is the receiver of equals here.
                                if (key.equals(keyed.traverseKey())) {
                                    proceed = (Boolean) visitor.invoke(keyed);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingModifierNode) {
                                ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = CollectionUtils.popOrNull(pending);
                        }
                    }
                }
            }
            // Moves to the parent layout and resumes from the tail of its chain; with no parent
            // layout the loop ends.
            layout = layout.parentWrapper();
            if (layout != null) {
                ModifierChain chain = layout.nodes;
                if (chain != null) {
                    ancestor = chain.tail;
                    continue;
                }
            }
            ancestor = null;
        }
    }

    /**
     * Composable that resolves the indicator colors and animates a value toward 6 when selected
     * and 0 when not. It picks one of four colors from the enabled and selected flags and draws
     * through a remembered Canvas callback on a modifier with padding 2 and a required size. The
     * restart scope re-runs it with the same arguments when state it read changes.
     */
    public static final void selectionIndicator(boolean selected, Modifier modifier, boolean enabled,
            RadioButtonColors colors, Composer composer, int changedFlags) {
        composer.startRestartGroup(408580840);
        // selected contributes 4 when composer.changed reports a change and 2 otherwise. Whether
        // the body runs is then left to shouldExecute, given whether the masked bits differ from
        // 74898 and the lowest bit of dirty.
        int dirty = changedFlags | (composer.changed(selected) ? 4 : 2) | 0x32d80;
        boolean enabledValue = true;
        Modifier modifierValue;
        RadioButtonColors colorsValue;
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            composer.startDefaults();
            Modifier empty = Modifier.Companion;
            // Reuses the caller's arguments only when the caller flagged the defaults as already
            // resolved and the composer has not invalidated them.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                modifierValue = modifier;
                enabledValue = enabled;
                colorsValue = colors;
            } else {
                // Default colors come from the current ColorScheme and are cached on it, so they
                // are built once per scheme instance. The two disabled colors are the token colors
                // at alpha 0.38.
                ColorScheme scheme = composer.consume(ColorSchemeKt.getLocalColorScheme());
                colorsValue = scheme.getDefaultRadioButtonColorsCached$material3();
                if (colorsValue == null) {
                    colorsValue = CurveStyle.create(
                            ColorSchemeKt.fromToken(scheme, ColorSchemeKeys.SELECTED),
                            ColorSchemeKt.fromToken(scheme, ColorSchemeKeys.UNSELECTED),
                            ColorAlpha.withAlpha(0.38F, ColorSchemeKt.fromToken(scheme, ColorSchemeKeys.DISABLED_SELECTED)),
                            ColorAlpha.withAlpha(0.38F, ColorSchemeKt.fromToken(scheme, ColorSchemeKeys.DISABLED_UNSELECTED)));
                    scheme.setDefaultRadioButtonColorsCached$material3(colorsValue);
                }
                modifierValue = empty;
            }
            composer.endDefaults();
            // The target is 6 when selected and 0 otherwise, animated with the FastSpatial motion
            // spec; the resulting State is handed to the draw callback.
            State elevation = PressAnimation.animateTo(selected ? 6.0F : 0.0F,
                    MotionSchemeKt.value(MotionSchemeKeyTokens.FastSpatial, composer, 6), composer, 0);
            colorsValue.getClass();
            long color;
            if (enabledValue && selected) {
                color = CurveStyle.selectedColor(colorsValue);
            } else if (enabledValue && !selected) {
                color = CurveStyle.unselectedColor(colorsValue);
            } else if (!enabledValue && selected) {
                color = CurveStyle.disabledSelectedColor(colorsValue);
            } else {
                color = CurveStyle.disabledUnselectedColor(colorsValue);
            }
            State animatedColor;
            // Only an enabled indicator animates its color; a disabled one holds its color through
            // rememberUpdated. The two replace groups keep their remembered slots apart, so
            // toggling enabled does not reuse the other branch's state.
            if (enabledValue) {
                composer.startReplaceGroup(1194696477);
                animatedColor = ColorSpecFactory.animateColor(color,
                        MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultEffects, composer, 6), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1194874138);
                animatedColor = MathUtils.rememberUpdated(ColorAlpha.box(color), composer);
                composer.endReplaceGroup();
            }
            Modifier padded = IconKt.padding(ForecastIcons.wrapSize(modifierValue.then(empty).then(empty)), 2.0F);
            float size = ColorSchemeKeys.INDICATOR_SIZE;
            Modifier sized = ForecastIcons.requiredSize(padded, size);
            // The draw callback is rebuilt only when composer.changed reports a different State
            // object for the color or for the animated value.
            boolean changed = composer.changed(animatedColor) | composer.changed(elevation);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SelectionIndicatorCanvas(3, animatedColor, elevation);
                composer.updateRememberedValue(remembered);
            }
            CanvasKt.Canvas(sized, (Callback) remembered, composer, 0);
        } else {
            // When composition is skipped, the previous output is kept, and the passed arguments
            // are carried into the restart lambda unchanged.
            composer.skipToGroupEnd();
            modifierValue = modifier;
            enabledValue = enabled;
            colorsValue = colors;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope leaves nothing to restart. Otherwise the lambda re-invokes this function
        // with the same arguments and the original flags.
        if (scope != null) {
            scope.updateScope(new SelectionIndicatorRestart(selected, modifierValue, enabledValue, colorsValue, changedFlags));
        }
    }

    /**
     * Uses the same walk as traverseAncestorsWithKey, with a different match rule. A keyed
     * ancestor matches only when its traverseKey() equals start's, compared null-safely through
     * ObjectChecks.areEqual, and it has exactly the same runtime class as start, so subclasses do
     * not match.
     */
    public static final void traverseAncestors(KeyedNode start, Callback visitor) {
        ModifierNode self = (ModifierNode) start;
        if (!self.node.isAttached) {
            Assertions.fail("visitAncestors called on an unattached node");
        }
        ModifierNode ancestor = self.node.parent;
        LayoutNodeWrapper layout = CollectionUtils.requireLayoutNode(start);
        while (layout != null) {
            if ((layout.nodes.head.aggregateChildKindSet & 0x40000) != 0) {
                for (; ancestor != null; ancestor = ancestor.parent) {
                    if ((ancestor.kindSet & 0x40000) != 0) {
                        ModifierNode current = ancestor;
                        NodeStack pending = null;
                        while (current != null) {
                            boolean isKeyed = current instanceof KeyedNode;
                            boolean proceed = true;
                            if (isKeyed) {
                                KeyedNode keyed = (KeyedNode) current;
                                if (ObjectChecks.areEqual(start.traverseKey(), keyed.traverseKey())
                                        && start.getClass() == keyed.getClass()) {
                                    proceed = (Boolean) visitor.invoke(keyed);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingModifierNode) {
                                ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = CollectionUtils.popOrNull(pending);
                        }
                    }
                }
            }
            layout = layout.parentWrapper();
            if (layout != null) {
                ModifierChain chain = layout.nodes;
                if (chain != null) {
                    ancestor = chain.tail;
                    continue;
                }
            }
            ancestor = null;
        }
    }

    /**
     * Composes one lazy-layout item inside the SaveableStateHolder's provider for key, so saved
     * state inside the item follows the key rather than the index. holder is cast to
     * SaveableStateHolder, and any other object passed there fails with ClassCastException.
     */
    public static final void lazyItemContent(LazyLayoutItemProvider provider, Object holder, int index, Object key,
            Composer composer, int changedFlags) {
        composer.startRestartGroup(1439843069);
        // Each parameter adds a changed or an unchanged code: provider 4 or 2, holder 32 or 16,
        // index 256 or 128, key 2048 or 1024.
        int dirty = (composer.changed(provider) ? 4 : 2) | changedFlags | (composer.changed(holder) ? 32 : 16)
                | (composer.changed(index) ? 256 : 128) | (composer.changed(key) ? 2048 : 1024);
        // 0x493 is 1 + 2 + 16 + 128 + 1024, and 1170 is the same sum without 1. The masked bits
        // therefore equal 1170 only when all four parameters gave their unchanged code and the bit
        // of value 1 is clear. shouldExecute receives that comparison together with dirty's lowest
        // bit.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ((SaveableStateHolder) holder).SaveableStateProvider(key,
                    LambdaFactory.rememberLambda(980966366, new ItemContentLambda(index, provider, key), composer),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the original changedFlags rather than dirty, so the next
            // run recomputes the changes itself.
            scope.updateScope(new ItemRestartBlock(provider, holder, index, key, changedFlags));
        }
    }

    /**
     * Depth-first walk over start's subtree, excluding start's own node, visiting KeyedNode
     * instances that have the 0x40000 kind bit and whose traverseKey() equals key. The visitor's
     * ControlFlow result decides what happens next. CancelTraversal ends the walk,
     * SkipSubtreeAndContinueTraversal abandons the current branch without pushing its children,
     * and ContinueTraversal goes on. Non-matching keyed nodes count as ContinueTraversal.
     */
    public static final void traverseDescendantsWithKey(DelegatableModifier start, String key, Callback visitor) {
        if (!((ModifierNode) start).node.isAttached) {
            Assertions.fail("visitSubtreeIf called on an unattached node");
        }
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode self = ((ModifierNode) start).node;
        ModifierNode firstChild = self.child;
        if (firstChild == null) {
            CollectionUtils.addChildren(stack, self);
        } else {
            stack.add(firstChild);
        }
        nextBranch: while (true) {
            int size = stack.size;
            if (size == 0) {
                return;
            }
            size--;
            ModifierNode branch = (ModifierNode) stack.removeAt(size);
            if ((branch.aggregateChildKindSet & 0x40000) != 0) {
                // Follows the branch's chain downward while nodes stay attached. Unlike the focus
                // child collectors, it does not stop at the first match, so several keyed nodes in
                // one chain can be visited.
                for (ModifierNode node = branch; node != null && node.isAttached; node = node.child) {
                    if ((node.kindSet & 0x40000) != 0) {
                        ModifierNode current = node;
                        NodeStack pending = null;
                        while (current != null) {
                            if (current instanceof KeyedNode) {
                                KeyedNode keyed = (KeyedNode) current;
                                ControlFlow action;
                                if (key.equals(keyed.traverseKey())) {
                                    action = (ControlFlow) visitor.invoke(keyed);
                                } else {
                                    action = ControlFlow.ContinueTraversal;
                                }
                                if (action == ControlFlow.CancelTraversal) {
                                    return;
                                }
                                if (action == ControlFlow.SkipSubtreeAndContinueTraversal) {
                                    // Jumps to the next stacked entry and bypasses the addChildren
                                    // call at the bottom, so nothing below this branch is visited.
                                    continue nextBranch;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingModifierNode) {
                                ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = CollectionUtils.popOrNull(pending);
                        }
                    }
                }
            }
            // Children are pushed only after the whole chain has been handled, so they are popped
            // before older stack entries, which gives depth-first order.
            CollectionUtils.addChildren(stack, branch);
        }
    }

    /**
     * Matcher.find(from) resets the matcher and searches from that index; it throws
     * IndexOutOfBoundsException when from is negative or past the input length. Returns null when
     * nothing matches, otherwise a MatchResult built over input.
     */
    public static final MatchResult findMatch(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return RegexMatch.of(matcher, input);
    }

    /**
     * Subtree counterpart of traverseAncestors: the same walk as traverseDescendantsWithKey, but a
     * keyed node matches only with a null-safely equal traverseKey() and the very same runtime
     * class as start.
     */
    public static final void traverseDescendants(KeyedNode start, Callback visitor) {
        ModifierNode self = (ModifierNode) start;
        if (!self.node.isAttached) {
            Assertions.fail("visitSubtreeIf called on an unattached node");
        }
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode root = self.node;
        ModifierNode firstChild = root.child;
        if (firstChild == null) {
            CollectionUtils.addChildren(stack, root);
        } else {
            stack.add(firstChild);
        }
        nextBranch: while (true) {
            int size = stack.size;
            if (size == 0) {
                return;
            }
            size--;
            ModifierNode branch = (ModifierNode) stack.removeAt(size);
            if ((branch.aggregateChildKindSet & 0x40000) != 0) {
                for (ModifierNode node = branch; node != null && node.isAttached; node = node.child) {
                    if ((node.kindSet & 0x40000) != 0) {
                        ModifierNode current = node;
                        NodeStack pending = null;
                        while (current != null) {
                            if (current instanceof KeyedNode) {
                                KeyedNode keyed = (KeyedNode) current;
                                ControlFlow action;
                                if (ObjectChecks.areEqual(start.traverseKey(), keyed.traverseKey())
                                        && start.getClass() == keyed.getClass()) {
                                    action = (ControlFlow) visitor.invoke(keyed);
                                } else {
                                    action = ControlFlow.ContinueTraversal;
                                }
                                if (action == ControlFlow.CancelTraversal) {
                                    return;
                                }
                                if (action == ControlFlow.SkipSubtreeAndContinueTraversal) {
                                    continue nextBranch;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && current instanceof DelegatingModifierNode) {
                                ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = CollectionUtils.popOrNull(pending);
                        }
                    }
                }
            }
            CollectionUtils.addChildren(stack, branch);
        }
    }

    /**
     * Compares keyCode with the upper 32 bits of the long from KeyEventUtils.keyOf; the lower bits
     * are ignored.
     */
    public static final boolean isKeyCode(int keyCode, KeyEvent event) {
        return (int) (KeyEventUtils.keyOf(event) >> 32) == keyCode;
    }

    /**
     * Joins parts with '+'. Starting from an empty builder, appending "Ctrl" and then "S" yields
     * "Ctrl+S"; no separator goes before the first part.
     */
    public static final void appendWithSeparator(StringBuilder builder, String value) {
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(value);
    }

    /**
     * Returns the ViewModel of modelClass held in owner's store, creating it on the first request.
     * The factory is chosen in order: the explicit factory with the given extras, then the owner's
     * default factory with the same extras, and otherwise ModelProviders.create on the owner.
     * provider.get keys the store by class, so repeated calls with the same owner return the same
     * instance.
     */
    public static final ViewModel obtainViewModel(KClass modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        ViewModelProvider provider;
        if (factory != null) {
            ViewModelStore store = owner.getViewModelStore();
            // Dereferencing extras throws NullPointerException for a null extras in both factory
            // paths; the third path does not read extras.
            extras.getClass();
            provider = ViewModelProvider.Companion.create(store, factory, extras);
        } else if (owner instanceof HasDefaultViewModelProviderFactory) {
            ViewModelStore store = owner.getViewModelStore();
            ViewModelProvider.Factory defaultFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            defaultFactory.getClass();
            extras.getClass();
            provider = ViewModelProvider.Companion.create(store, defaultFactory, extras);
        } else {
            provider = ModelProviders.create(owner, null, 6);
        }
        return provider.get(modelClass);
    }

    /**
     * Backward one-dimensional focus search that mirrors searchFocus, using direction 2. A parent
     * is offered only after its descendants: an Inactive node tries its children from last to
     * first and then offers itself if canFocus is true. Along the active path it searches inside
     * the focused child, then the siblings before it, and then the child itself.
     */
    public static final boolean searchNode(FocusNode focusNode, FocusCallback callback) {
        FocusStatus status = focusNode.getFocusStatus();
        switch (status) {
            case ActiveParent:
                {
                    FocusNode child = CanvasHelpers.activeChild(focusNode);
                    if (child != null) {
                        // Handles each status of the focused child. An ActiveParent child is
                        // searched inside first, then its earlier siblings, and then it is offered
                        // itself if focusable. An Active or Captured child is not re-offered, so
                        // only its earlier siblings are tried. An Inactive child contradicts the
                        // ActiveParent state and is reported.
                        switch (child.getFocusStatus()) {
                            case ActiveParent:
                                return searchNode(child, callback) || searchFocusAcross(focusNode, child, 2, callback)
                                        || child.getFocusProperties().canFocus && (Boolean) callback.invoke(child);
                            case Active:
                            case Captured:
                                return searchFocusAcross(focusNode, child, 2, callback);
                            case Inactive:
                                ErrorLog.illegalState("ActiveParent must have a focusedChild");
                                return false;
                            default:
                                BranchErrors.noBranch();
                                return false;
                        }
                    }
                    ErrorLog.illegalState("ActiveParent must have a focusedChild");
                    return false;
                }
            case Active:
            case Captured:
                return searchChildrenReverse(focusNode, callback);
            case Inactive:
                // Example: for an Inactive node N with sorted children [A, B], B is tried, then A,
                // and only if both decline is N offered, and only when its canFocus is true. The
                // break leads to return false.
                if (!searchChildrenReverse(focusNode, callback) && (focusNode.getFocusProperties().canFocus
                        ? !((Boolean) callback.invoke(focusNode)).booleanValue() : true)) {
                    break;
                }
                return true;
            default:
                BranchErrors.noBranch();
                return false;
        }
        return false;
    }

    /**
     * Builds a CLASS-kind descriptor. builderAction fills a ClassSerialDescriptorBuilder, and the
     * element count is read from it afterwards, so every element the action added is counted. A
     * blank name is reported through ErrorLog.illegalArgument; null is returned only if that call
     * returns.
     */
    public static final SerialDescriptorImpl buildSerialDescriptor(String serialName,
            SerialDescriptor[] typeParameters, Callback builderAction) {
        if (!CharSequences.isBlank(serialName)) {
            ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
            builderAction.invoke(builder);
            return new SerialDescriptorImpl(serialName, StructureKind.CLASS.INSTANCE, builder.getElementNames$kotlinx_serialization_core().size(),
                    ArrayUtils.toList(typeParameters), builder);
        }
        ErrorLog.illegalArgument("Blank serial names are prohibited");
        return null;
    }

    /**
     * Builds one read-out row of a sounding at a pressure. The pressure is first clamped with
     * MathUtils.clamp against the pressure of the last temperatureProfile point and
     * surfacePressure; when the profile is empty, the request itself stands in as that bound.
     * Every later lookup uses the clamped pressure. A temperature override replaces the
     * temperature used for the derived values, while the profile temperature is still reported.
     */
    public static final ForecastPoint buildForecastPoint(SoundingData chart, float pressure, Float temperatureOverride,
            List extraProfile) {
        float surfacePressure = chart.surfacePressure;
        extraProfile.getClass();
        AbstractList temperatureProfile = chart.temperatureProfile;
        Point lowest = (Point) ListUtils.lastOrNull(temperatureProfile);
        float clampedPressure = MathUtils.clamp(pressure, lowest != null ? lowest.pressure : pressure, surfacePressure);
        // Altitude comes from the profile when it can be interpolated, otherwise from
        // AtmosphereUtil.altitudeForPressure, and is rounded to an int either way.
        Float altitude = AtmosphereUtil.interpolate(temperatureProfile, clampedPressure, new LabelSpec(7));
        int altitudeRounded = StdlibUtils.roundToInt(
                altitude != null ? altitude.floatValue() : AtmosphereUtil.altitudeForPressure(clampedPressure));
        // Picks the nearest wind sample by pressure distance; ties keep the earlier sample,
        // because only a strictly smaller distance replaces it. Example: samples at 850, 700 and
        // 500 with pressure 760 have distances 90, 60 and 260, so 700 wins.
        Iterator iterator = chart.windSamples.iterator();
        Object closest;
        if (!iterator.hasNext()) {
            closest = null;
        } else {
            closest = iterator.next();
            if (iterator.hasNext()) {
                float bestDistance = Math.abs(((Sample) closest).pressure - clampedPressure);
                do {
                    Object next = iterator.next();
                    float distance = Math.abs(((Sample) next).pressure - clampedPressure);
                    if (Float.compare(bestDistance, distance) > 0) {
                        closest = next;
                        bestDistance = distance;
                    }
                } while (iterator.hasNext());
            }
        }
        Sample windSample = (Sample) closest;
        // Samples more than 60 away are dropped; the 700 in the example sits at exactly 60 and is
        // kept. Because the test is written as !(d <= 60), a NaN distance also drops the sample.
        if (windSample == null || !(Math.abs(windSample.pressure - clampedPressure) <= 60.0F)) {
            windSample = null;
        }
        Float temperature = AtmosphereUtil.findValueAt(clampedPressure, temperatureProfile);
        Float effectiveTemperature;
        if (temperatureOverride == null) {
            effectiveTemperature = temperature;
        } else {
            effectiveTemperature = temperatureOverride;
        }
        // Dew point and the extra profile are looked up independently at the clamped pressure, and
        // each result is kept as returned, including null.
        Float dewPoint = AtmosphereUtil.findValueAt(clampedPressure, chart.dewPointProfile);
        Float extraValue = AtmosphereUtil.findValueAt(clampedPressure, extraProfile);
        Float potential = effectiveTemperature != null
                ? Float.valueOf(temperatureToPotential(effectiveTemperature.floatValue(), clampedPressure)) : null;
        // Keeps the potential temperature computed at the clamped pressure and converts it back to
        // a temperature at surfacePressure. Both derived values stay null when there is no
        // effective temperature.
        Float surfaceTemperature = effectiveTemperature != null
                ? Float.valueOf(potentialToTemperature(
                        temperatureToPotential(effectiveTemperature.floatValue(), clampedPressure), surfacePressure))
                : null;
        // Speed and direction are both null when no sample lies within 60; otherwise both come
        // from the same sample.
        Float windSpeed = windSample != null ? Float.valueOf(windSample.speed) : null;
        Float windDirection = windSample != null ? Float.valueOf(windSample.direction) : null;
        return new ForecastPoint(clampedPressure, altitudeRounded, temperature, dewPoint, extraValue,
                effectiveTemperature, potential, surfaceTemperature, windSpeed, windDirection);
    }

    /**
     * Same name check; StructureKind.CLASS.INSTANCE is refused and directed to buildClassSerialDescriptor.
     */
    public static final SerialDescriptorImpl buildStructureDescriptor(String serialName, SerialKind kind,
            SerialDescriptor[] typeParameters, Callback builderAction) {
        if (!CharSequences.isBlank(serialName)) {
            if (!kind.equals(StructureKind.CLASS.INSTANCE)) {
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
                // The action runs before counting, so the element count includes everything it
                // added. A blank name is rejected before the kind is even checked.
                builderAction.invoke(builder);
                return new SerialDescriptorImpl(serialName, kind, builder.getElementNames$kotlinx_serialization_core().size(),
                        ArrayUtils.toList(typeParameters), builder);
            }
            ErrorLog.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        ErrorLog.illegalArgument("Blank serial names are prohibited");
        return null;
    }

    /**
     * Works like buildStructureDescriptor but has no builder action: the descriptor is made from a
     * fresh builder with nothing added. The same blank-name and CLASS-kind checks apply, in that
     * order.
     */
    public static SerialDescriptorImpl buildEmptyStructureDescriptor(String serialName, SerialKind kind,
            SerialDescriptor[] typeParameters) {
        if (!CharSequences.isBlank(serialName)) {
            if (!kind.equals(StructureKind.CLASS.INSTANCE)) {
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
                return new SerialDescriptorImpl(serialName, kind, builder.getElementNames$kotlinx_serialization_core().size(),
                        ArrayUtils.toList(typeParameters), builder);
            }
            ErrorLog.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        ErrorLog.illegalArgument("Blank serial names are prohibited");
        return null;
    }

    /**
     * The type tag lives in bits 32..39 (mask 0xff00000000), and a value whose tag byte is zero is
     * rejected through UnitChecks.fail. Example: sp(12) sets bit 32, so its tag byte is 1 and it
     * passes; a float with nothing set above bit 31 fails.
     */
    public static final void requireSpecifiedUnit(long packed) {
        UnitTypes[] types = Units.TYPES;
        if (((packed & 0xff00000000L) == 0L ? 1 : 0) != 0) {
            UnitChecks.fail("Cannot perform operation for Unspecified type.");
        }
    }

    /**
     * Both tags must be nonzero, and then Units.typeOf of each must name the same type according
     * to UnitTypes.sameType. Example: pairing sp(12) with a value whose bits 32..39 are all zero
     * fails the first check before types are compared.
     */
    public static final void requireSameUnitType(long first, long second) {
        UnitTypes[] types = Units.TYPES;
        if ((first & 0xff00000000L) == 0L || (0xff00000000L & second) == 0L) {
            UnitChecks.fail("Cannot perform operation for Unspecified type.");
        }
        if (!UnitTypes.sameType(Units.typeOf(first), Units.typeOf(second))) {
            UnitChecks.fail("Cannot perform operation for " + UnitTypes.describe(Units.typeOf(first)) + " and "
                    + UnitTypes.describe(Units.typeOf(second)));
        }
    }

    /**
     * A JsonClassDiscriminator annotation on the descriptor overrides the Json instance's
     * configured class discriminator. If there are several, the first in the annotation list wins.
     * Both arguments are null-checked up front by dereference.
     */
    public static final String discriminatorFor(Json json, SerialDescriptor descriptor) {
        descriptor.getClass();
        json.getClass();
        for (Annotation annotation : (List<Annotation>) descriptor.getAnnotations()) {
            if (annotation instanceof JsonClassDiscriminator) {
                return ((JsonClassDiscriminator) annotation).discriminator();
            }
        }
        return json.getConfiguration().getClassDiscriminator();
    }

    /**
     * Registers one composable destination for route on builder. Bits of mask reset parameters: 2
     * replaces arguments with an empty list, 8 clears enterTransition and 16 clears
     * exitTransition; other bits are not read. The same enter and exit transitions also serve as
     * the pop-enter and pop-exit transitions.
     */
    public static void addTrackedItem(NavGraphBuilder builder, String route, List arguments, Callback enterTransition,
            Callback exitTransition, Function4 content, int mask) {
        if ((mask & 2) != 0) {
            arguments = EmptyList.INSTANCE;
        }
        if ((mask & 8) != 0) {
            enterTransition = null;
        }
        if ((mask & 0x10) != 0) {
            exitTransition = null;
        }
        NavigatorProvider registry = builder.getProvider();
        registry.getClass();
        // Looks up the ComposeNavigator registered on the graph's provider; the destination is
        // built for that navigator.
        ComposeNavigator navigator = registry.getNavigator(ComposeNavigator.class);
        ComposeNavigatorDestinationBuilder item = new ComposeNavigatorDestinationBuilder(navigator, route, content);
        // Adds the arguments in list order, each under its own name.
        for (NamedNavArgument entry : (List<NamedNavArgument>) arguments) {
            String name = entry.getName();
            NavArgument argument = entry.getArgument();
            item.argument(name, argument);
        }
        item.setEnterTransition(enterTransition);
        item.setExitTransition(exitTransition);
        item.setPopEnterTransition(enterTransition);
        item.setPopExitTransition(exitTransition);
        builder.addDestination(item.build());
    }

    /**
     * Returns one of two shared instances, so results can be compared by identity.
     */
    public static final SwitchValue booleanLiteral(boolean value) {
        if (value) {
            return SwitchValue.TRUE_VALUE;
        }
        return SwitchValue.FALSE_VALUE;
    }

    public static final PathValueSource wrapValueSource(ValueSource source) {
        // Throws NullPointerException for a null source before wrapping.
        source.getClass();
        return new PathValueSource(source);
    }

    public static final FloatValue toUnitFloat(float value) {
        ValueFactory factory = FloatValue.FACTORY;
        return IconKt.toScaled(value);
    }

    public static final TextValue toTextValue(String value) {
        value.getClass();
        // Zero-length input maps to the shared TextValue.EMPTY, and any other string gets a new
        // wrapper. A null value throws NullPointerException at the getClass() dereference.
        return value.length() == 0 ? TextValue.EMPTY : new TextValue(value);
    }

    /**
     * Rejects a packed value whose type equals that of 0L, which carries no type tag. Otherwise it
     * wraps the scaled float part together with the type taken from the same packed value.
     */
    public static final TextUnitValue toTextUnitValue(long packed) {
        if (!UnitTypes.sameType(Units.typeOf(packed), 0L)) {
            ValueFactory factory = FloatValue.FACTORY;
            FloatValue size = IconKt.toScaled(Units.valueOf(packed));
            long type = Units.typeOf(packed);
            return new TextUnitValue(size, type);
        }
        ErrorLog.illegalArgument("TextUnit type must be specified");
        return null;
    }

    public static final DpLiteral toFloatValue(float value) {
        ValueFactory factory = FloatingValue.FACTORY;
        return DpLiteral.of(value);
    }

    /**
     * Black, white and transparent map to shared ColorLiteral constants, checked in that order
     * through ColorAlpha.equalsColor; any other color becomes a new literal through
     * ColorLiteral.of.
     */
    public static final ColorLiteral toColorValue(long color) {
        ColorLiteral black = ColorLiteral.BLACK;
        if (ColorAlpha.equalsColor(color, ColorAlpha.BLACK)) {
            return ColorLiteral.BLACK;
        }
        if (ColorAlpha.equalsColor(color, ColorAlpha.WHITE)) {
            return ColorLiteral.WHITE;
        }
        if (ColorAlpha.equalsColor(color, ColorAlpha.TRANSPARENT)) {
            return ColorLiteral.TRANSPARENT;
        }
        return ColorLiteral.of(color);
    }

    /**
     * Uses the same zero shortcut as packFloatPairToValue, for a value that is already packed.
     */
    public static final FloatOffset toOffsetValue(long packed) {
        if (PackedOffsets.samePacked(packed, 0L)) {
            return FloatOffset.ZERO;
        }
        return new FloatOffset(packed);
    }

    // Callers' names for members above: Icons.Filled.Star (LaunchSiteMapLayers), Int.sp
    // (UiUtils, SkewTChart, ComposeLambda), the Skew-T read-out (SkewTChart) and viewModel()
    // (ForecastScreensKt, UiUtils).
    public static final ColorLiteral constColor(long color) {
        return toColorValue(color);
    }

    public static final DpLiteral constFloat(float value) {
        return toFloatValue(value);
    }

    // maplibre-compose const(anchor)
    public static final EnumLiteral constAnchor(SymbolAnchor anchor) {
        return EnumLiteral.of(anchor);
    }

    /**
     * Every call after the first returns the same cached star instance.
     */
    public static final ImageVector favoriteIcon() {
        return getFilledStar();
    }

    /**
     * Example: sp(16) is the bits of 16.0f, 0x41800000, with bit 32 set, giving 0x141800000.
     */
    public static final long sp(int value) {
        return packedIntHigh(value);
    }

    // The Stüve chart's read-out value of a temperature (°C) at a pressure (hPa): its potential temperature θ in K
    public static final Float clampValue(Float temperature, float pressure) {
        return StuveComposables.potentialTemperature(temperature, pressure);
    }

    /**
     * Packs exactly like sp: the int as a float in the low word, with bit 32 set.
     */
    public static final long marker(int value) {
        return packedIntHigh(value);
    }

    /**
     * Thin alias; all clamping and lookups happen in buildForecastPoint.
     */
    public static final ForecastPoint findCurve(SoundingData chart, float pressure, Float temperatureOverride,
            List extraProfile) {
        return buildForecastPoint(chart, pressure, temperatureOverride, extraProfile);
    }

    public static final ViewModel viewModel(KClass modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return obtainViewModel(modelClass, owner, factory, extras, composer);
    }

    public abstract void release();
}
