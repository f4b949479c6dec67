package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 网络错误视图绑定类
 * 
 * 该类提供了对 layout_network_error.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutNetworkErrorBinding implements ViewBinding {
  /**
   * 整个网络错误的根布局
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The only child view bound here, alongside the LinearLayout root.
   */
  @NonNull
  public final TextView messageText;

  public LayoutNetworkErrorBinding(@NonNull LinearLayout root, @NonNull TextView messageText) {
    this.root = root;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
