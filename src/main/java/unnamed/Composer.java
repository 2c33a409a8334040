/*
 * Wraps the runtime composer so Java-written composables can call it with their own method names
 * and argument orders, while ComposerDelegate forwards everything else to real. The public fields
 * are snapshots. Each keeps the value it last captured until the next call that refreshes it:
 * shouldExecute for the hashes, and startNode or startReusableNode for inserting.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The composer as the forecast composables (ForecastScreensKt, ForecastChartContent, the Stüve
 * chart) call it: the runtime's composer (ComposerDelegate hands every member over) with the
 * members they call under their own names. compoundKeyHash is read after shouldExecute and
 * inserting after the node is started, so each is taken from the runtime's composer there.
 */
public final class Composer extends ComposerDelegate {
    public long compoundKeyHash;
    public long compositeKeyHash;
    public boolean inserting;

    private Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** The adapter of a composer that Compose hands over (itself if it is one already). */
    public static Composer of(Object composer) {
        // Anything that is neither this adapter nor a runtime Composer fails the cast. A new
        // wrapper is made for every unwrapped composer, so two calls to of on the same runtime
        // composer do not share fields.
        return composer instanceof Composer ? (Composer) composer : new Composer((androidx.compose.runtime.Composer) composer);
    }

    /** shouldExecute with its arguments in the order its callers pass them. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        compoundKeyHash = real.getCompositeKeyHashCode();
        // Both fields hold the same value, so callers may read either.
        compositeKeyHash = compoundKeyHash;
        // The runtime takes parametersChanged first, so the two arguments are swapped here.
        return real.shouldExecute(parametersChanged, flags);
    }

    /** shouldExecute as ComposeLambda calls it. */
    public boolean shouldUpdate(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    /** changed(boolean). */
    public boolean changedFlag(boolean value) {
        return real.changed(value);
    }

    /** The end of a node (true) or of a replace group (false), as the settings rows call it. */
    public void endReplaceableGroup(boolean node) {
        end(node);
    }

    public CompositionLocalMap currentLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    @Override
    public void startNode() {
        real.startNode();
        inserting = real.getInserting();
    }

    @Override
    public void startReusableNode() {
        real.startReusableNode();
        inserting = real.getInserting();
    }

    /** The end of a node (true) or of a replace group (false). */
    public void end(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
    }

    public void endGroup(boolean node) {
        end(node);
    }

    public void endNode(boolean node) {
        end(node);
    }

    /** changed(int). */
    public boolean changedInt(int value) {
        return real.changed(value);
    }

    /** changed(boolean). */
    public boolean changedBoolean(boolean value) {
        return real.changed(value);
    }

    @Override
    public ScopeUpdate endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        // A null from the runtime stays null and is not wrapped, so callers must check for it
        // before use.
        return scope == null ? null : new ScopeUpdate(scope);
    }
}
