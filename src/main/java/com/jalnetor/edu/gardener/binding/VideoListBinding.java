/*
 * Gives typed access to six views of the activity_video_list layout: an ImageView, a RecyclerView,
 * three TextViews and a ConstraintLayout. The inflate overloads create a new tree and bind wraps
 * an existing one, and both resolve through DataBindingUtil by that layout id. The protected
 * constructor receives the views once, in a fixed parameter order that subclasses must follow, and
 * final fields keep them.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class VideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView selectDateText;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final ConstraintLayout selectTimeView;

  /**
   * Parameters are positional. A subclass passing two TextViews in swapped places would still
   * compile and would put, for example, the send view in titleText.
   */
  protected VideoListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView moreIcon, RecyclerView recyclerView, TextView titleText, TextView selectDateText,
      TextView sendButton, ConstraintLayout selectTimeView) {
    super(bindingComponent, root_, localFieldCount);
    this.moreIcon = moreIcon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.selectDateText = selectDateText;
    this.sendButton = sendButton;
    this.selectTimeView = selectTimeView;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the new tree is added to root as a child.
    return DataBindingUtil.<VideoListBinding>inflate(inflater, R.layout.activity_video_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is detached, with no parent and no attach, so the caller must add getRoot()
    // itself.
    return DataBindingUtil.<VideoListBinding>inflate(inflater, R.layout.activity_video_list, null, false, bindingComponent);
  }

  public static VideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an activity_video_list tree.
    return (VideoListBinding)bind(bindingComponent, view, R.layout.activity_video_list);
  }
}
