/*
 * Binds layout_choose_title after inflating it straight into a caller-supplied parent, so that
 * parent serves as the root and getRoot returns it. Only the two-argument inflate exists: it
 * requires a non-null parent, inflates into it, then binds from the parent and throws if img_bg or
 * tv_title is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_choose_title.xml, a <merge> inflated into its parent. bind() looks up
 * each child by id and names the first missing one.
 */
public final class LayoutChooseTitleBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; it holds the parent passed to inflate or the view passed to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final TextView tvTitle;

  public LayoutChooseTitleBinding(@NonNull View rootView, @NonNull AppCompatImageView imgBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's children sit inside parent
    // before the lookup.
    inflater.inflate(R.layout.layout_choose_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChooseTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast here: the root stays a plain View, whatever parent received the inflated children.
      return new LayoutChooseTitleBinding(rootView, imgBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
