package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.main.home.plugins1.folder.FolderPageIndicator;

/**
 * 应用文件夹页绑定类
 * 
 * 该类提供了对 layout_fragmet_app_floder_webtap.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutFragmetAppFloderWebtapBinding implements ViewBinding {
  /**
   * 根布局
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * 页面指示器
   */
  @NonNull
  public final FolderPageIndicator pageIndicator;

  @NonNull
  public final TextView title;

  /**
   * The pager for the folder pages. Nothing in this binding connects it to pageIndicator, so
   * callers must link the two themselves.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * The arguments are assigned one-to-one in the same order as the fields.
   */
  public LayoutFragmetAppFloderWebtapBinding(@NonNull ConstraintLayout root,
      @NonNull FolderPageIndicator pageIndicator, @NonNull TextView title,
      @NonNull ViewPager2 pager) {
    this.root = root;
    this.pageIndicator = pageIndicator;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
