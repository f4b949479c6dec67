package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the notification item in the controller panel: icon, title and root.
 */
public final class LayoutViewControllerItemNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Unlike the other bindings here, this takes title first and root last. Callers must follow this
   * order.
   */
  public LayoutViewControllerItemNotificationBinding(@NonNull TextView title,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
