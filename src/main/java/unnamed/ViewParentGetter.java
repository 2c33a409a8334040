/*
 * Kotlin function reference to ViewParent.getParent, shared as one static instance and callable
 * wherever a ChartDrawable is expected.
 */
package unnamed;

import android.view.ViewParent;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewParentGetter extends FunctionReferenceImpl implements ChartDrawable {

    public static final ViewParentGetter GET_PARENT = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // Input that is not a ViewParent throws ClassCastException; the result is null when the
        // argument has no parent.
        return ((ViewParent) p0).getParent();
    }
}
