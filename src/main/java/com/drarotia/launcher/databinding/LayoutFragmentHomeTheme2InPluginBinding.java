/*
 * Binds four children that the layout inflates directly into a parent the caller supplies, so the
 * binding's root is that parent and not a view of its own. inflate requires the parent, adds the
 * layout's children to it, and then runs bind on the parent. bind can also be used on a parent
 * that already holds these views. If any of the four ids is not found under the given view, a
 * NullPointerException names it.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcherv4.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for layout/layout_fragment_home_theme2_in_plugin.xml, a <merge> inflated into its
 * parent. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFragmentHomeTheme2InPluginBinding implements ViewBinding {
  /**
   * Typed as plain View and private, unlike the public typed roots of the other bindings. It is
   * the container passed to bind, which may also hold views other than these four.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView fg;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ViewPager2 viewPager;

  public LayoutFragmentHomeTheme2InPluginBinding(@NonNull View rootView,
      @NonNull AppCompatImageView bg, @NonNull AppCompatImageView fg,
      @NonNull IndicatorView indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.fg = fg;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme2InPluginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because this layout cannot be inflated without a container to
    // receive its children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the children are added to parent
    // here and no separate addView is needed.
    inflater.inflate(R.layout.layout_fragment_home_theme2_in_plugin, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2InPluginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bg, fg, indicator, view_pager. The first null leaves the block with
    // id still set to that lookup.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fg;
      AppCompatImageView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View that contains these four ids can be bound.
      return new LayoutFragmentHomeTheme2InPluginBinding(rootView, bg, fg, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
