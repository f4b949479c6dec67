/*
 * Binds layout_activity_light_app_container: a FrameLayout root plus seven required children,
 * namely a GraphicZoomFrameLayout container, a title TextView, back, close, mini and top_view
 * image views, and a content LinearLayout. Both inflate overloads end in bind, which looks the
 * children up in that order, so a partially filled binding is never returned.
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
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomFrameLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_activity_light_app_container.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutActivityLightAppContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GraphicZoomFrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView mini;

  @NonNull
  public final AppCompatImageView topView;

  @NonNull
  public final LinearLayout contentLayout;

  public LayoutActivityLightAppContainerBinding(@NonNull FrameLayout rootView,
      @NonNull GraphicZoomFrameLayout container, @NonNull TextView title,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView mini, @NonNull AppCompatImageView topView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.back = back;
    this.close = close;
    this.mini = mini;
    this.topView = topView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityLightAppContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityLightAppContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout params; addView attaches only on
    // request, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_activity_light_app_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityLightAppContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the error code with id still holding the failing
    // id, and the later lookups are skipped.
    missingId: {
      id = R.id.container;
      GraphicZoomFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.mini;
      AppCompatImageView mini = ViewBindings.findChildViewById(rootView, id);
      if (mini == null) {
        break missingId;
      }

      id = R.id.top_view;
      AppCompatImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new LayoutActivityLightAppContainerBinding((FrameLayout) rootView, container, title,
          back, close, mini, topView, contentLayout);
    }
    // Example: with container and title present but back absent, id is R.id.back and the
    // NullPointerException names back's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
