/*
 * Gives typed access to a light appstore event item: a content FrameLayout, a title, an icon and a
 * name under a LinearLayout root. inflate creates the item, optionally attaches it, and calls
 * bind. bind resolves four ids in order and constructs the binding only when every one is found.
 * The first absent id is named in a NullPointerException.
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
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_light_appstore_event_item.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentLightAppstoreEventItemBinding implements ViewBinding {
  /**
   * The item root that bind casts to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Here content is a FrameLayout, while the event layout uses the same id name for a
   * RecyclerView. Each binding declares the class from its own layout.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  /**
   * title and name are both TextView, so swapping them compiles but misbinds.
   */
  public LayoutFragmentLightAppstoreEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull TextView title, @NonNull AppCompatImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLightAppstoreEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the item gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true needs a non-null parent and attaches before bind.
    View root = inflater.inflate(R.layout.layout_fragment_light_appstore_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is content, title, icon, name. If icon and name are both absent, only icon is named.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The root cast runs after all four lookups succeed.
      return new LayoutFragmentLightAppstoreEventItemBinding((LinearLayout) rootView, content,
          title, icon, name);
    }
    // The resource name comes from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
