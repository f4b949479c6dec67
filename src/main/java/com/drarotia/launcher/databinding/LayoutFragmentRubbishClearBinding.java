/*
 * Binds layout_fragment_rubbish_clear, a FrameLayout screen holding four parallel rows (apk, deep
 * clear, install clear, uninstall clear) plus a tip, a total, a close icon, a background image and
 * a submit text. inflate creates the tree, and bind resolves all twenty-one child views one by
 * one. Each row contributes a label, a size text, a RubbishClearProcessView and an
 * AppCompatImageView. The first id not found stops bind with a NullPointerException naming it, so
 * a returned binding has every field set and callers can drive all rows without null checks.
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
import com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_rubbish_clear.xml (FrameLayout root): clearProcessApk,
 * clearProcessApkSize, clearProcessApkStateIng, clearProcessApkStatePass, clearProcessDeepClear,
 * clearProcessDeepClearSize, clearProcessDeepClearStateIng, clearProcessDeepClearStatePass,
 * clearProcessInstallClear, clearProcessInstallClearSize, clearProcessInstallClearStateIng,
 * clearProcessInstallClearStatePass, clearProcessTip, clearProcessUninstallClear,
 * clearProcessUninstallClearSize, clearProcessUninstallClearStateIng,
 * clearProcessUninstallClearStatePass, clearTotal, close, processBg, submit.
 */
public final class LayoutFragmentRubbishClearBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Apk row: this label, its size text, the StateIng process view and the StatePass image. The
   * deep clear, install clear and uninstall clear rows below repeat the same four types in the
   * same order.
   */
  @NonNull
  public final TextView clearProcessApk;

  @NonNull
  public final TextView clearProcessApkSize;

  /**
   * RubbishClearProcessView is a custom class, and each of the four rows has one, looked up by its
   * own state_ing id.
   */
  @NonNull
  public final RubbishClearProcessView clearProcessApkStateIng;

  @NonNull
  public final AppCompatImageView clearProcessApkStatePass;

  @NonNull
  public final TextView clearProcessDeepClear;

  @NonNull
  public final TextView clearProcessDeepClearSize;

  @NonNull
  public final RubbishClearProcessView clearProcessDeepClearStateIng;

  @NonNull
  public final AppCompatImageView clearProcessDeepClearStatePass;

  @NonNull
  public final TextView clearProcessInstallClear;

  @NonNull
  public final TextView clearProcessInstallClearSize;

  @NonNull
  public final RubbishClearProcessView clearProcessInstallClearStateIng;

  @NonNull
  public final AppCompatImageView clearProcessInstallClearStatePass;

  /**
   * A standalone text that is not part of any row.
   */
  @NonNull
  public final TextView clearProcessTip;

  @NonNull
  public final TextView clearProcessUninstallClear;

  @NonNull
  public final TextView clearProcessUninstallClearSize;

  @NonNull
  public final RubbishClearProcessView clearProcessUninstallClearStateIng;

  @NonNull
  public final AppCompatImageView clearProcessUninstallClearStatePass;

  /**
   * clearTotal and submit are TextViews, while close and processBg are AppCompatImageViews. These
   * types must match the view classes in the XML or the assignment in bind fails.
   */
  @NonNull
  public final TextView clearTotal;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView processBg;

  @NonNull
  public final TextView submit;

  /**
   * Takes the views in the same order that bind finds them. Every row has the same parameter types
   * in the same sequence (TextView, TextView, RubbishClearProcessView, AppCompatImageView), so
   * swapping two rows' arguments would compile and bind the wrong views. Keep the order aligned
   * with the field list.
   */
  public LayoutFragmentRubbishClearBinding(@NonNull FrameLayout rootView, @NonNull TextView clearProcessApk, @NonNull TextView clearProcessApkSize, @NonNull RubbishClearProcessView clearProcessApkStateIng, @NonNull AppCompatImageView clearProcessApkStatePass, @NonNull TextView clearProcessDeepClear, @NonNull TextView clearProcessDeepClearSize, @NonNull RubbishClearProcessView clearProcessDeepClearStateIng, @NonNull AppCompatImageView clearProcessDeepClearStatePass, @NonNull TextView clearProcessInstallClear, @NonNull TextView clearProcessInstallClearSize, @NonNull RubbishClearProcessView clearProcessInstallClearStateIng, @NonNull AppCompatImageView clearProcessInstallClearStatePass, @NonNull TextView clearProcessTip, @NonNull TextView clearProcessUninstallClear, @NonNull TextView clearProcessUninstallClearSize, @NonNull RubbishClearProcessView clearProcessUninstallClearStateIng, @NonNull AppCompatImageView clearProcessUninstallClearStatePass, @NonNull TextView clearTotal, @NonNull AppCompatImageView close, @NonNull AppCompatImageView processBg, @NonNull TextView submit) {
    this.rootView = rootView;
    this.clearProcessApk = clearProcessApk;
    this.clearProcessApkSize = clearProcessApkSize;
    this.clearProcessApkStateIng = clearProcessApkStateIng;
    this.clearProcessApkStatePass = clearProcessApkStatePass;
    this.clearProcessDeepClear = clearProcessDeepClear;
    this.clearProcessDeepClearSize = clearProcessDeepClearSize;
    this.clearProcessDeepClearStateIng = clearProcessDeepClearStateIng;
    this.clearProcessDeepClearStatePass = clearProcessDeepClearStatePass;
    this.clearProcessInstallClear = clearProcessInstallClear;
    this.clearProcessInstallClearSize = clearProcessInstallClearSize;
    this.clearProcessInstallClearStateIng = clearProcessInstallClearStateIng;
    this.clearProcessInstallClearStatePass = clearProcessInstallClearStatePass;
    this.clearProcessTip = clearProcessTip;
    this.clearProcessUninstallClear = clearProcessUninstallClear;
    this.clearProcessUninstallClearSize = clearProcessUninstallClearSize;
    this.clearProcessUninstallClearStateIng = clearProcessUninstallClearStateIng;
    this.clearProcessUninstallClearStatePass = clearProcessUninstallClearStatePass;
    this.clearTotal = clearTotal;
    this.close = close;
    this.processBg = processBg;
    this.submit = submit;
  }

  /**
   * Returns the FrameLayout root with its exact type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentRubbishClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentRubbishClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent so it gets layout params, but the inflater never
    // attaches it. Attachment, if requested, happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_fragment_rubbish_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentRubbishClearBinding bind(@NonNull View rootView) {
    // Overwritten before each of the twenty-one lookups, so whatever it holds when a break fires
    // is the id reported.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor, and the only
    // normal exit is the return at its end.
    missingId: {
      // Lookups follow the alphabetical order of the id names, which only decides which id is
      // reported. If clear_process_tip and close are both missing, clear_process_tip is reported
      // and close is never searched.
      id = R.id.clear_process_apk;
      TextView clearProcessApk = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessApk == null) {
        break missingId;
      }

      id = R.id.clear_process_apk_size;
      TextView clearProcessApkSize = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessApkSize == null) {
        break missingId;
      }

      id = R.id.clear_process_apk_state_ing;
      // findChildViewById is generic, so the result is cast to RubbishClearProcessView at this
      // assignment. A view with this id of another class throws a ClassCastException instead of
      // reaching the null check.
      RubbishClearProcessView clearProcessApkStateIng = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessApkStateIng == null) {
        break missingId;
      }

      id = R.id.clear_process_apk_state_pass;
      AppCompatImageView clearProcessApkStatePass = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessApkStatePass == null) {
        break missingId;
      }

      id = R.id.clear_process_deep_clear;
      TextView clearProcessDeepClear = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessDeepClear == null) {
        break missingId;
      }

      id = R.id.clear_process_deep_clear_size;
      TextView clearProcessDeepClearSize = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessDeepClearSize == null) {
        break missingId;
      }

      id = R.id.clear_process_deep_clear_state_ing;
      RubbishClearProcessView clearProcessDeepClearStateIng = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessDeepClearStateIng == null) {
        break missingId;
      }

      id = R.id.clear_process_deep_clear_state_pass;
      AppCompatImageView clearProcessDeepClearStatePass = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessDeepClearStatePass == null) {
        break missingId;
      }

      id = R.id.clear_process_install_clear;
      TextView clearProcessInstallClear = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessInstallClear == null) {
        break missingId;
      }

      id = R.id.clear_process_install_clear_size;
      TextView clearProcessInstallClearSize = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessInstallClearSize == null) {
        break missingId;
      }

      id = R.id.clear_process_install_clear_state_ing;
      RubbishClearProcessView clearProcessInstallClearStateIng = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessInstallClearStateIng == null) {
        break missingId;
      }

      id = R.id.clear_process_install_clear_state_pass;
      AppCompatImageView clearProcessInstallClearStatePass = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessInstallClearStatePass == null) {
        break missingId;
      }

      // clear_process_tip sorts between the install and uninstall rows, so it is checked there
      // rather than with the other single views.
      id = R.id.clear_process_tip;
      TextView clearProcessTip = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessTip == null) {
        break missingId;
      }

      id = R.id.clear_process_uninstall_clear;
      TextView clearProcessUninstallClear = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessUninstallClear == null) {
        break missingId;
      }

      id = R.id.clear_process_uninstall_clear_size;
      TextView clearProcessUninstallClearSize = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessUninstallClearSize == null) {
        break missingId;
      }

      id = R.id.clear_process_uninstall_clear_state_ing;
      RubbishClearProcessView clearProcessUninstallClearStateIng = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessUninstallClearStateIng == null) {
        break missingId;
      }

      id = R.id.clear_process_uninstall_clear_state_pass;
      AppCompatImageView clearProcessUninstallClearStatePass = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessUninstallClearStatePass == null) {
        break missingId;
      }

      // From here the four ungrouped views follow: clear_total, close, process_bg and submit.
      id = R.id.clear_total;
      TextView clearTotal = ViewBindings.findChildViewById(rootView, id);
      if (clearTotal == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.process_bg;
      AppCompatImageView processBg = ViewBindings.findChildViewById(rootView, id);
      if (processBg == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded. The root cast assumes a FrameLayout root and throws a
      // ClassCastException otherwise.
      return new LayoutFragmentRubbishClearBinding((FrameLayout) rootView, clearProcessApk, clearProcessApkSize, clearProcessApkStateIng, clearProcessApkStatePass, clearProcessDeepClear, clearProcessDeepClearSize, clearProcessDeepClearStateIng, clearProcessDeepClearStatePass, clearProcessInstallClear, clearProcessInstallClearSize, clearProcessInstallClearStateIng, clearProcessInstallClearStatePass, clearProcessTip, clearProcessUninstallClear, clearProcessUninstallClearSize, clearProcessUninstallClearStateIng, clearProcessUninstallClearStatePass, clearTotal, close, processBg, submit);
    }
    // getResourceName gives a readable package:type/entry string for the failing id, for example
    // one ending in id/clear_process_apk_size when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
