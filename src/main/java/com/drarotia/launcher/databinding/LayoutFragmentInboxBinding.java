/*
 * Gives typed access to the inbox layout: two RecyclerViews and an empty-state icon and title
 * under a ConstraintLayout root. inflate creates the tree, optionally attaches it, and calls bind.
 * bind resolves the four ids in order and builds the binding only when all are present. Otherwise
 * a NullPointerException names the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_inbox.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFragmentInboxBinding implements ViewBinding {
  /**
   * Root that bind casts to ConstraintLayout. getRoot returns it with that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * content and recyclerView are both RecyclerView, found under separate ids content and
   * recycler_view. bind requires each.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * content and recyclerView share a type, so swapping those two arguments compiles but binds them
   * the wrong way round.
   */
  public LayoutFragmentInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView content, @NonNull AppCompatImageView emptyIcon,
      @NonNull TextView emptyTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true needs a non-null parent and attaches before bind
    // runs.
    View root = inflater.inflate(R.layout.layout_fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentInboxBinding bind(@NonNull View rootView) {
    int id;
    // Order is content, empty_icon, empty_title, recycler_view. If empty_title and recycler_view
    // are both absent, only empty_title is named.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes after the lookups.
      return new LayoutFragmentInboxBinding((ConstraintLayout) rootView, content, emptyIcon,
          emptyTitle, recyclerView);
    }
    // Names the child from the id the block broke out on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
