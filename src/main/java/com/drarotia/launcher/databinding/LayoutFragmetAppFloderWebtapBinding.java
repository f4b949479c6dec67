/*
 * Gives folder page code typed handles to a page indicator, a title and a ViewPager2 inside a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which finds
 * indicator, title and view_pager in turn and rejects a tree missing any of them.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.main.home.plugins1.folder.FolderPageIndicator;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragmet_app_floder_webtap.xml (ConstraintLayout root): indicator, title,
 * viewPager.
 */
public final class LayoutFragmetAppFloderWebtapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FolderPageIndicator indicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The fields are final, so one instance always points at the same view tree.
   */
  public LayoutFragmetAppFloderWebtapBinding(@NonNull ConstraintLayout root, @NonNull FolderPageIndicator indicator, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.indicator = indicator;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFragmetAppFloderWebtapBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; add getRoot() to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmetAppFloderWebtapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root; attaching is a separate
    // addView, which throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragmet_app_floder_webtap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmetAppFloderWebtapBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing: indicator is checked
    // first.
    missingId: {
      id = R.id.indicator;
      FolderPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutFragmetAppFloderWebtapBinding((ConstraintLayout) rootView, indicator, title, viewPager);
    }
    // The message carries the resource name of the failing id, for example one ending in
    // id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
