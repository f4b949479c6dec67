/*
 * Binds the layout_fragment_ai_room tree: a RelativeLayout root holding three SwitchCompat
 * controls and three TextView labels, exposed as final fields named first, second and third. The
 * two inflate overloads inflate the layout and hand the root to bind(), which can also be called
 * directly on a root that is already inflated. Code that owns the screen keeps one instance and
 * reads the fields from it rather than looking the views up again.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_ai_room.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFragmentAiRoomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public LayoutFragmentAiRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat firstSwitch, @NonNull SwitchCompat secondSwitch,
      @NonNull SwitchCompat thirdSwitch, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAiRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAiRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_ai_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAiRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run with the switches first, then the texts. If both second_switch and first_text
    // were absent, second_switch is the one named, since the break fires at the first null.
    missingId: {
      id = R.id.first_switch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.second_switch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.third_switch;
      SwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new LayoutFragmentAiRoomBinding((RelativeLayout) rootView, firstSwitch, secondSwitch,
          thirdSwitch, firstText, secondText, thirdText);
    }
    // getResourceName turns the int id back into its full name of the form package:id/entry, so
    // the message shows the xml id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
