/*
 * Resolves a user edit panel under a FrameLayout root: a close icon, a QR code web view and a
 * title. bind looks up close, qrcode_wv and title in that order. It builds the binding only when
 * all three exist; otherwise a NullPointerException names the first absent id.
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
import com.drarotia.launcher.main.login.wx.WxQRCodeWebView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_user_edit.xml (FrameLayout root): close, qrcodeWv, title.
 */
public final class LayoutFragmentUserEditBinding implements ViewBinding {
  /**
   * Private unlike the children, so the root is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final WxQRCodeWebView qrcodeWv;

  @NonNull
  public final TextView title;

  public LayoutFragmentUserEditBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView close, @NonNull WxQRCodeWebView qrcodeWv, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.qrcodeWv = qrcodeWv;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses the parent for layout params but never attaches there. addView below does
    // that on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUserEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.qrcode_wv;
      // Must resolve to a WxQRCodeWebView; any other class at id qrcode_wv throws
      // ClassCastException on assignment.
      WxQRCodeWebView qrcodeWv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeWv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a FrameLayout.
      return new LayoutFragmentUserEditBinding((FrameLayout) rootView, close, qrcodeWv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
