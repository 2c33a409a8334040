package unnamed;

import kotlin.jvm.functions.Function3;

/** A function of three arguments (Kotlin Function3). */
public interface ThreeArgFunction extends Function3 {
}
