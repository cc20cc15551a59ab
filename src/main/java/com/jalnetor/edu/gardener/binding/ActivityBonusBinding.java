/*
 * Holds direct references to the views of the activity_bonus layout and offers static factories
 * that either inflate that layout or attach to a view tree already inflated from it. Every factory
 * ends in DataBindingUtil.inflate or the base class bind method, which builds a concrete subclass
 * and hands the looked-up views to the protected constructor. The overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so whatever default is
 * registered at the moment of the call is used.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class ActivityBonusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBonusTotal;

  @NonNull
  public final TextView tvBonusAmount;

  @NonNull
  public final TextView tvBonusDate;

  @NonNull
  public final TextView tvBonusStatus;

  @NonNull
  public final TextView tvBonusNote;

  @NonNull
  public final TextView tvBonusCount;

  @NonNull
  public final TextView tvBonusTime;

  @NonNull
  public final TextView tvBonusLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final RelativeLayout rlFourth;

  @NonNull
  public final RelativeLayout rlFifth;

  /**
   * Called only by a subclass after it has located every view. _localFieldCount tells the base
   * class how many observable fields to track, and each view reference is stored once and never
   * reassigned.
   */
  protected ActivityBonusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvBonusTotal, TextView tvBonusAmount, TextView tvBonusDate,
      TextView tvBonusStatus, TextView tvBonusNote, TextView tvBonusCount, TextView tvBonusTime, TextView tvBonusLabel,
      View divider, RelativeLayout rlFirst, RelativeLayout rlSecond, RelativeLayout rlThird,
      RelativeLayout rlFourth, RelativeLayout rlFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvBonusTotal = tvBonusTotal;
    this.tvBonusAmount = tvBonusAmount;
    this.tvBonusDate = tvBonusDate;
    this.tvBonusStatus = tvBonusStatus;
    this.tvBonusNote = tvBonusNote;
    this.tvBonusCount = tvBonusCount;
    this.tvBonusTime = tvBonusTime;
    this.tvBonusLabel = tvBonusLabel;
    this.divider = divider;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.rlFourth = rlFourth;
    this.rlFifth = rlFifth;
  }

  /**
   * Inflates with root as the parent, so layout params come from that parent. When attachToRoot is
   * false, the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBonusBinding>inflate(inflater, R.layout.activity_bonus, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container until the caller adds it.
   */
  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBonusBinding>inflate(inflater, R.layout.activity_bonus, null, false, bindingComponent);
  }

  /**
   * Returns the binding for a view already inflated from activity_bonus by passing
   * R.layout.activity_bonus to the base bind method. Unlike the inflate overloads, the result is
   * not marked non-null.
   */
  public static ActivityBonusBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBonusBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBonusBinding)bind(bindingComponent, view, R.layout.activity_bonus);
  }
}
