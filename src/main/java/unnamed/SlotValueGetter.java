/*
 * Reads one height from a ThermicSlotDiagnostics as a Function1, returning the boxed value or
 * null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The value a thermal-chart series takes from a slot's diagnostic: kind 20 the nominal thermal top,
 * 22 the dry thermal top, 23 the cloud base (km; null when the slot has none).
 */
public final class SlotValueGetter implements Function1 {
    public final int kind;

    public SlotValueGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        ThermicSlotDiagnostics diagnostics = (ThermicSlotDiagnostics) p1;
        switch (kind) {
            case 20:
                return diagnostics.topNominalKm;
            case 22:
                return diagnostics.dryThermalTopKm;
            // Every kind other than 20 and 22 lands here, not only 23.
            default:
                return diagnostics.cloudBaseKm;
        }
    }
}
