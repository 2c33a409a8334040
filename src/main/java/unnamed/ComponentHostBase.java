/*
 * Groups component callbacks, context-menu listening and four owner interfaces into one abstract
 * type that declares no members of its own.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.view.View;

public abstract class ComponentHostBase implements ComponentCallbacks, View.OnCreateContextMenuListener, StoreOwner, StateOwner, RegistryOwner, DispatcherOwner {

}
