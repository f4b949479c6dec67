/*
 * Binds the plugin air conditioner layout: a ConstraintLayout root with nineteen required
 * children, held in fields named after their one-letter ids. inflate() builds the tree and passes
 * it to bind(). bind() resolves the ids in alphabetical order from b to t and throws on the first
 * with no view. Otherwise it passes all nineteen to the constructor.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.WheelView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_air_conditioner.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentPluginAirConditionerBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot() returns it typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nine of these fields share FrameLayout and four share LinearLayout, so swapping two of them in
   * the constructor call would compile and bind the wrong views.
   */
  @NonNull
  public final FrameLayout b;

  @NonNull
  public final FrameLayout c;

  @NonNull
  public final FrameLayout d;

  @NonNull
  public final FrameLayout e;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final FrameLayout g;

  @NonNull
  public final FrameLayout h;

  @NonNull
  public final FrameLayout i;

  @NonNull
  public final FrameLayout j;

  @NonNull
  public final FrameLayout k;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final AppCompatImageView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final SeekBar p;

  @NonNull
  public final LinearLayout q;

  @NonNull
  public final LinearLayout r;

  @NonNull
  public final AppCompatImageView s;

  /**
   * WheelView comes from the project's own widget package, so the id t has to be that class in the
   * layout for the typed lookup to succeed.
   */
  @NonNull
  public final WheelView t;

  /**
   * The constructor takes the nineteen children in the same order bind() finds them and stores
   * them without checks.
   */
  public LayoutFragmentPluginAirConditionerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout b, @NonNull FrameLayout c, @NonNull FrameLayout d,
      @NonNull FrameLayout e, @NonNull LinearLayout f, @NonNull FrameLayout g,
      @NonNull FrameLayout h, @NonNull FrameLayout i, @NonNull FrameLayout j,
      @NonNull FrameLayout k, @NonNull LinearLayout l, @NonNull AppCompatImageView m,
      @NonNull TextView n, @NonNull TextView o, @NonNull SeekBar p, @NonNull LinearLayout q,
      @NonNull LinearLayout r, @NonNull AppCompatImageView s, @NonNull WheelView t) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginAirConditionerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_air_conditioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginAirConditionerBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after any break it is the first missing one.
    int id;
    missingId: {
      // findChildViewById searches below the root, so b may sit at any depth but cannot be the
      // root itself.
      id = R.id.b;
      FrameLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      FrameLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      FrameLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      FrameLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // Example: if f and p are both absent, b through e succeed, id becomes f, the lookup returns
      // null, and the message names f; p is never searched.
      id = R.id.f;
      LinearLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      FrameLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      FrameLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      FrameLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      FrameLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      FrameLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      AppCompatImageView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      // p is the sixteenth lookup, so a layout missing only p runs fifteen successful searches
      // before failing.
      id = R.id.p;
      SeekBar p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      LinearLayout q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      LinearLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatImageView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      // t is checked last; control reaches the constructor only when it is found.
      id = R.id.t;
      WheelView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last possible failure, after all nineteen
      // lookups.
      return new LayoutFragmentPluginAirConditionerBinding((ConstraintLayout) rootView, b, c, d, e,
          f, g, h, i, j, k, l, m, n, o, p, q, r, s, t);
    }
    // getResourceName gives back the full name of the id, turning the bare int into a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
