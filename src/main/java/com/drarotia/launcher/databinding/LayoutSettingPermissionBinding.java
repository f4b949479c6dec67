/*
 * Binds a permissions settings merge layout made of fourteen text views: seven action views and
 * seven matching title views. Six of the action views are named after permissions, and one is
 * named for the system launcher entry. inflate attaches the layout's children to a caller-supplied
 * ViewGroup and passes that parent to bind. bind looks up all fourteen by id and throws on the
 * first one it cannot find. The binding keeps the parent privately as its root and exposes it only
 * through getRoot, while each text view is a public final field.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_permission.xml (a <merge> layout inflated into its parent view):
 * permissionAudioSet, permissionFloatSet, permissionListenSet, permissionLocationSet,
 * permissionNotificationSet, permissionStorageSet, systemLauncherSet, titlePermissionAudio,
 * titlePermissionFloat, titlePermissionListen, titlePermissionLocation,
 * titlePermissionNotification, titlePermissionStorage, titleSystemLauncher.
 */
public final class LayoutSettingPermissionBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach it. It holds the parent from inflate, or the view
   * given to bind, because a merge layout brings no root view of its own.
   */
  @NonNull
  private final View rootView;

  /**
   * The seven action views come first in both field and constructor order, then the seven titles;
   * bind looks them up in that same order.
   */
  @NonNull
  public final TextView permissionAudioSet;

  @NonNull
  public final TextView permissionFloatSet;

  @NonNull
  public final TextView permissionListenSet;

  @NonNull
  public final TextView permissionLocationSet;

  @NonNull
  public final TextView permissionNotificationSet;

  @NonNull
  public final TextView permissionStorageSet;

  /**
   * Every field here is a TextView, so a view of any TextView subclass found at these ids is
   * accepted by bind. A view of another class makes the assignment throw ClassCastException.
   */
  @NonNull
  public final TextView systemLauncherSet;

  @NonNull
  public final TextView titlePermissionAudio;

  @NonNull
  public final TextView titlePermissionFloat;

  @NonNull
  public final TextView titlePermissionListen;

  @NonNull
  public final TextView titlePermissionLocation;

  @NonNull
  public final TextView titlePermissionNotification;

  @NonNull
  public final TextView titlePermissionStorage;

  @NonNull
  public final TextView titleSystemLauncher;

  /**
   * Takes the root first, then the fourteen views in the same order that bind finds them.
   */
  public LayoutSettingPermissionBinding(@NonNull View rootView, @NonNull TextView permissionAudioSet, @NonNull TextView permissionFloatSet, @NonNull TextView permissionListenSet, @NonNull TextView permissionLocationSet, @NonNull TextView permissionNotificationSet, @NonNull TextView permissionStorageSet, @NonNull TextView systemLauncherSet, @NonNull TextView titlePermissionAudio, @NonNull TextView titlePermissionFloat, @NonNull TextView titlePermissionListen, @NonNull TextView titlePermissionLocation, @NonNull TextView titlePermissionNotification, @NonNull TextView titlePermissionStorage, @NonNull TextView titleSystemLauncher) {
    this.rootView = rootView;
    this.permissionAudioSet = permissionAudioSet;
    this.permissionFloatSet = permissionFloatSet;
    this.permissionListenSet = permissionListenSet;
    this.permissionLocationSet = permissionLocationSet;
    this.permissionNotificationSet = permissionNotificationSet;
    this.permissionStorageSet = permissionStorageSet;
    this.systemLauncherSet = systemLauncherSet;
    this.titlePermissionAudio = titlePermissionAudio;
    this.titlePermissionFloat = titlePermissionFloat;
    this.titlePermissionListen = titlePermissionListen;
    this.titlePermissionLocation = titlePermissionLocation;
    this.titlePermissionNotification = titlePermissionNotification;
    this.titlePermissionStorage = titlePermissionStorage;
    this.titleSystemLauncher = titleSystemLauncher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingPermissionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before the inflater
    // sees it, since a merge layout needs a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, which is why parent, and
    // not a new view, goes to bind.
    inflater.inflate(R.layout.layout_setting_permission, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before its lookup and breaks on null, so id names the first missing
    // view. Suppose only title_permission_float is missing: the first eight lookups succeed, the
    // ninth breaks, the message names title_permission_float, and the last five ids are never
    // checked.
    missingId: {
      id = R.id.permission_audio_set;
      TextView permissionAudioSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionAudioSet == null) {
        break missingId;
      }

      id = R.id.permission_float_set;
      TextView permissionFloatSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatSet == null) {
        break missingId;
      }

      id = R.id.permission_listen_set;
      TextView permissionListenSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionListenSet == null) {
        break missingId;
      }

      id = R.id.permission_location_set;
      TextView permissionLocationSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionLocationSet == null) {
        break missingId;
      }

      id = R.id.permission_notification_set;
      TextView permissionNotificationSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationSet == null) {
        break missingId;
      }

      id = R.id.permission_storage_set;
      TextView permissionStorageSet = ViewBindings.findChildViewById(rootView, id);
      if (permissionStorageSet == null) {
        break missingId;
      }

      // system_launcher_set is the last of the action views; the title lookups follow it.
      id = R.id.system_launcher_set;
      TextView systemLauncherSet = ViewBindings.findChildViewById(rootView, id);
      if (systemLauncherSet == null) {
        break missingId;
      }

      // From here the seven title views are resolved in the same order as their action views:
      // audio, float, listen, location, notification, storage, then system launcher.
      id = R.id.title_permission_audio;
      TextView titlePermissionAudio = ViewBindings.findChildViewById(rootView, id);
      if (titlePermissionAudio == null) {
        break missingId;
      }

      id = R.id.title_permission_float;
      TextView titlePermissionFloat = ViewBindings.findChildViewById(rootView, id);
      if (titlePermissionFloat == null) {
        break missingId;
      }

      id = R.id.title_permission_listen;
      TextView titlePermissionListen = ViewBindings.findChildViewById(rootView, id);
      if (titlePermissionListen == null) {
        break missingId;
      }

      id = R.id.title_permission_location;
      TextView titlePermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (titlePermissionLocation == null) {
        break missingId;
      }

      id = R.id.title_permission_notification;
      TextView titlePermissionNotification = ViewBindings.findChildViewById(rootView, id);
      if (titlePermissionNotification == null) {
        break missingId;
      }

      id = R.id.title_permission_storage;
      TextView titlePermissionStorage = ViewBindings.findChildViewById(rootView, id);
      if (titlePermissionStorage == null) {
        break missingId;
      }

      id = R.id.title_system_launcher;
      TextView titleSystemLauncher = ViewBindings.findChildViewById(rootView, id);
      if (titleSystemLauncher == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the root is stored without a cast, so any
      // View that contains them can be bound.
      return new LayoutSettingPermissionBinding(rootView, permissionAudioSet, permissionFloatSet, permissionListenSet, permissionLocationSet, permissionNotificationSet, permissionStorageSet, systemLauncherSet, titlePermissionAudio, titlePermissionFloat, titlePermissionListen, titlePermissionLocation, titlePermissionNotification, titlePermissionStorage, titleSystemLauncher);
    }
    // Resolves the stored id to the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
