package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * layout_home_point_entry_view 的视图绑定类
 * 
 * @see ViewBinding
 */
public final class LayoutHomePointEntryViewBinding implements ViewBinding {
  /**
   * Named rootView here, unlike the root field used in the sibling bindings.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  /**
   * The LinearLayout given here is what getRoot returns, typed as View.
   */
  public LayoutHomePointEntryViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
