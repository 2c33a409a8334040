/*
 * Sits between the runtime's restart scope and code that supplies the restart function later. The
 * constructor registers a forwarding lambda with the runtime scope, and updateScope only stores
 * the block that the forwarder calls. A restart therefore always runs whichever block was stored
 * last.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope as the composables use it: they set block, the function that
 * composes the group again; the runtime's scope calls it with its composer and flags.
 */
public final class ScopeUpdate implements ScopeUpdateScope {
    public Function2 block;

    ScopeUpdate(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            // block must be set before the runtime restarts the group, because a null block here
            // throws NullPointerException.
            block.invoke(composer, changed);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2 block) {
        this.block = block;
    }
}
