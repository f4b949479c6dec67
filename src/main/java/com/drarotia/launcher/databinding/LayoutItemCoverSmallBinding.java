package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 小封面列表项绑定类
 * 
 * 该类提供了对 layout_item_cover_small.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutItemCoverSmallBinding implements ViewBinding {
  /**
   * This class declares no fields and no constructor, so no view is stored to return.
   */
  @Override
  @NonNull
  public final View getRoot() {
    // 未持有根视图
    return null;
  }
}
