/*
 * Declares typed references to the feedback layout's views: the message EditText, an
 * XCRecyclerView list, a bottom ConstraintLayout and two RelativeLayouts named picLayout and
 * sendLayout. It also provides static factories for R.layout.activity_feed_back. inflate builds a
 * new tree through DataBindingUtil.inflate. bindView wraps an existing tree through
 * ViewDataBinding.bind. Overloads lacking a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). A subclass passes the five views into the protected
 * constructor in its parameter order.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.view.XCRecyclerView;

public abstract class FeedBackBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final XCRecyclerView feedbackList;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final RelativeLayout picLayout;
    @NonNull
    public final RelativeLayout sendLayout;

    /**
     * The order is editText, feedbackList, bottomLayout, picLayout, sendLayout. The two
     * RelativeLayouts share a type, so swapping them would compile but bind the wrong views.
     */
    protected FeedBackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                              EditText editText, XCRecyclerView feedbackList, ConstraintLayout bottomLayout,
                              RelativeLayout picLayout, RelativeLayout sendLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.feedbackList = feedbackList;
        this.bottomLayout = bottomLayout;
        this.picLayout = picLayout;
        this.sendLayout = sendLayout;
    }
    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. A non-null root with attachToRoot true receives
        // the inflated layout as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast result is the binding DataBindingUtil creates for activity_feed_back.
        return DataBindingUtil.<FeedBackBinding>inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the caller must attach getRoot() itself.
        return DataBindingUtil.<FeedBackBinding>inflate(inflater, R.layout.activity_feed_back, null, false, bindingComponent);
    }
    public static FeedBackBinding bindView(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static FeedBackBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root inflated from activity_feed_back for the cast to
        // FeedBackBinding to succeed.
        return (FeedBackBinding)bind(bindingComponent, view, R.layout.activity_feed_back);
    }
}
