/*
 * Wraps the theme order item layout in an object whose final fields hold its eleven child views.
 * The inflate overloads create the tree and call bind. bind fetches each child by id, in field
 * order, and builds the binding only when every one of them exists. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id. Nothing in the object
 * changes after construction.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_item_theme_order.xml (FrameLayout root): author, avatar, buyAgain,
 * expirationDate, img, orientation, pay, price, statusTv, time, title.
 */
public final class LayoutItemThemeOrderBinding implements ViewBinding {
  /**
   * The FrameLayout root, as handed to bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView author;

  /**
   * avatar and img are looked up as AppCompatImageView, so each of those ids must name a view of
   * that class.
   */
  @NonNull
  public final AppCompatImageView avatar;

  /**
   * buyAgain, orientation and pay are typed as plain View, so callers get only the View API unless
   * they cast.
   */
  @NonNull
  public final View buyAgain;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final View orientation;

  @NonNull
  public final View pay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Stores the eleven views exactly as given, with no lookup or null check; argument order must
   * match the field order used by bind.
   */
  public LayoutItemThemeOrderBinding(@NonNull FrameLayout rootView, @NonNull TextView author, @NonNull AppCompatImageView avatar, @NonNull View buyAgain, @NonNull TextView expirationDate, @NonNull AppCompatImageView img, @NonNull View orientation, @NonNull View pay, @NonNull TextView price, @NonNull TextView statusTv, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.avatar = avatar;
    this.buyAgain = buyAgain;
    this.expirationDate = expirationDate;
    this.img = img;
    this.orientation = orientation;
    this.pay = pay;
    this.price = price;
    this.statusTv = statusTv;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemThemeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThemeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that parent, when given, only supplies layout params;
    // attachToParent true then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_theme_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThemeOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block with id left at that view's id. The
    // throw below therefore reports the first missing view, and no later lookups run.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buy_again;
      View buyAgain = ViewBindings.findChildViewById(rootView, id);
      if (buyAgain == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.orientation;
      View orientation = ViewBindings.findChildViewById(rootView, id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.pay;
      View pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new LayoutItemThemeOrderBinding((FrameLayout) rootView, author, avatar, buyAgain, expirationDate, img, orientation, pay, price, statusTv, time, title);
    }
    // getResourceName gives the readable package:type/entry form of the id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
