/*
 * Binds a merge layout whose three views (an arrow image, a source icon and a source title) are
 * inflated straight into a ViewGroup the caller supplies. inflate attaches the children to that
 * parent and then binds against the parent. The binding's root is therefore the parent itself, not
 * a view the binding created. bind resolves each child by id and throws if any is absent.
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
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_selector_float_news_view.xml (a <merge> layout inflated into its parent
 * view): sourceArrow, sourceIcon, sourceTitle.
 */
public final class LayoutSelectorFloatNewsViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind, since a merge layout has no
   * root of its own.
   */
  @NonNull
  public final View root;

  @NonNull
  public final DarkModeImageView sourceArrow;

  @NonNull
  public final AppCompatImageView sourceIcon;

  @NonNull
  public final DarkModeTextView sourceTitle;

  public LayoutSelectorFloatNewsViewBinding(@NonNull View root, @NonNull DarkModeImageView sourceArrow, @NonNull AppCompatImageView sourceIcon, @NonNull DarkModeTextView sourceTitle) {
    this.root = root;
    this.sourceArrow = sourceArrow;
    this.sourceIcon = sourceIcon;
    this.sourceTitle = sourceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSelectorFloatNewsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected up front; a merge layout
    // cannot be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, which is why bind below
    // searches parent.
    inflater.inflate(R.layout.layout_selector_float_news_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSelectorFloatNewsViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks with id set to that view. If source_arrow and source_icon are
    // found but source_title is not, the message names source_title.
    missingId: {
      id = R.id.source_arrow;
      DarkModeImageView sourceArrow = ViewBindings.findChildViewById(rootView, id);
      if (sourceArrow == null) {
        break missingId;
      }

      id = R.id.source_icon;
      AppCompatImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.source_title;
      DarkModeTextView sourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitle == null) {
        break missingId;
      }

      // There is no cast, so the root stays a plain View and any ViewGroup containing the three
      // children can be bound.
      return new LayoutSelectorFloatNewsViewBinding(rootView, sourceArrow, sourceIcon, sourceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
