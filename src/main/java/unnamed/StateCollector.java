/*
 * Groups what StateCoroutine captured, its frame reference, scope, owner and target, in final
 * fields, with kind telling the user which case applies.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * The collector StateCoroutine hands to its owner's host: the captured values, picked by kind.
 */
public final class StateCollector {
    /**
     * An ObjectRef is a shared mutable cell, so writes through it are seen by every holder of it.
     */
    public final Ref.ObjectRef frame;
    public final CoroutineScope scope;
    public final StateOwnerBase owner;
    public final StateTarget target;
    public final int kind;

    public StateCollector(Ref.ObjectRef frame, CoroutineScope scope, StateOwnerBase owner, StateTarget target, int kind) {
        this.frame = frame;
        this.scope = scope;
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }
}
