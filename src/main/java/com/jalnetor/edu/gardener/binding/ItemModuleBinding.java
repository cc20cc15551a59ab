/*
 * Wraps the item_module layout, exposing its image, name text and root ConstraintLayout as final
 * fields, and offers inflate and bindView factories fixed to R.layout.item_module. Each overload
 * without a component forwards DataBindingUtil.getDefaultComponent() to the matching overload,
 * which delegates to DataBindingUtil.inflate or the base bind method.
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

public abstract class ItemModuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvName;

  /**
   * This is the root of the layout itself; the subclass passes lookup slot 0 here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  protected ItemModuleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvName, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvName = tvName;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params even when attachToRoot is false, so the inflated item
   * keeps its declared size in the parent.
   */
  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemModuleBinding>inflate(inflater, R.layout.item_module, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the view gets layout params from a container
   * only once the caller adds it.
   */
  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemModuleBinding>inflate(inflater, R.layout.item_module, null, false, bindingComponent);
  }

  public static ItemModuleBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemModuleBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemModuleBinding)bind(bindingComponent, view, R.layout.item_module);
  }
}
