package unnamed;

import kotlin.jvm.functions.Function6;

/** A function of six arguments (Kotlin Function6). */
public interface SixArgFunction extends Function6<Object, Object, Object, Object, Object, Object, Object> {
}
