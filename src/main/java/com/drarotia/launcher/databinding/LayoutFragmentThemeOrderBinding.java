package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for the theme order screen: a root frame holding a CommonLoadLayout, a RecyclerView and
 * a RelativeLayout content area.
 */
public final class LayoutFragmentThemeOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final View buyAgain;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final View orientation;

  @NonNull
  public final View pay;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View rvEmpty;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public LayoutFragmentThemeOrderBinding(@NonNull FrameLayout rootView, @NonNull TextView author, @NonNull View buyAgain, @NonNull TextView expirationDate, @NonNull View orientation, @NonNull View pay, @NonNull TextView price, @NonNull RecyclerView recyclerview, @NonNull View rvEmpty, @NonNull TextView statusTv, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.buyAgain = buyAgain;
    this.expirationDate = expirationDate;
    this.orientation = orientation;
    this.pay = pay;
    this.price = price;
    this.recyclerview = recyclerview;
    this.rvEmpty = rvEmpty;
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
  public static LayoutFragmentThemeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_theme_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rv_empty;
      View rvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rvEmpty == null) {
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

      return new LayoutFragmentThemeOrderBinding((FrameLayout) rootView, author, buyAgain, expirationDate, orientation, pay, price, recyclerview, rvEmpty, statusTv, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
