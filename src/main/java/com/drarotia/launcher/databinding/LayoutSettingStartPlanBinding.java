/*
 * Binds a merge layout holding a RecyclerView and a save text view, inflated directly into a
 * caller's ViewGroup. inflate attaches both children to that parent and passes it to bind. bind
 * requires both ids and keeps the parent as the binding's root.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_start_plan.xml (a <merge> layout inflated into its parent view):
 * recyclerView, save.
 */
public final class LayoutSettingStartPlanBinding implements ViewBinding {
  /**
   * The caller's parent, not a view created here.
   */
  @NonNull
  public final View root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView save;

  public LayoutSettingStartPlanBinding(@NonNull View root, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView save) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.save = save;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingStartPlanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit null check, since the annotation is not enforced and a merge layout must have a
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the two children to parent, and bind then looks them up there.
    inflater.inflate(R.layout.layout_setting_start_plan, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingStartPlanBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is tried first. If only save is missing, id is R.id.save at the break and the
    // message names it.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new LayoutSettingStartPlanBinding(rootView, recyclerView, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
