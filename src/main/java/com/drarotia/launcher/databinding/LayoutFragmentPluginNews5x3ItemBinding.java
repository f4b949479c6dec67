/*
 * Binds one row of the 5x3 news list. The root is a GraphicZoomConstraintLayout, and the row holds
 * count, label, num and title text views plus a plain View named dividerLine. inflate builds the
 * row and passes it to bind. bind resolves the five children in order and wraps them with the
 * root, or throws naming the first missing id. Field names differ from ids in places: countText is
 * found by count and numText by num.
 */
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
 * Binding for layout_fragment_plugin_news_5x3_item.xml (GraphicZoomConstraintLayout root):
 * countText, dividerLine, label, numText, titleText.
 */
public final class LayoutFragmentPluginNews5x3ItemBinding implements ViewBinding {
  /**
   * The concrete root type is kept so callers get GraphicZoomConstraintLayout from getRoot without
   * casting.
   */
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  /**
   * Typed only as View, so bind accepts any view class under divider_line.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentPluginNews5x3ItemBinding(@NonNull GraphicZoomConstraintLayout rootView, @NonNull TextView countText, @NonNull View dividerLine, @NonNull TextView label, @NonNull TextView numText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.dividerLine = dividerLine;
    this.label = label;
    this.numText = numText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public GraphicZoomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginNews5x3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginNews5x3ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes the inflater return the row root itself; attachToParent true then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_news_5x3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginNews5x3ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // countText is looked up by the count id, not by a name matching the field; the first null
      // among the five lookups breaks to the throw.
      id = R.id.count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a GraphicZoomConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutFragmentPluginNews5x3ItemBinding((GraphicZoomConstraintLayout) rootView, countText, dividerLine, label, numText, titleText);
    }
    // Resolves the id left from the failed lookup, for example divider_line when count was found
    // but the divider was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
