package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for the start plan settings section. This class sets no adapter or layout manager on
 * planList.
 */
public final class LayoutSettingStartPlanBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View save;

  @NonNull
  public final AppCompatTextView titleText;

  public LayoutSettingStartPlanBinding(@NonNull View root, @NonNull View save, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.save = save;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingStartPlanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_setting_start_plan, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingStartPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutSettingStartPlanBinding(rootView, save, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
