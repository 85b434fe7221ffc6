// Stand-in for the view binding interface of com.android.databinding:viewbinding, which the registry doesn't
// serve at the data binding library's version: the one member that ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

/**
 * View binding interface that ViewDataBinding implements.
 */
public interface ViewBinding {
  View getRoot();
}
