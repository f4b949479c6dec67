/*
 * Binds layout_fragment_app_search, a LinearLayout root with twelve children. Among them are an
 * AppCompatEditText edit, two RecyclerView views (historyRlv and result), two FrameLayout views
 * (content and resultContainer), a CommonLoadLayout loading, a CommonToolBar toolbar, an
 * AppCompatTextView searchVoice, an AppCompatImageView historyDelete and three plain View children
 * (empty, searchView, voiceSearch). bind() requires every one of them; it is reached from either
 * inflate overload or called on an existing tree. The returned instance gives callers direct typed
 * access to each view.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_search.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentAppSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatEditText edit;

  /**
   * Held as a plain View, so any view class is accepted under R.id.empty.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final AppCompatImageView historyDelete;

  @NonNull
  public final RecyclerView historyRlv;

  @NonNull
  public final CommonLoadLayout loading;

  @NonNull
  public final RecyclerView result;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final View searchView;

  @NonNull
  public final AppCompatTextView searchVoice;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final View voiceSearch;

  /**
   * Thirteen parameters in lookup order. The View, RecyclerView and FrameLayout parameters can be
   * swapped within their own type without a compile error, so a call must keep this order.
   */
  public LayoutFragmentAppSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull AppCompatEditText edit, @NonNull View empty,
      @NonNull AppCompatImageView historyDelete, @NonNull RecyclerView historyRlv,
      @NonNull CommonLoadLayout loading, @NonNull RecyclerView result,
      @NonNull FrameLayout resultContainer, @NonNull View searchView,
      @NonNull AppCompatTextView searchVoice, @NonNull CommonToolBar toolbar,
      @NonNull View voiceSearch) {
    this.rootView = rootView;
    this.content = content;
    this.edit = edit;
    this.empty = empty;
    this.historyDelete = historyDelete;
    this.historyRlv = historyRlv;
    this.loading = loading;
    this.result = result;
    this.resultContainer = resultContainer;
    this.searchView = searchView;
    this.searchVoice = searchVoice;
    this.toolbar = toolbar;
    this.voiceSearch = voiceSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The root element's layout_ attributes are not applied, because no
    // parent is given to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppSearchBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups in a fixed order, with id set before each one, so the first null decides the
    // message. For example, a tree lacking loading and toolbar reports loading.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.history_delete;
      AppCompatImageView historyDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_rlv;
      RecyclerView historyRlv = ViewBindings.findChildViewById(rootView, id);
      if (historyRlv == null) {
        break missingId;
      }

      id = R.id.loading;
      CommonLoadLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.result;
      RecyclerView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_container;
      FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      // Held as a plain View, like empty and voice_search, so this lookup places no class
      // requirement on search_view.
      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_voice;
      AppCompatTextView searchVoice = ViewBindings.findChildViewById(rootView, id);
      if (searchVoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voice_search;
      View voiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. With any other root class it throws
      // ClassCastException after all twelve lookups.
      return new LayoutFragmentAppSearchBinding((LinearLayout) rootView, content, edit, empty,
          historyDelete, historyRlv, loading, result, resultContainer, searchView, searchVoice,
          toolbar, voiceSearch);
    }
    // Reached only by a break; the name of the failed id is joined to the fixed text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
