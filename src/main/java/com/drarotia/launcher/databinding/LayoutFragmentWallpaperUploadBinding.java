/*
 * Binds the upload dialog's FrameLayout root to seven children, among them the close image, the ip
 * text, the QR code image and its two wrapper frames. A caller either inflates through one of the
 * overloads, which build the tree and pass it to bind, or calls bind on a tree it already has.
 * bind checks the ids one after another and stops at the first missing one.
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
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_wallpaper_upload.xml (FrameLayout root): closeImg, contentRoot, ip,
 * qrcode, qrcodeGetWrap, qrcodeShowWrap, selectWallpaper.
 */
public final class LayoutFragmentWallpaperUploadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final View contentRoot;

  @NonNull
  public final TextView ip;

  @NonNull
  public final AppCompatImageView qrcode;

  @NonNull
  public final FrameLayout qrcodeGetWrap;

  @NonNull
  public final FrameLayout qrcodeShowWrap;

  @NonNull
  public final View selectWallpaper;

  /**
   * Takes already-resolved views; the parameter annotations document non-null intent but nothing
   * is checked here.
   */
  public LayoutFragmentWallpaperUploadBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView closeImg, @NonNull View contentRoot, @NonNull TextView ip, @NonNull AppCompatImageView qrcode, @NonNull FrameLayout qrcodeGetWrap, @NonNull FrameLayout qrcodeShowWrap, @NonNull View selectWallpaper) {
    this.root = root;
    this.closeImg = closeImg;
    this.contentRoot = contentRoot;
    this.ip = ip;
    this.qrcode = qrcode;
    this.qrcodeGetWrap = qrcodeGetWrap;
    this.qrcodeShowWrap = qrcodeShowWrap;
    this.selectWallpaper = selectWallpaper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFragmentWallpaperUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWallpaperUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's own root rather than
    // parent, so bind always sees the FrameLayout; attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_wallpaper_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWallpaperUploadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close_img, content_root, ip, qrcode, qrcode_get_wrap,
    // qrcode_show_wrap, select_wallpaper; if both wrappers were absent, only qrcode_get_wrap would
    // be reported because it is checked first.
    missingId: {
      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.content_root;
      View contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.qrcode;
      AppCompatImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.qrcode_get_wrap;
      FrameLayout qrcodeGetWrap = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGetWrap == null) {
        break missingId;
      }

      id = R.id.qrcode_show_wrap;
      FrameLayout qrcodeShowWrap = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeShowWrap == null) {
        break missingId;
      }

      id = R.id.select_wallpaper;
      View selectWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (selectWallpaper == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new LayoutFragmentWallpaperUploadBinding((FrameLayout) rootView, closeImg, contentRoot, ip, qrcode, qrcodeGetWrap, qrcodeShowWrap, selectWallpaper);
    }
    // Builds the error text from the last id tried, so the message points at the exact element
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
