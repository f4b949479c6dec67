/*
 * Wraps one recommended-app row. inflate builds the view tree from the layout and passes its root
 * to bind, which resolves the seven children into typed final fields that callers use instead of
 * looking views up. A binding exists only for a complete tree: a missing child, a child of the
 * wrong class, or a root that is not a FrameLayout makes bind throw.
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
import com.drarotia.launcher.main.appdetail.widgets.AppDetailScoreView;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_app_item_recommend.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutAppItemRecommendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppDownloadButton appDownload;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPackageSize;

  @NonNull
  public final TextView appVersionDownload;

  @NonNull
  public final View line;

  @NonNull
  public final AppDetailScoreView score;

  public LayoutAppItemRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull AppDownloadButton appDownload, @NonNull AppCompatImageView appIcon,
      @NonNull TextView appName, @NonNull TextView appPackageSize,
      @NonNull TextView appVersionDownload, @NonNull View line, @NonNull AppDetailScoreView score) {
    this.rootView = rootView;
    this.appDownload = appDownload;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPackageSize = appPackageSize;
    this.appVersionDownload = appVersionDownload;
    this.line = line;
    this.score = score;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs, rather
    // than the parent. Attaching is then done by hand, and attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_app_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so when a failed lookup breaks out of the block it still
    // names the missing view. Lookups run in the order written: with both app_icon and score
    // absent, only app_icon is named.
    missingId: {
      id = R.id.app_download;
      // The result is cast to the local's type on assignment, so a view of another class here
      // throws ClassCastException rather than counting as missing.
      AppDownloadButton appDownload = ViewBindings.findChildViewById(rootView, id);
      if (appDownload == null) {
        break missingId;
      }

      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_package_size;
      TextView appPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (appPackageSize == null) {
        break missingId;
      }

      id = R.id.app_version_download;
      TextView appVersionDownload = ViewBindings.findChildViewById(rootView, id);
      if (appVersionDownload == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.score;
      AppDetailScoreView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      return new LayoutAppItemRecommendBinding((FrameLayout) rootView, appDownload, appIcon,
          appName, appPackageSize, appVersionDownload, line, score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
