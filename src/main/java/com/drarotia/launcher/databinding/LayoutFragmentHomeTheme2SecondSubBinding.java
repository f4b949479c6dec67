/*
 * Binds a single AutofitGridRecyclerView inside a NestedScrollableHost root. inflate creates the
 * tree and passes it to bind. bind finds recycler_view and wraps it together with the cast root,
 * or throws a NullPointerException naming recycler_view when that id is not found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme2_second_sub.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentHomeTheme2SecondSubBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollableHost, so the layout's outer element must be that class
   * or a subclass.
   */
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final AutofitGridRecyclerView recyclerView;

  public LayoutFragmentHomeTheme2SecondSubBinding(@NonNull NestedScrollableHost rootView,
      @NonNull AutofitGridRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme2SecondSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment. The caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2SecondSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false plus the explicit addView means bind runs after the root may already be
    // attached.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme2_second_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2SecondSubBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the label routes failure to the shared message. If recycler_view is
    // absent, id equals R.id.recycler_view and its resource name is reported.
    missingId: {
      id = R.id.recycler_view;
      AutofitGridRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens only after the child is found.
      return new LayoutFragmentHomeTheme2SecondSubBinding((NestedScrollableHost) rootView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
