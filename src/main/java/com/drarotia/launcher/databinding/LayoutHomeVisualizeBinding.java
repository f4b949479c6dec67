/*
 * Binds the two visualizer views of a merge layout to the parent they are inflated into. Because a
 * merge layout has no root of its own, inflate requires a parent, inflates straight into it and
 * then binds the parent, so getRoot returns that parent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.home.visualize.audiovisualize.view.SingleVisualizeView;
import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationAudioView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_home_visualize.xml (a <merge> layout inflated into its parent view):
 * visualizeView1, visualizeView2.
 */
public final class LayoutHomeVisualizeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final VisualizationAudioView visualizeView1;

  @NonNull
  public final SingleVisualizeView visualizeView2;

  public LayoutHomeVisualizeBinding(@NonNull View rootView, @NonNull VisualizationAudioView visualizeView1, @NonNull SingleVisualizeView visualizeView2) {
    this.rootView = rootView;
    this.visualizeView1 = visualizeView1;
    this.visualizeView2 = visualizeView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeVisualizeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a container, so a null parent is rejected before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children directly to parent.
    inflater.inflate(R.layout.layout_home_visualize, parent);
    return bind(parent);
  }

  /**
   * bind also works on any existing view that already contains both ids, such as a parent that
   * inflated this layout earlier.
   */
  @NonNull
  public static LayoutHomeVisualizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.visualize_view1;
      VisualizationAudioView visualizeView1 = ViewBindings.findChildViewById(rootView, id);
      if (visualizeView1 == null) {
        break missingId;
      }

      id = R.id.visualize_view2;
      SingleVisualizeView visualizeView2 = ViewBindings.findChildViewById(rootView, id);
      if (visualizeView2 == null) {
        break missingId;
      }

      // No cast here: the root is kept as a plain View because it is whatever container the caller
      // supplied.
      return new LayoutHomeVisualizeBinding(rootView, visualizeView1, visualizeView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
