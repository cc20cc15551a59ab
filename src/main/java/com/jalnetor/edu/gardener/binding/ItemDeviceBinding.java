/*
 * Exposes the views of the item_device layout as final fields and supplies inflate and bindView
 * factory overloads, all of which resolve to R.layout.item_device. ItemDeviceBindingImpl fills the
 * fields by casting entries of its view lookup array and passes them to the protected constructor.
 * The parameter order here must therefore match that call.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMacTitle;

  @NonNull
  public final View viewDivider;

  /**
   * This is the root of the item layout; the subclass passes lookup entry 0 here and clears its
   * tag after construction.
   */
  @NonNull
  public final LinearLayout rootLayout;

  protected ItemDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdd, ImageView imgDevice, ImageView imgEdit, TextView tvDeviceName, TextView tvMac,
      TextView tvMacTitle, View viewDivider, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.imgDevice = imgDevice;
    this.imgEdit = imgEdit;
    this.tvDeviceName = tvDeviceName;
    this.tvMac = tvMac;
    this.tvMacTitle = tvMacTitle;
    this.viewDivider = viewDivider;
    this.rootLayout = rootLayout;
  }

  /**
   * Uses the parent only for layout params unless attachToRoot is true, and reads the default
   * component on every call.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemDeviceBinding>inflate(inflater, R.layout.item_device, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller decides where the
   * returned view goes.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemDeviceBinding>inflate(inflater, R.layout.item_device, null, false, bindingComponent);
  }

  public static ItemDeviceBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing item_device view tree without inflating anything, so the view must already
   * contain the ids this layout declares.
   */
  public static ItemDeviceBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemDeviceBinding)bind(bindingComponent, view, R.layout.item_device);
  }
}
