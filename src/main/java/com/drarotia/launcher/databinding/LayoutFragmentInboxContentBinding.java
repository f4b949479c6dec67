/*
 * Binds a title and a content TextView under a FrameLayout root for the inbox content layout.
 * inflate creates the tree and calls bind. bind finds content and then title, and either builds
 * the binding or throws a NullPointerException naming the first id not found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_inbox_content.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentInboxContentBinding implements ViewBinding {
  /**
   * bind casts the received view to FrameLayout, so the layout's outer element must be that class
   * or a subclass.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Both children are TextView, so swapping content and title compiles but misbinds.
   */
  public LayoutFragmentInboxContentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentInboxContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentInboxContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, before bind, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_inbox_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentInboxContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is looked up first, so if both ids are absent only content is reported.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast follows both lookups.
      return new LayoutFragmentInboxContentBinding((FrameLayout) rootView, content, title);
    }
    // The message uses the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
