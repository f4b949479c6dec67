/*
 * Binds the views of layout_fragment_privacy. inflate creates the tree and hands its root to bind,
 * which looks up cancel, content and ok in that order and builds the binding only when all three
 * exist. The first missing view aborts with a NullPointerException naming its resource, so a
 * layout edit that drops or renames an id shows up at bind time rather than later as a null field.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_privacy.xml (FrameLayout root): cancel, content, ok.
 */
public final class LayoutFragmentPrivacyBinding implements ViewBinding {
  /**
   * Public here, so callers can use it directly as well as through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * cancel and ok are typed as plain View, so only View methods are available on them without a
   * cast, while content is a TextView.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final View ok;

  public LayoutFragmentPrivacyBinding(@NonNull FrameLayout rootView, @NonNull View cancel, @NonNull TextView content, @NonNull View ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPrivacyBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id that was not found.
    int id;
    // Labeled block: any break skips the constructor and lands on the error path below, and the
    // only normal exit is the return. Example: if cancel is found but content is not, id is
    // R.id.content when the break fires, and the message ends with that resource's name, of the
    // form package:id/content.
    missingId: {
      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ok;
      View ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new LayoutFragmentPrivacyBinding((FrameLayout) rootView, cancel, content, ok);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
