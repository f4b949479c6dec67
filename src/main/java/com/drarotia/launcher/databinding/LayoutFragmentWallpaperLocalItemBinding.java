package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView;
import com.drarotia.launcherv4.R;

/**
 * 本地壁纸项绑定类
 * 
 * 该类提供了对 layout_fragment_wallpaper_local_item.xml 布局文件的视图绑定。
 * 
 * @see LayoutInflater
 * @see ViewBinding
 */
public final class LayoutFragmentWallpaperLocalItemBinding implements ViewBinding {
  /**
   * 整个本地壁纸列表项的根布局
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * 删除按钮
   */
  @NonNull
  public final FrameLayout deleteButton;

  /**
   * The image view of the item. Looked up by an ID from the androidx.transition R class, not the
   * app's R class.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final GraphicZoomTextView label;

  public LayoutFragmentWallpaperLocalItemBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout deleteButton, @NonNull AppCompatImageView image,
      @NonNull GraphicZoomTextView label) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates the item layout and binds its three required children. Throws NullPointerException
   * naming the first ID that is not found.
   */
  @NonNull
  public static LayoutFragmentWallpaperLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller must add the returned root to a parent itself. A
    // non-null parent only supplies layout params.
    View rootView = inflater.inflate(R.layout.layout_fragment_wallpaper_local_item, parent, false);
    // 依次查找必需的子视图，任一缺失则抛出异常
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. The check
    // order (delete, image, label) decides which ID is reported.
    missingId: {
      id = R.id.delete;
      FrameLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = androidx.transition.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      GraphicZoomTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutFragmentWallpaperLocalItemBinding((ConstraintLayout) rootView, deleteButton,
          image, label);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
