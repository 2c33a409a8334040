/*
 * Suspend lambda that takes five values plus a continuation and packs them into a ForecastRequest.
 * invoke copies the arguments into a fresh instance's fields and runs invokeSuspend on it.
 * invokeSuspend reads the fields back, rethrows a failed result, and builds the request without
 * ever suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.sydafen.model.ForecastSnapshot;
import com.sydafen.model.SavedPlace;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public final class SaveForecastSnapshot extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public SavedPlace place;
    public ForecastSnapshot snapshot;
    public SelectionState source;
    public boolean enabled;
    public String label;

    public SaveForecastSnapshot(Continuation continuation) {
        // Arity 6 counts the continuation, which is the sixth argument to invoke.
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        SavedPlace place = (SavedPlace) obj;
        ForecastSnapshot snap = (ForecastSnapshot) obj2;
        SelectionState src = (SelectionState) obj3;
        boolean enabled = (Boolean) obj4;
        String label = (String) obj5;
        Continuation continuation = (Continuation) obj6;
        // A new instance per call keeps one call's arguments from overwriting another call's
        // fields.
        SaveForecastSnapshot blockSuspend = new SaveForecastSnapshot(continuation);
        blockSuspend.place = place;
        blockSuspend.snapshot = snap;
        blockSuspend.source = src;
        blockSuspend.enabled = enabled;
        blockSuspend.label = label;
        return blockSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        SavedPlace place = this.place;
        ForecastSnapshot snap = this.snapshot;
        SelectionState src = this.source;
        boolean enabled = this.enabled;
        String label = this.label;
        // Rethrows when res carries a failure; the Unit passed from invoke lets it return
        // normally.
        ResultChecks.throwOnFailure(res);
        return new ForecastRequest(place, snap, src, enabled, label);
    }
}
