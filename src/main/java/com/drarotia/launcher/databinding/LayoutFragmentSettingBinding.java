/*
 * Binds layout_fragment_setting, whose FrameLayout root holds a single RecyclerView. bind fails
 * fast with a NullPointerException naming the container id if that view is absent, so a returned
 * binding always has container set.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_setting.xml (FrameLayout root): container.
 */
public final class LayoutFragmentSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed RecyclerView here, although the same R.id.container is resolved as a FrameLayout or a
   * plain View in other bindings of this package. The type follows each layout's XML.
   */
  @NonNull
  public final RecyclerView container;

  public LayoutFragmentSettingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, the call reaches addView and throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block with one lookup: a missing container breaks to the error path, and otherwise
    // the return exits.
    missingId: {
      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the root element is a FrameLayout.
      return new LayoutFragmentSettingBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
