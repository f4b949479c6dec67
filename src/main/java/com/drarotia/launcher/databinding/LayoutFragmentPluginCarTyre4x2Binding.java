/*
 * Gives typed access to the four tyre text views (left and right, front and rear) of the 4x2 tyre
 * layout under a ConstraintLayout root. inflate() creates the tree and calls bind(), which
 * resolves left_front_tyre, left_rear_tyre, right_front_tyre and right_rear_tyre in that order. A
 * binding is returned only when all four are found; otherwise a NullPointerException carries the
 * first missing id's name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_car_tyre4x2.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentPluginCarTyre4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView leftFrontTyre;

  @NonNull
  public final AppCompatTextView leftRearTyre;

  @NonNull
  public final AppCompatTextView rightFrontTyre;

  @NonNull
  public final AppCompatTextView rightRearTyre;

  /**
   * Fields are assigned straight from the arguments with no checks; the non-null guarantee comes
   * from bind().
   */
  public LayoutFragmentPluginCarTyre4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leftFrontTyre, @NonNull AppCompatTextView leftRearTyre,
      @NonNull AppCompatTextView rightFrontTyre, @NonNull AppCompatTextView rightRearTyre) {
    this.rootView = rootView;
    this.leftFrontTyre = leftFrontTyre;
    this.leftRearTyre = leftRearTyre;
    this.rightFrontTyre = rightFrontTyre;
    this.rightRearTyre = rightRearTyre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCarTyre4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCarTyre4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is the separate step below and
    // requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_car_tyre4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCarTyre4x2Binding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each search, so on a break it identifies exactly the
    // tyre view that was not found.
    missingId: {
      id = R.id.left_front_tyre;
      AppCompatTextView leftFrontTyre = ViewBindings.findChildViewById(rootView, id);
      if (leftFrontTyre == null) {
        break missingId;
      }

      id = R.id.left_rear_tyre;
      AppCompatTextView leftRearTyre = ViewBindings.findChildViewById(rootView, id);
      if (leftRearTyre == null) {
        break missingId;
      }

      id = R.id.right_front_tyre;
      AppCompatTextView rightFrontTyre = ViewBindings.findChildViewById(rootView, id);
      if (rightFrontTyre == null) {
        break missingId;
      }

      id = R.id.right_rear_tyre;
      AppCompatTextView rightRearTyre = ViewBindings.findChildViewById(rootView, id);
      if (rightRearTyre == null) {
        break missingId;
      }

      return new LayoutFragmentPluginCarTyre4x2Binding((ConstraintLayout) rootView, leftFrontTyre,
          leftRearTyre, rightFrontTyre, rightRearTyre);
    }
    // For example, with both rear views missing only left_rear_tyre is reported, because the
    // search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
