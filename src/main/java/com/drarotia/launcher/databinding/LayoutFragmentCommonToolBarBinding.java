/*
 * Inflates R.layout.layout_fragment_common_tool_bar and binds its root, a GraphicZoomLinearLayout,
 * to an AppCompatImageView and a DarkModeTextView. getRoot returns the GraphicZoomLinearLayout
 * type, so callers get that class without a cast.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_common_tool_bar.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentCommonToolBarBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to GraphicZoomLinearLayout.
   */
  @NonNull
  public final GraphicZoomLinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as DarkModeTextView; a view of another class under R.id.title makes the assignment throw
   * ClassCastException.
   */
  @NonNull
  public final DarkModeTextView title;

  public LayoutFragmentCommonToolBarBinding(@NonNull GraphicZoomLinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull DarkModeTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
  }

  @Override
  @NonNull
  public GraphicZoomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentCommonToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentCommonToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_common_tool_bar, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentCommonToolBarBinding bind(@NonNull View rootView) {
    int id;
    // back is searched before title, so when both are absent the message names back.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a GraphicZoomLinearLayout.
      return new LayoutFragmentCommonToolBarBinding((GraphicZoomLinearLayout) rootView, back,
          title);
    }
    // getResourceName gives the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
