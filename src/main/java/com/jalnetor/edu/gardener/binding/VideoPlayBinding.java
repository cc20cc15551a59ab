/*
 * Gives typed access to the one JzvdStd view in the activity_video_play layout. The inflate
 * overloads build a new tree and bind wraps an existing one, each resolving through
 * DataBindingUtil by that layout id. The protected constructor sets the view once, and a final
 * field keeps it.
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

import cn.jzvd.JzvdStd;

import com.jalnetor.edu.gardener.R;

public abstract class VideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final JzvdStd videoPlayer;

  /**
   * Called only by a subclass. The first three arguments go unchanged to ViewDataBinding.
   */
  protected VideoPlayBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      JzvdStd videoPlayer) {
    super(bindingComponent, root_, localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<VideoPlayBinding>inflate(inflater, R.layout.activity_video_play, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the caller must add the returned root itself.
    return DataBindingUtil.<VideoPlayBinding>inflate(inflater, R.layout.activity_video_play, null, false, bindingComponent);
  }

  public static VideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoPlayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if view is the root of an activity_video_play tree.
    return (VideoPlayBinding)bind(bindingComponent, view, R.layout.activity_video_play);
  }
}
