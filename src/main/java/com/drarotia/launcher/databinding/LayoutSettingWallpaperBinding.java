/*
 * Binds a merge layout of three SettingSwitchView rows (wallpaperAlbumSync,
 * wallpaperCacheAlbumSync and wallpaperHardDecoder) inflated into a ViewGroup the caller owns.
 * inflate attaches the rows to that parent and hands it to bind. bind resolves all three by id and
 * returns a binding rooted at the parent. bind may also be called directly on a parent that
 * already contains the rows.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.settings.widget.SettingSwitchView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_wallpaper.xml (a <merge> layout inflated into its parent view):
 * wallpaperAlbumSync, wallpaperCacheAlbumSync, wallpaperHardDecoder.
 */
public final class LayoutSettingWallpaperBinding implements ViewBinding {
  /**
   * The caller's parent, not a view this binding inflated.
   */
  @NonNull
  public final View root;

  @NonNull
  public final SettingSwitchView wallpaperAlbumSync;

  @NonNull
  public final SettingSwitchView wallpaperCacheAlbumSync;

  @NonNull
  public final SettingSwitchView wallpaperHardDecoder;

  public LayoutSettingWallpaperBinding(@NonNull View root, @NonNull SettingSwitchView wallpaperAlbumSync, @NonNull SettingSwitchView wallpaperCacheAlbumSync, @NonNull SettingSwitchView wallpaperHardDecoder) {
    this.root = root;
    this.wallpaperAlbumSync = wallpaperAlbumSync;
    this.wallpaperCacheAlbumSync = wallpaperCacheAlbumSync;
    this.wallpaperHardDecoder = wallpaperHardDecoder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingWallpaperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so null is refused here; a merge layout cannot be inflated
    // without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the merged rows to parent so that bind can find them there.
    inflater.inflate(R.layout.layout_setting_wallpaper, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. If wallpaper_album_sync exists but
    // wallpaper_cache_album_sync does not, id names the latter at the break and
    // wallpaper_hard_decoder is never searched.
    missingId: {
      id = R.id.wallpaper_album_sync;
      SettingSwitchView wallpaperAlbumSync = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperAlbumSync == null) {
        break missingId;
      }

      id = R.id.wallpaper_cache_album_sync;
      SettingSwitchView wallpaperCacheAlbumSync = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperCacheAlbumSync == null) {
        break missingId;
      }

      id = R.id.wallpaper_hard_decoder;
      SettingSwitchView wallpaperHardDecoder = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperHardDecoder == null) {
        break missingId;
      }

      // All three were found; the root is kept as a plain View.
      return new LayoutSettingWallpaperBinding(rootView, wallpaperAlbumSync, wallpaperCacheAlbumSync, wallpaperHardDecoder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
