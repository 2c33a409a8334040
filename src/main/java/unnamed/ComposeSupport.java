/*
 * Static forwarders for Java composables, plus two unchecked casts to Kotlin function types.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

/** Static holder of Compose runtime and resource statics: updateChangedFlags and stringResource. */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static String getString(int id, Composer composer) {
        // The trailing 0 passes no changed flags to stringResource.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** A composable lambda of three arguments as its Function3 (no arity check: ComposableLambda reports another arity). */
    public static kotlin.jvm.functions.Function3 function3(Object lambda) {
        // An object that is not a Function3 throws ClassCastException here; the arguments are not
        // checked until invoke.
        return (kotlin.jvm.functions.Function3) lambda;
    }

    /** A composable lambda of four arguments as its Function4. */
    public static kotlin.jvm.functions.Function4 function4(Object lambda) {
        // The same unchecked cast for four arguments; a mismatch shows up only as
        // ClassCastException at this point.
        return (kotlin.jvm.functions.Function4) lambda;
    }
}
