/*
 * Binds one app recommendation row: a GraphicZoomConstraintLayout root with four image views, two
 * text views and a divider. The inflate overloads create the row and delegate to bind, which looks
 * up seven ids in a fixed order and throws on the first missing one, so a binding always holds all
 * seven children.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcherv4.R;

/**
 * 应用推荐项视图绑定类
 * 
 * 该类提供了对 layout_item_app_recommend.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutItemAppRecommendBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout root;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView starIcon;

  /**
   * Arguments follow bind's lookup order after the root: arrow, badge, description, divider, icon,
   * name, star.
   */
  public LayoutItemAppRecommendBinding(@NonNull GraphicZoomConstraintLayout root, @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView badgeIcon, @NonNull TextView descriptionText, @NonNull View divider, @NonNull AppCompatImageView iconView, @NonNull TextView nameText, @NonNull AppCompatImageView starIcon) {
    this.root = root;
    this.arrowIcon = arrowIcon;
    this.badgeIcon = badgeIcon;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.iconView = iconView;
    this.nameText = nameText;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public GraphicZoomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemAppRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params from no container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAppRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the row root itself; passing parent still lets
    // it get layout params for that parent, and the later addView attaches only when asked.
    View root = inflater.inflate(R.layout.layout_item_app_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAppRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit: any null breaks out with id still set to the id just tried,
    // for example R.id.divider if the divider is the first view missing.
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.star_icon;
      AppCompatImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      // The root must be the zoom constraint layout class, not a plain ConstraintLayout, or this
      // cast throws.
      return new LayoutItemAppRecommendBinding((GraphicZoomConstraintLayout) rootView, arrowIcon, badgeIcon, descriptionText, divider, iconView, nameText, starIcon);
    }
    // Only the first missing id is reported; ids after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
