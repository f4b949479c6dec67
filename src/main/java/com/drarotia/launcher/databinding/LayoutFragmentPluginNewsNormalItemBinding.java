package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcherv4.R;

/**
 * Binds one news row like the 5x3 item, but without a divider line. The root is a
 * GraphicZoomConstraintLayout.
 */
public final class LayoutFragmentPluginNewsNormalItemBinding implements ViewBinding {

  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentPluginNewsNormalItemBinding(@NonNull GraphicZoomConstraintLayout rootView,
      @NonNull TextView countText, @NonNull TextView labelText, @NonNull TextView numText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.labelText = labelText;
    this.numText = numText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates a row and resolves count, label, num and title in that order. Throws
   * NullPointerException naming the first id not found.
   */
  @NonNull
  public static LayoutFragmentPluginNewsNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attached to parent; the caller adds the root. parent is used only for layout params and
    // may be null.
    View rootView = inflater.inflate(R.layout.layout_fragment_plugin_news_normal_item, parent, false);
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // Looked up under androidx.media.R.id.title, so the row layout must use that id for its
      // title view.
      id = androidx.media.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a GraphicZoomConstraintLayout.
      return new LayoutFragmentPluginNewsNormalItemBinding((GraphicZoomConstraintLayout) rootView,
          countText, labelText, numText, titleText);
    }
    // id is the first lookup that returned null, because each failed check breaks out before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
