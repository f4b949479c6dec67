/*
 * Binds layout_app_store_banner: a FrameLayout root with an app name TextView, banner and icon
 * image views, a progress_bar view and an AppDownloadButton. bind resolves them in the order
 * app_name, banner_image, progress_bar, app_download, app_icon and returns a binding only when all
 * five exist; otherwise it throws NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_app_store_banner.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutAppStoreBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final AppCompatImageView bannerImage;

  /**
   * Typed as plain View, so any view class works for progress_bar; callers must cast it to reach
   * progress-specific methods.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final AppDownloadButton appDownload;

  @NonNull
  public final AppCompatImageView appIcon;

  public LayoutAppStoreBannerBinding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull AppCompatImageView bannerImage, @NonNull View progressBar,
      @NonNull AppDownloadButton appDownload, @NonNull AppCompatImageView appIcon) {
    this.rootView = rootView;
    this.appName = appName;
    this.bannerImage = bannerImage;
    this.progressBar = progressBar;
    this.appDownload = appDownload;
    this.appIcon = appIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppStoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppStoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent provide layout params; addView below attaches only
    // on request, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_app_store_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppStoreBannerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the remaining lookups and the return, leaving id on the
    // failed view.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.app_download;
      AppDownloadButton appDownload = ViewBindings.findChildViewById(rootView, id);
      if (appDownload == null) {
        break missingId;
      }

      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // The root is cast, so a root other than a FrameLayout throws ClassCastException here even
      // after every child was found.
      return new LayoutAppStoreBannerBinding((FrameLayout) rootView, appName, bannerImage,
          progressBar, appDownload, appIcon);
    }
    // Example: with app_name, banner_image and progress_bar present but app_download missing, the
    // message carries app_download's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
