/*
 * Binds the full-size news layout: a ConstraintLayout root holding a close image view, a
 * RecyclerView content, a nested contentLayout and a NewsSelectorView named sourceSelect. inflate
 * builds the tree and hands it to bind. bind resolves the four children in the order close,
 * content, contentLayout, sourceSelect. It returns a binding with every field set, or throws a
 * NullPointerException naming the first that is missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.news.widgets.NewsSelectorView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_news_normal.xml (ConstraintLayout root): close, content,
 * contentLayout, sourceSelect.
 */
public final class LayoutFragmentPluginNewsNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView content;

  /**
   * A second ConstraintLayout found by id inside the tree, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NewsSelectorView sourceSelect;

  public LayoutFragmentPluginNewsNormalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close, @NonNull RecyclerView content, @NonNull ConstraintLayout contentLayout, @NonNull NewsSelectorView sourceSelect) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.contentLayout = contentLayout;
    this.sourceSelect = sourceSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginNewsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginNewsNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false returns the inflated root for bind; with attachToParent true, addView runs on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_news_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginNewsNormalBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups break out of this block on null, leaving id at the failing constant; later
    // views are not checked after the first failure.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The assignment infers NewsSelectorView; a view under source_select of an unrelated class
      // fails with ClassCastException rather than the missing-view message.
      id = R.id.source_select;
      NewsSelectorView sourceSelect = ViewBindings.findChildViewById(rootView, id);
      if (sourceSelect == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutFragmentPluginNewsNormalBinding((ConstraintLayout) rootView, close, content, contentLayout, sourceSelect);
    }
    // Resolves the constant of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
