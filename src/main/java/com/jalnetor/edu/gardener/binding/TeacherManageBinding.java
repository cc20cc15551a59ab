/*
 * Gives typed access to the single XCRecyclerView in the activity_teacher_manage layout. The
 * inflate overloads build a new tree and bind wraps an existing one, and each resolves through
 * DataBindingUtil using that layout id. The protected constructor sets the view once in a final
 * field.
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

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.view.XCRecyclerView;

public abstract class TeacherManageBinding extends ViewDataBinding {
  @NonNull
  public final XCRecyclerView recyclerView;

  /**
   * Called only by a subclass. The other arguments pass unchanged to ViewDataBinding.
   */
  protected TeacherManageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      XCRecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TeacherManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<TeacherManageBinding>inflate(inflater, R.layout.activity_teacher_manage, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TeacherManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the root comes back detached and the caller must place it.
    return DataBindingUtil.<TeacherManageBinding>inflate(inflater, R.layout.activity_teacher_manage, null, false, bindingComponent);
  }

  public static TeacherManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TeacherManageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if view is the root of an activity_teacher_manage tree.
    return (TeacherManageBinding)bind(bindingComponent, view, R.layout.activity_teacher_manage);
  }
}
