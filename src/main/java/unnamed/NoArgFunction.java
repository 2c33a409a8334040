package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no argument (Kotlin Function0). FrameListener is this type under another name. */
public interface NoArgFunction extends Function0 {
}
