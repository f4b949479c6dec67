package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.CommonToolBar;

/**
 * WebView 页面绑定类
 * 
 * 该类提供了对 layout_fragment_webview.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutFragmentWebviewBinding implements ViewBinding {
  /**
   * 整个WebView页面的根布局
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * 工具栏
   */
  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The binding stores this container only as a FrameLayout. No WebView type is referenced here.
   */
  @NonNull
  public final FrameLayout webContainer;

  /**
   * Arguments come in the order root, icon, webContainer, toolBar, which differs from the field
   * order. Callers must follow this order.
   */
  public LayoutFragmentWebviewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout webContainer,
      @NonNull CommonToolBar toolBar) {
    this.root = root;
    this.toolBar = toolBar;
    this.icon = icon;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
