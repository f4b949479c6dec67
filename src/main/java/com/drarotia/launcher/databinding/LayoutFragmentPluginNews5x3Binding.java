/*
 * Binds the news 5x3 layout with the same shape as the 4x2 one: a ConstraintLayout root, a
 * RecyclerView content and the ivMore and tvMore views, but inflated from its own layout resource.
 * bind resolves content, ivMore and tvMore in that order. It returns a binding holding all three,
 * or throws a NullPointerException naming the first that is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_news5x3.xml (ConstraintLayout root): content, ivMore, tvMore.
 */
public final class LayoutFragmentPluginNews5x3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final TextView tvMore;

  public LayoutFragmentPluginNews5x3Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView content, @NonNull AppCompatImageView ivMore, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.content = content;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginNews5x3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginNews5x3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gives back the layout root since attach is false; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_news5x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginNews5x3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null, leaving id at the constant that failed so the
    // throw below can name it.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutFragmentPluginNews5x3Binding((ConstraintLayout) rootView, content, ivMore, tvMore);
    }
    // The constant of the failed lookup is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
