/*
 * Binds layout_fragment_appdetail: a ConstraintLayout root with a ViewPager2 appDetailTabs, a
 * material TabLayout, a CircularProgressIndicator loading, an AppDetailScoreView score, an
 * AppDownloadButton download, an AppCompatImageView icon and four TextView children (comp, tips,
 * title, uninstall). bind() requires all ten; it is reached from either inflate overload or called
 * on a tree inflated elsewhere. The instance then serves as the single holder through which
 * callers reach these views.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.main.appdetail.widgets.AppDetailScoreView;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;
import com.drarotia.launcherv4.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout/layout_fragment_appdetail.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFragmentAppdetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 appDetailTabs;

  @NonNull
  public final TextView comp;

  @NonNull
  public final AppDownloadButton download;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final AppDetailScoreView score;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * A TextView in this layout, while the uninstall field of the uninstall item binding is a plain
   * View; each binding's field type follows its own layout.
   */
  @NonNull
  public final TextView uninstall;

  /**
   * The four TextView parameters are spread through the list in lookup order. Swapping any two of
   * them compiles but fills the wrong fields.
   */
  public LayoutFragmentAppdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 appDetailTabs, @NonNull TextView comp,
      @NonNull AppDownloadButton download, @NonNull AppCompatImageView icon,
      @NonNull CircularProgressIndicator loading, @NonNull AppDetailScoreView score,
      @NonNull TabLayout tabLayout, @NonNull TextView tips, @NonNull TextView title,
      @NonNull TextView uninstall) {
    this.rootView = rootView;
    this.appDetailTabs = appDetailTabs;
    this.comp = comp;
    this.download = download;
    this.icon = icon;
    this.loading = loading;
    this.score = score;
    this.tabLayout = tabLayout;
    this.tips = tips;
    this.title = title;
    this.uninstall = uninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. addView below
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_appdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppdetailBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups in order, with id reassigned first each time. A tree missing score and tips
    // reports score and never searches tab_layout or any later id.
    missingId: {
      id = R.id.app_detail_tabs;
      ViewPager2 appDetailTabs = ViewBindings.findChildViewById(rootView, id);
      if (appDetailTabs == null) {
        break missingId;
      }

      id = R.id.comp;
      TextView comp = ViewBindings.findChildViewById(rootView, id);
      if (comp == null) {
        break missingId;
      }

      id = R.id.download;
      AppDownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading;
      // CircularProgressIndicator comes from the material library. A view of another class under
      // R.id.loading throws ClassCastException on this assignment.
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.score;
      AppDetailScoreView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uninstall;
      TextView uninstall = ViewBindings.findChildViewById(rootView, id);
      if (uninstall == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutFragmentAppdetailBinding((ConstraintLayout) rootView, appDetailTabs, comp,
          download, icon, loading, score, tabLayout, tips, title, uninstall);
    }
    // The failed id's resource name, joined to the fixed text, becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
