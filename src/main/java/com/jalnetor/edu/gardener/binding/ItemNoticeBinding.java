/*
 * Exposes the views of the item_notice layout as final fields: top and bottom views, left and
 * right CircleImageViews, left and right ConstraintLayout containers, and title, content, time,
 * status and badge text. Static inflate and bindView overloads all resolve to
 * R.layout.item_notice. Those without a component pass DataBindingUtil.getDefaultComponent() to
 * the ones that take it, which call DataBindingUtil.inflate or the base bind method to build the
 * concrete subclass.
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
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.view.CircleImageView;

public abstract class ItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final CircleImageView ivLeft;

  @NonNull
  public final CircleImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvBadge;

  /**
   * The two containers and the two avatar views are distinct final fields, each bound once in the
   * constructor and never swapped.
   */
  @NonNull
  public final ConstraintLayout clItemLeft;

  @NonNull
  public final ConstraintLayout clItemRight;

  /**
   * Arguments are positional and several share a type, so the subclass must pass them in exactly
   * this order; otherwise views land in the wrong fields without any error.
   */
  protected ItemNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View viewTop, View viewBottom, CircleImageView ivLeft, CircleImageView ivRight, TextView tvTitle,
      TextView tvContent, TextView tvTime, TextView tvStatus, TextView tvBadge, ConstraintLayout clItemLeft,
      ConstraintLayout clItemRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.tvBadge = tvBadge;
    this.clItemLeft = clItemLeft;
    this.clItemRight = clItemRight;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards all four arguments to DataBindingUtil.inflate with R.layout.item_notice. With a
   * non-null root and attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemNoticeBinding>inflate(inflater, R.layout.item_notice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemNoticeBinding>inflate(inflater, R.layout.item_notice, null, false, bindingComponent);
  }

  public static ItemNoticeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated item_notice view tree rather than creating a new one; the return
   * value carries no non-null annotation.
   */
  public static ItemNoticeBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemNoticeBinding)bind(bindingComponent, view, R.layout.item_notice);
  }
}
