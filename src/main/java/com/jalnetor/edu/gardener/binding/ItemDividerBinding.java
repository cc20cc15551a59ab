/*
 * Gives typed access to the three text views of the item_divider layout and provides inflate and
 * bindView factories that all target R.layout.item_divider. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and defer to the overloads that take one, which call
 * DataBindingUtil.inflate. bindView goes through the base bind method instead of inflating.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class ItemDividerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNo;

  /**
   * The subclass supplies tvDate, tvMoney and tvNo in that order from its lookup array; the root
   * layout is not kept in this class.
   */
  protected ItemDividerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvMoney, TextView tvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvNo = tvNo;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot straight to DataBindingUtil.inflate. A null root means no layout
   * params are derived from a parent.
   */
  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemDividerBinding>inflate(inflater, R.layout.item_divider, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemDividerBinding>inflate(inflater, R.layout.item_divider, null, false, bindingComponent);
  }

  public static ItemDividerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree already inflated from item_divider instead of inflating a new one.
   */
  public static ItemDividerBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemDividerBinding)bind(bindingComponent, view, R.layout.item_divider);
  }
}
