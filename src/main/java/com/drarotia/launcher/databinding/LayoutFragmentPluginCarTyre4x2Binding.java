package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_car_tyre4x2.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFragmentPluginCarTyre4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView leftFrontTyre;

  @NonNull
  public final TextView leftRearTyre;

  @NonNull
  public final TextView rightFrontTyre;

  @NonNull
  public final TextView rightRearTyre;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  public LayoutFragmentPluginCarTyre4x2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView leftFrontTyre, @NonNull TextView leftRearTyre, @NonNull TextView rightFrontTyre, @NonNull TextView rightRearTyre, @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4) {
    this.rootView = rootView;
    this.leftFrontTyre = leftFrontTyre;
    this.leftRearTyre = leftRearTyre;
    this.rightFrontTyre = rightFrontTyre;
    this.rightRearTyre = rightRearTyre;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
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
  public static LayoutFragmentPluginCarTyre4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_car_tyre4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCarTyre4x2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_front_tyre;
      TextView leftFrontTyre = ViewBindings.findChildViewById(rootView, id);
      if (leftFrontTyre == null) {
        break missingId;
      }

      id = R.id.left_rear_tyre;
      TextView leftRearTyre = ViewBindings.findChildViewById(rootView, id);
      if (leftRearTyre == null) {
        break missingId;
      }

      id = R.id.right_front_tyre;
      TextView rightFrontTyre = ViewBindings.findChildViewById(rootView, id);
      if (rightFrontTyre == null) {
        break missingId;
      }

      id = R.id.right_rear_tyre;
      TextView rightRearTyre = ViewBindings.findChildViewById(rootView, id);
      if (rightRearTyre == null) {
        break missingId;
      }

      id = R.id.text_view1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new LayoutFragmentPluginCarTyre4x2Binding((ConstraintLayout) rootView, leftFrontTyre, leftRearTyre, rightFrontTyre, rightRearTyre, textView1, textView2, textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
