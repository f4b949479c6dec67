/*
 * Binds layout_fragment_app_folder. It holds the root as a plain View, together with two
 * RecyclerView views (content and list), an AppCompatImageView icon, two TextView views (name and
 * title) and a CardView. Both inflate overloads end in bind(), and bind() may also be called on a
 * tree that was inflated by other code. Because the root field and its cast use View, any root
 * class is accepted, unlike bindings whose root has a fixed layout class.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_folder.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentAppFolderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView list;

  /**
   * Assigns the root and the six children unchanged. Nothing here checks that they belong to the
   * same tree.
   */
  public LayoutFragmentAppFolderBinding(@NonNull View rootView, @NonNull RecyclerView content,
      @NonNull AppCompatImageView icon, @NonNull TextView name, @NonNull TextView title,
      @NonNull CardView cardView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.name = name;
    this.title = title;
    this.cardView = cardView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root from it, even though the
    // root is not attached at this point.
    View root = inflater.inflate(R.layout.layout_fragment_app_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppFolderBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order, and id is overwritten before each one. After a break
    // it names the failed child, for instance card_view when content, icon, name and title were
    // all found.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast to View cannot fail, since rootView is already a View.
      return new LayoutFragmentAppFolderBinding((View) rootView, content, icon, name, title,
          cardView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
