/*
 * Gives typed access to four views of the dialog_clear_cache layout: one LinearLayout and three
 * TextViews. An instance comes from an inflate overload, which builds a new view tree, or from
 * bind, which wraps a tree that already exists. Every overload ends in DataBindingUtil, which
 * supplies the concrete subclass for that layout id. That subclass passes the views to the
 * protected constructor once, and the final fields keep them for the whole life of the binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class ClearCacheDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Called only by a subclass. bindingComponent, root_ and localFieldCount go straight to
   * ViewDataBinding unchanged.
   */
  protected ClearCacheDialogBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, LinearLayout container, TextView titleText, TextView cancelButton,
      TextView confirmButton) {
    super(bindingComponent, root_, localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ClearCacheDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClearCacheDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ClearCacheDialogBinding>inflate(inflater, R.layout.dialog_clear_cache, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ClearCacheDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClearCacheDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the returned root is detached, so the caller must add
    // binding.getRoot() to a container or window itself.
    return DataBindingUtil.<ClearCacheDialogBinding>inflate(inflater, R.layout.dialog_clear_cache, null, false, bindingComponent);
  }

  public static ClearCacheDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ClearCacheDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of a dialog_clear_cache tree.
    return (ClearCacheDialogBinding)bind(bindingComponent, view, R.layout.dialog_clear_cache);
  }
}
