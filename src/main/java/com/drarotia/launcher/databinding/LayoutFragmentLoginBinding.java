/*
 * Binds the thirteen child views of the login layout to typed fields; the root is a MotionLayout.
 * inflate() builds the tree and calls bind(). bind() looks the ids up in a fixed order, from edit
 * through content_layout, and either returns a complete binding or throws naming the first id that
 * found no view. Every field is final and set once in the constructor, so a caller cannot swap one
 * view without building a new binding.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_login.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFragmentLoginBinding implements ViewBinding {
  /**
   * MotionLayout root. bind() casts to it, so the layout's outer element has to be a MotionLayout
   * or binding fails after all lookups pass.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView logReport;

  @NonNull
  public final AppCompatImageView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView qrcode;

  @NonNull
  public final LinearLayout qrcodeFlush;

  @NonNull
  public final TextView qrcodeTip;

  /**
   * qrcodeGetFail, userLogin and userUnLogin are held as plain View, so the binding promises
   * nothing about their concrete types; a caller that needs more than View methods has to cast.
   */
  @NonNull
  public final View qrcodeGetFail;

  @NonNull
  public final View userLogin;

  @NonNull
  public final View userUnLogin;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameter order matches the lookup order in bind(). Swapping two arguments of the same type,
   * such as icon and logout, would compile and bind the wrong views.
   */
  public LayoutFragmentLoginBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView edit, @NonNull AppCompatImageView icon,
      @NonNull TextView logReport, @NonNull AppCompatImageView logout, @NonNull TextView name,
      @NonNull AppCompatImageView qrcode, @NonNull LinearLayout qrcodeFlush, @NonNull TextView qrcodeTip,
      @NonNull View qrcodeGetFail, @NonNull View userLogin, @NonNull View userUnLogin,
      @NonNull TextView fifthTextView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.edit = edit;
    this.icon = icon;
    this.logReport = logReport;
    this.logout = logout;
    this.name = name;
    this.qrcode = qrcode;
    this.qrcodeFlush = qrcodeFlush;
    this.qrcodeTip = qrcodeTip;
    this.qrcodeGetFail = qrcodeGetFail;
    this.userLogin = userLogin;
    this.userUnLogin = userUnLogin;
    this.fifthTextView = fifthTextView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params only; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.layout_fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLoginBinding bind(@NonNull View rootView) {
    // With thirteen lookups, a layout missing both qrcode_tip and fifth_text_view reports only
    // qrcode_tip, the eighth check. The later gap shows up only once the first one is resolved.
    int id;
    missingId: {
      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.log_report;
      TextView logReport = ViewBindings.findChildViewById(rootView, id);
      if (logReport == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatImageView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qrcode;
      AppCompatImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.qrcode_flush;
      LinearLayout qrcodeFlush = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeFlush == null) {
        break missingId;
      }

      id = R.id.qrcode_tip;
      TextView qrcodeTip = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTip == null) {
        break missingId;
      }

      id = R.id.qrcode_get_fail;
      View qrcodeGetFail = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGetFail == null) {
        break missingId;
      }

      id = R.id.user_login;
      View userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      id = R.id.user_un_login;
      View userUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (userUnLogin == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // content_layout is the last check, so a binding is built only once this ConstraintLayout is
      // also found.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new LayoutFragmentLoginBinding((MotionLayout) rootView, edit, icon, logReport, logout,
          name, qrcode, qrcodeFlush, qrcodeTip, qrcodeGetFail, userLogin, userUnLogin,
          fifthTextView, contentLayout);
    }
    // getResourceName maps the int back to its full name, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
