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
 * Binding for the rubbish-clear layout. It has four item rows, each with text, sub text, a
 * RubbishClearProcessView and an icon, and the fourth row adds an extra text.
 */
public final class LayoutFragmentRubbishClearBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View clearProcessApk;

  @NonNull
  public final View clearProcessApkSize;

  @NonNull
  public final View clearProcessApkStateIng;

  @NonNull
  public final View clearProcessApkStatePass;

  @NonNull
  public final View clearProcessDeepClear;

  @NonNull
  public final View clearProcessDeepClearSize;

  @NonNull
  public final View clearProcessDeepClearStateIng;

  @NonNull
  public final View clearProcessDeepClearStatePass;

  @NonNull
  public final View clearProcessInstallClear;

  @NonNull
  public final View clearProcessInstallClearSize;

  @NonNull
  public final View clearProcessInstallClearStateIng;

  @NonNull
  public final View clearProcessInstallClearStatePass;

  @NonNull
  public final TextView clearProcessTip;

  @NonNull
  public final View clearProcessUninstallClear;

  @NonNull
  public final View clearProcessUninstallClearSize;

  @NonNull
  public final View clearProcessUninstallClearStateIng;

  @NonNull
  public final View clearProcessUninstallClearStatePass;

  @NonNull
  public final TextView clearTotal;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView processBg;

  @NonNull
  public final View submit;

  public LayoutFragmentRubbishClearBinding(@NonNull FrameLayout rootView, @NonNull View clearProcessApk, @NonNull View clearProcessApkSize, @NonNull View clearProcessApkStateIng, @NonNull View clearProcessApkStatePass, @NonNull View clearProcessDeepClear, @NonNull View clearProcessDeepClearSize, @NonNull View clearProcessDeepClearStateIng, @NonNull View clearProcessDeepClearStatePass, @NonNull View clearProcessInstallClear, @NonNull View clearProcessInstallClearSize, @NonNull View clearProcessInstallClearStateIng, @NonNull View clearProcessInstallClearStatePass, @NonNull TextView clearProcessTip, @NonNull View clearProcessUninstallClear, @NonNull View clearProcessUninstallClearSize, @NonNull View clearProcessUninstallClearStateIng, @NonNull View clearProcessUninstallClearStatePass, @NonNull TextView clearTotal, @NonNull AppCompatImageView close, @NonNull AppCompatImageView processBg, @NonNull View submit) {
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
    View root = inflater.inflate(R.layout.layout_fragment_rubbish_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentRubbishClearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_process_apk;
      View clearProcessApk = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessApk == null) {
        break missingId;
      }

      id = R.id.clear_process_apk_size;
      View clearProcessApkSize = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessApkSize == null) {
        break missingId;
      }

      id = R.id.clear_process_apk_state_ing;
      View clearProcessApkStateIng = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessApkStateIng == null) {
        break missingId;
      }

      id = R.id.clear_process_apk_state_pass;
      View clearProcessApkStatePass = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessApkStatePass == null) {
        break missingId;
      }

      id = R.id.clear_process_deep_clear;
      View clearProcessDeepClear = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessDeepClear == null) {
        break missingId;
      }

      id = R.id.clear_process_deep_clear_size;
      View clearProcessDeepClearSize = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessDeepClearSize == null) {
        break missingId;
      }

      id = R.id.clear_process_deep_clear_state_ing;
      View clearProcessDeepClearStateIng = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessDeepClearStateIng == null) {
        break missingId;
      }

      id = R.id.clear_process_deep_clear_state_pass;
      View clearProcessDeepClearStatePass = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessDeepClearStatePass == null) {
        break missingId;
      }

      id = R.id.clear_process_install_clear;
      View clearProcessInstallClear = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessInstallClear == null) {
        break missingId;
      }

      id = R.id.clear_process_install_clear_size;
      View clearProcessInstallClearSize = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessInstallClearSize == null) {
        break missingId;
      }

      id = R.id.clear_process_install_clear_state_ing;
      View clearProcessInstallClearStateIng = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessInstallClearStateIng == null) {
        break missingId;
      }

      id = R.id.clear_process_install_clear_state_pass;
      View clearProcessInstallClearStatePass = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessInstallClearStatePass == null) {
        break missingId;
      }

      id = R.id.clear_process_tip;
      TextView clearProcessTip = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessTip == null) {
        break missingId;
      }

      id = R.id.clear_process_uninstall_clear;
      View clearProcessUninstallClear = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessUninstallClear == null) {
        break missingId;
      }

      id = R.id.clear_process_uninstall_clear_size;
      View clearProcessUninstallClearSize = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessUninstallClearSize == null) {
        break missingId;
      }

      id = R.id.clear_process_uninstall_clear_state_ing;
      View clearProcessUninstallClearStateIng = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessUninstallClearStateIng == null) {
        break missingId;
      }

      id = R.id.clear_process_uninstall_clear_state_pass;
      View clearProcessUninstallClearStatePass = ViewBindings.findChildViewById(rootView, id);
      if (clearProcessUninstallClearStatePass == null) {
        break missingId;
      }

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
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new LayoutFragmentRubbishClearBinding((FrameLayout) rootView, clearProcessApk, clearProcessApkSize, clearProcessApkStateIng, clearProcessApkStatePass, clearProcessDeepClear, clearProcessDeepClearSize, clearProcessDeepClearStateIng, clearProcessDeepClearStatePass, clearProcessInstallClear, clearProcessInstallClearSize, clearProcessInstallClearStateIng, clearProcessInstallClearStatePass, clearProcessTip, clearProcessUninstallClear, clearProcessUninstallClearSize, clearProcessUninstallClearStateIng, clearProcessUninstallClearStatePass, clearTotal, close, processBg, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
