/*
 * Binds the plugin app select item layout: a LinearLayout root with ten required children. These
 * are the six ids also bound by the plugin app select binding, plus a download mask frame, icon,
 * iconBage and a name. inflate() creates the tree and passes it to bind(), which finds each id in
 * order and throws at the first absent one. The constructor then keeps all ten in final fields.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.TitleChooseView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_app_select_item.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentPluginAppSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final RecyclerView content1;

  /**
   * navClyt is typed as plain View here, while the plugin app select binding types nav_clyt as
   * ConstraintLayout; this binding promises only View methods.
   */
  @NonNull
  public final View navClyt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleChooseView tvAuto;

  @NonNull
  public final TitleChooseView tvInput;

  @NonNull
  public final FrameLayout downloadMaskLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconBage;

  @NonNull
  public final TextView name;

  /**
   * Several parameters share a type. The call in bind() passes them in lookup order, and a
   * reordered call with the two RecyclerViews or the two TitleChooseViews swapped would still
   * compile.
   */
  public LayoutFragmentPluginAppSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView content, @NonNull RecyclerView content1, @NonNull View navClyt,
      @NonNull TextView title, @NonNull TitleChooseView tvAuto, @NonNull TitleChooseView tvInput,
      @NonNull FrameLayout downloadMaskLayout, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView iconBage, @NonNull TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.content1 = content1;
    this.navClyt = navClyt;
    this.title = title;
    this.tvAuto = tvAuto;
    this.tvInput = tvInput;
    this.downloadMaskLayout = downloadMaskLayout;
    this.icon = icon;
    this.iconBage = iconBage;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginAppSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginAppSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent lends only layout params unless attachToParent asks for addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_app_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginAppSelectItemBinding bind(@NonNull View rootView) {
    // Example: if icon is absent, the first seven lookups succeed, id becomes icon, and the break
    // skips icon_bage and name, so only icon is reported.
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
      View navClyt = ViewBindings.findChildViewById(rootView, id);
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

      // download_mask_layout is a FrameLayout and the first id not bound by the plugin app select
      // binding.
      id = R.id.download_mask_layout;
      FrameLayout downloadMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadMaskLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // icon_bage is a separate AppCompatImageView from icon; both are required.
      id = R.id.icon_bage;
      AppCompatImageView iconBage = ViewBindings.findChildViewById(rootView, id);
      if (iconBage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all ten lookups succeeded.
      return new LayoutFragmentPluginAppSelectItemBinding((LinearLayout) rootView, content,
          content1, navClyt, title, tvAuto, tvInput, downloadMaskLayout, icon, iconBage, name);
    }
    // The message holds the full resource name of the id that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
