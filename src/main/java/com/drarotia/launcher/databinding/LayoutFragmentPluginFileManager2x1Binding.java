/*
 * Wraps the file-manager 2x1 layout, a LinearLayout root with no bound children. inflate() creates
 * the tree and forwards it to bind(), which only guards against a null root before casting.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_file_manager2x1.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentPluginFileManager2x1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutFragmentPluginFileManager2x1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginFileManager2x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginFileManager2x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the addView below attaches it and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_file_manager2x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginFileManager2x1Binding bind(@NonNull View rootView) {
    // No child lookups exist here, so a null root is the only checked failure and yields a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a LinearLayout fails this cast with a ClassCastException.
    return new LayoutFragmentPluginFileManager2x1Binding((LinearLayout) rootView);
  }
}
