package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * 加载等待界面视图绑定类
 * 
 * 该类提供了对 layout_loading.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutLoadingBinding implements ViewBinding {
  /**
   * 整个加载等待界面的根布局
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The only child view bound in the loading layout.
   */
  @NonNull
  public final AppCompatImageView spinner;

  public LayoutLoadingBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView spinner) {
    this.root = root;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
