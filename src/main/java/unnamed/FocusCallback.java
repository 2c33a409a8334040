package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin Function1). */
public interface FocusCallback extends Function1 {
}
