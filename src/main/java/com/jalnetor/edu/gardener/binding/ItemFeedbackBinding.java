/*
 * Holds the views of the item_feedback layout and exposes inflate and bindView factories for
 * R.layout.item_feedback. These views include a CircleImageView avatar, an image, a view named
 * triangle, two text views and a content container. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(); the ones with a component call DataBindingUtil.inflate or
 * the base bind method, which produce the concrete subclass that feeds the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.view.CircleImageView;

public abstract class ItemFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final View triangle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * This ConstraintLayout sits inside the item and is distinct from the root layout, which this
   * class does not expose.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Arguments are positional, so swapping two of the same type, such as tvContent and tvTime,
   * compiles but binds the wrong views.
   */
  protected ItemFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgAvatar, ImageView imgPic, View triangle, TextView tvContent, TextView tvTime,
      ConstraintLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgPic = imgPic;
    this.triangle = triangle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewContent = viewContent;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses root only for layout params unless attachToRoot is true; the component may be null.
   */
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemFeedbackBinding>inflate(inflater, R.layout.item_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemFeedbackBinding>inflate(inflater, R.layout.item_feedback, null, false, bindingComponent);
  }

  public static ItemFeedbackBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from item_feedback and casts the result to this type.
   */
  public static ItemFeedbackBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemFeedbackBinding)bind(bindingComponent, view, R.layout.item_feedback);
  }
}
