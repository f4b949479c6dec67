/*
 * Binds a ConstraintLayout-rooted layout with four children. Two are typed only as View, under
 * report_log and submit, and two are TextViews, under version_code and version_name. bind checks
 * them in that order and constructs the binding only when all four are found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_about.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFragmentAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under report_log satisfies bind; callers must cast it
   * to reach class-specific methods.
   */
  @NonNull
  public final View reportLog;

  @NonNull
  public final View submit;

  /**
   * versionCode and versionName are TextViews; the binding only holds them and sets no text.
   */
  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView versionName;

  public LayoutFragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull View reportLog,
      @NonNull View submit, @NonNull TextView versionCode, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.reportLog = reportLog;
    this.submit = submit;
    this.versionCode = versionCode;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the ConstraintLayout root is what comes back.
    // addView attaches it afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.report_log;
      // A View variable accepts any class, so this lookup can only fail by finding nothing, never
      // by a class mismatch.
      View reportLog = ViewBindings.findChildViewById(rootView, id);
      if (reportLog == null) {
        break missingId;
      }

      id = R.id.submit;
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new LayoutFragmentAboutBinding((ConstraintLayout) rootView, reportLog, submit,
          versionCode, versionName);
    }
    // Example: with version_name absent, three checks pass, and the message names version_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
