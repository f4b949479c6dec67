/*
 * Binds the plugin app select layout: a root of any View type with six required children, namely
 * two RecyclerViews, a ConstraintLayout, a title and two TitleChooseViews. inflate() creates the
 * tree and passes it to bind(). bind() looks up content, content1, nav_clyt, title, tv_auto and
 * tv_input in order and throws naming the first absent id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.TitleChooseView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_app_select.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentPluginAppSelectBinding implements ViewBinding {
  /**
   * The root is typed as plain View, so getRoot() returns View and callers must cast to reach
   * methods specific to the layout type.
   */
  @NonNull
  public final View rootView;

  /**
   * content and content1 are both RecyclerView and the binding sets no adapter on either; because
   * they share a type, a swap in the constructor call would go unnoticed by the compiler.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final RecyclerView content1;

  @NonNull
  public final ConstraintLayout navClyt;

  @NonNull
  public final TextView title;

  /**
   * tvAuto and tvInput share TitleChooseView from the music plugin widget package; each is found
   * under its own id.
   */
  @NonNull
  public final TitleChooseView tvAuto;

  @NonNull
  public final TitleChooseView tvInput;

  public LayoutFragmentPluginAppSelectBinding(@NonNull View rootView, @NonNull RecyclerView content,
      @NonNull RecyclerView content1, @NonNull ConstraintLayout navClyt, @NonNull TextView title,
      @NonNull TitleChooseView tvAuto, @NonNull TitleChooseView tvInput) {
    this.rootView = rootView;
    this.content = content;
    this.content1 = content1;
    this.navClyt = navClyt;
    this.title = title;
    this.tvAuto = tvAuto;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_app_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginAppSelectBinding bind(@NonNull View rootView) {
    // With nav_clyt missing, content and content1 are found, id becomes nav_clyt, the search
    // fails, and the break leads to the throw with that name.
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content1;
      RecyclerView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.nav_clyt;
      ConstraintLayout navClyt = ViewBindings.findChildViewById(rootView, id);
      if (navClyt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TitleChooseView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TitleChooseView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // The cast to View accepts any root, so unlike the other bindings this step cannot fail.
      return new LayoutFragmentPluginAppSelectBinding((View) rootView, content, content1, navClyt,
          title, tvAuto, tvInput);
    }
    // Reached only by a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
