/*
 * Casting checks the argument: a non-RemoteAction object throws ClassCastException, while null
 * passes.
 */
package unnamed;

import android.app.RemoteAction;

public abstract class RemoteActionHelper {

    public static void requireRemoteAction(Object action) {
        RemoteAction remoteAction = (RemoteAction) action;
    }
}
