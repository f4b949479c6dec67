/*
 * Binds the eleven child views of the navigator bar layout to typed fields; the root is a
 * LinearLayout. inflate() creates the tree and forwards it to bind(). bind() looks up app_store
 * through wallpaper_unread in order and throws at the first absent id. On success, the constructor
 * keeps every view in a final field.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_navigator_bar.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentNavigatorBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appStore;

  @NonNull
  public final LinearLayout customApp;

  @NonNull
  public final AppCompatImageView home;

  /**
   * localApp uses the project's HomeLocalAppIconView type, so the local_app id has to be that
   * class in the layout, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final HomeLocalAppIconView localApp;

  /**
   * localAppWrap, pluginWrap and sfWallpaperWrap are FrameLayouts. findChildViewById also searches
   * nested levels, so a view inside one of them is still found from the root.
   */
  @NonNull
  public final FrameLayout localAppWrap;

  @NonNull
  public final GraphicZoomLinearLayout persistentApp;

  @NonNull
  public final FrameLayout pluginWrap;

  @NonNull
  public final AppCompatImageView sfWallpaper;

  @NonNull
  public final FrameLayout sfWallpaperWrap;

  /**
   * These two TextViews share a type. The constructor takes unread before wallpaperUnread, and
   * swapping them in the call would compile but bind each field to the other view.
   */
  @NonNull
  public final TextView unread;

  @NonNull
  public final TextView wallpaperUnread;

  public LayoutFragmentNavigatorBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appStore, @NonNull LinearLayout customApp,
      @NonNull AppCompatImageView home, @NonNull HomeLocalAppIconView localApp,
      @NonNull FrameLayout localAppWrap, @NonNull GraphicZoomLinearLayout persistentApp,
      @NonNull FrameLayout pluginWrap, @NonNull AppCompatImageView sfWallpaper,
      @NonNull FrameLayout sfWallpaperWrap, @NonNull TextView unread,
      @NonNull TextView wallpaperUnread) {
    this.rootView = rootView;
    this.appStore = appStore;
    this.customApp = customApp;
    this.home = home;
    this.localApp = localApp;
    this.localAppWrap = localAppWrap;
    this.persistentApp = persistentApp;
    this.pluginWrap = pluginWrap;
    this.sfWallpaper = sfWallpaper;
    this.sfWallpaperWrap = sfWallpaperWrap;
    this.unread = unread;
    this.wallpaperUnread = wallpaperUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNavigatorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; attachment is done by
    // addView below.
    View root = inflater.inflate(R.layout.layout_fragment_navigator_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, if custom_app is absent, app_store succeeds, id
    // becomes custom_app, the search returns null and the break skips to the throw.
    int id;
    missingId: {
      id = R.id.app_store;
      AppCompatImageView appStore = ViewBindings.findChildViewById(rootView, id);
      if (appStore == null) {
        break missingId;
      }

      id = R.id.custom_app;
      LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
      if (customApp == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.local_app;
      HomeLocalAppIconView localApp = ViewBindings.findChildViewById(rootView, id);
      if (localApp == null) {
        break missingId;
      }

      id = R.id.local_app_wrap;
      FrameLayout localAppWrap = ViewBindings.findChildViewById(rootView, id);
      if (localAppWrap == null) {
        break missingId;
      }

      // persistentApp is a GraphicZoomLinearLayout child here, while other bindings in this
      // package use that type as their root.
      id = R.id.persistent_app;
      GraphicZoomLinearLayout persistentApp = ViewBindings.findChildViewById(rootView, id);
      if (persistentApp == null) {
        break missingId;
      }

      id = R.id.plugin_wrap;
      FrameLayout pluginWrap = ViewBindings.findChildViewById(rootView, id);
      if (pluginWrap == null) {
        break missingId;
      }

      id = R.id.sf_wallpaper;
      AppCompatImageView sfWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (sfWallpaper == null) {
        break missingId;
      }

      id = R.id.sf_wallpaper_wrap;
      FrameLayout sfWallpaperWrap = ViewBindings.findChildViewById(rootView, id);
      if (sfWallpaperWrap == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      id = R.id.wallpaper_unread;
      TextView wallpaperUnread = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperUnread == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all eleven lookups passed.
      return new LayoutFragmentNavigatorBarBinding((LinearLayout) rootView, appStore, customApp,
          home, localApp, localAppWrap, persistentApp, pluginWrap, sfWallpaper, sfWallpaperWrap,
          unread, wallpaperUnread);
    }
    // The message carries the full resource name of the id that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
