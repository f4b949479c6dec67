/*
 * Binds the music 5x3 layout to typed fields in two phases. bind first resolves twelve children:
 * image views, text views, a ProgressBar and a nested rootLayout. It passes these and the
 * ConstraintLayout root to the constructor, which stores them in final fields. It then resolves
 * container, leftView, centerView and rightView and assigns them to non-final fields on the new
 * object. A missing view in either phase throws a NullPointerException naming it, so a binding
 * returned by bind has all sixteen views set. inflate only creates the tree and defers to bind.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_music5x3.xml (ConstraintLayout root): cover, currentTime,
 * desc, icon, next, play, pre, progress, rootLayout, switchFloat, title, totalTime.
 */
public final class LayoutFragmentPluginMusic5x3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView pre;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView switchFloat;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTime;

  /**
   * Not a constructor parameter: only bind assigns it, after construction. A binding created
   * through the constructor directly keeps this and the three fields below null despite the
   * annotation.
   */
  @NonNull
  public FrameLayout container;

  @NonNull
  public AppCompatImageView leftView;

  @NonNull
  public AppCompatImageView centerView;

  @NonNull
  public AppCompatImageView rightView;

  /**
   * Takes only the twelve views of the first phase; container, leftView, centerView and rightView
   * are filled in afterwards by bind.
   */
  public LayoutFragmentPluginMusic5x3Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cover, @NonNull TextView currentTime, @NonNull TextView desc, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView next, @NonNull AppCompatImageView play, @NonNull AppCompatImageView pre, @NonNull ProgressBar progress, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView switchFloat, @NonNull TextView title, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.cover = cover;
    this.currentTime = currentTime;
    this.desc = desc;
    this.icon = icon;
    this.next = next;
    this.play = play;
    this.pre = pre;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.switchFloat = switchFloat;
    this.title = title;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMusic5x3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMusic5x3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false so the result is the layout root that bind casts; the manual addView means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_music5x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginMusic5x3Binding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups share this block; the first null breaks out to the throw with id still
    // holding that view's constant.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.pre;
      AppCompatImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.switch_float;
      AppCompatImageView switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The binding exists from here on, but it is only returned after the four later lookups also
      // succeed; otherwise it is discarded and the same exception is thrown.
      LayoutFragmentPluginMusic5x3Binding binding = new LayoutFragmentPluginMusic5x3Binding((ConstraintLayout) rootView, cover, currentTime, desc, icon, next, play, pre, progress, rootLayout, switchFloat, title, totalTime);

      // container is checked after the binding is built, so a missing container is reported only
      // when all twelve earlier views were present.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      binding.container = container;

      id = R.id.left_view;
      AppCompatImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }
      binding.leftView = leftView;

      id = R.id.center_view;
      AppCompatImageView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }
      binding.centerView = centerView;

      id = R.id.right_view;
      AppCompatImageView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }
      binding.rightView = rightView;
      // Reached only with all four late fields assigned; no path returns a binding with one of
      // them still null.
      return binding;
    }
    // Resolves whichever constant id held at the failed lookup, for example the entry for
    // left_view if container was found but leftView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
