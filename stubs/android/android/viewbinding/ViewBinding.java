package android.viewbinding;

import android.view.View;

/**
 * Stand-in for com.android.databinding:viewbinding (not served by the registry): the one interface of
 * it that databinding-library 9.5.0's ViewDataBinding implements.
 */
public interface ViewBinding {
    View getRoot();
}
