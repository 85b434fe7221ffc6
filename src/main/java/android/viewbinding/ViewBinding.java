package android.viewbinding;

import android.view.View;

/**
 * View binding interface that ViewDataBinding implements.
 */
public interface ViewBinding {
  View getRoot();
}
