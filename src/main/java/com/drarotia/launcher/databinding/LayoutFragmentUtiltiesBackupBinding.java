/*
 * Exposes a backup utility card: a backup text, two switches and a time text inside a
 * GraphicZoomConstraintLayout root. bind looks up backup, restore, switch_system and time in that
 * order. It returns a binding only when all four are found, and the first missing one is named in
 * a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_utilties_backup.xml (GraphicZoomConstraintLayout root): backup,
 * restore, switchSystem, time.
 */
public final class LayoutFragmentUtiltiesBackupBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final TextView backup;

  /**
   * Bound as a SwitchCompat, like switchSystem, so a view of another class at id restore makes the
   * lookup throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat restore;

  @NonNull
  public final SwitchCompat switchSystem;

  @NonNull
  public final TextView time;

  public LayoutFragmentUtiltiesBackupBinding(@NonNull GraphicZoomConstraintLayout rootView, @NonNull TextView backup, @NonNull SwitchCompat restore, @NonNull SwitchCompat switchSystem, @NonNull TextView time) {
    this.rootView = rootView;
    this.backup = backup;
    this.restore = restore;
    this.switchSystem = switchSystem;
    this.time = time;
  }

  @Override
  @NonNull
  public GraphicZoomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUtiltiesBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUtiltiesBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only. Attaching through addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_fragment_utilties_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUtiltiesBackupBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id whose lookup returned
    // null.
    missingId: {
      id = R.id.backup;
      TextView backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.restore;
      SwitchCompat restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.switch_system;
      SwitchCompat switchSystem = ViewBindings.findChildViewById(rootView, id);
      if (switchSystem == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a
      // GraphicZoomConstraintLayout.
      return new LayoutFragmentUtiltiesBackupBinding((GraphicZoomConstraintLayout) rootView, backup, restore, switchSystem, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
