/*
 * Gives typed access to the light appstore event layout: two RecyclerViews and a title TextView
 * under a LinearLayout root. inflate creates the tree, optionally attaches it, and calls bind.
 * bind resolves content, title and recycler_view in order and builds the binding only when all
 * three exist. Otherwise a NullPointerException names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_light_appstore_event.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentLightAppstoreEventBinding implements ViewBinding {
  /**
   * Root that bind casts to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * content and recyclerView are both RecyclerView, under separate ids, and bind requires each.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two RecyclerView arguments are separated by title, but swapping them still compiles and
   * misbinds.
   */
  public LayoutFragmentLightAppstoreEventBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView content, @NonNull TextView title, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLightAppstoreEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView, when requested, runs before bind.
    View root = inflater.inflate(R.layout.layout_fragment_light_appstore_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If title and recycler_view are both absent, the break at title means only title is named.
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes after the three lookups.
      return new LayoutFragmentLightAppstoreEventBinding((LinearLayout) rootView, content, title,
          recyclerView);
    }
    // The message uses the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
