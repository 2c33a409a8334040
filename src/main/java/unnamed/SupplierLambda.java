package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no argument (Kotlin Function0). */
public interface SupplierLambda extends Function0 {
}
