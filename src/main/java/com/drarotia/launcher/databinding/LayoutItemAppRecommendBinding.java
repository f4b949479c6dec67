package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;

/**
 * 应用推荐项视图绑定类
 * 
 * 该类提供了对 layout_item_app_recommend.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutItemAppRecommendBinding implements ViewBinding {
  /**
   * 整个应用推荐项的根布局
   */
  @NonNull
  public final GraphicZoomConstraintLayout root;

  /**
   * The main icon. badgeIcon, starIcon and arrowIcon are separate image views.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as a plain View, so any view type in the layout fits. View-specific methods need a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Eight views in field order, each stored as given with no checks.
   */
  public LayoutItemAppRecommendBinding(@NonNull GraphicZoomConstraintLayout root,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView badgeIcon,
      @NonNull TextView nameText, @NonNull AppCompatImageView starIcon,
      @NonNull AppCompatImageView arrowIcon, @NonNull TextView descriptionText,
      @NonNull View divider) {
    this.root = root;
    this.iconView = iconView;
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
    this.starIcon = starIcon;
    this.arrowIcon = arrowIcon;
    this.descriptionText = descriptionText;
    this.divider = divider;
  }

  /**
   * Returns the GraphicZoomConstraintLayout root, widened to View for the ViewBinding interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
