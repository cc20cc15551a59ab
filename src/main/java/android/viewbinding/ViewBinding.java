package android.viewbinding;

import android.view.View;

/** Supplied here as a Gradle build would: ViewDataBinding 9.5.0 implements it. */
public interface ViewBinding {
    View getRoot();
}
