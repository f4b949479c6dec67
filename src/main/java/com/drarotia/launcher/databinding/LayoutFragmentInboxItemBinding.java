/*
 * Binds the row views of an inbox list item: date and title text views and an ImageFilterView
 * named unread, under a LinearLayout root. inflate creates the row, optionally attaches it, and
 * calls bind. bind resolves date, title and unread in that order. The binding exists only when all
 * three are found; otherwise a NullPointerException names the first absent id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_inbox_item.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentInboxItemBinding implements ViewBinding {
  /**
   * The row root that bind casts to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package. The element under unread must
   * be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView unread;

  public LayoutFragmentInboxItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView title, @NonNull ImageFilterView unread) {
    this.rootView = rootView;
    this.date = date;
    this.title = title;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToParent true, the row is added
    // before bind runs.
    View root = inflater.inflate(R.layout.layout_fragment_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentInboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If date and unread are both absent, the break at date means only date is named.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread;
      ImageFilterView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The root cast runs after the three lookups succeed.
      return new LayoutFragmentInboxItemBinding((LinearLayout) rootView, date, title, unread);
    }
    // The resource name comes from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
