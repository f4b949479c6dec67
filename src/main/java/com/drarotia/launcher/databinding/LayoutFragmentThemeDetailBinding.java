package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.lockscreen.ClockView;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for the theme detail screen. Its ConstraintLayout root contains two inner
 * ConstraintLayouts, two Groups, a RecyclerView and a CommonLoadLayout.
 */
public final class LayoutFragmentThemeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final View buyAgain;

  @NonNull
  public final View centerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView fifthCompatTextView;

  @NonNull
  public final ConstraintLayout firstInnerLayout;

  @NonNull
  public final AppCompatTextView fourthCompatTextView;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final View leftView;

  @NonNull
  public final FrameLayout llPrice;

  @NonNull
  public final ClockView load;

  @NonNull
  public final CommonLoadLayout loadLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final ConstraintLayout secondInnerLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final TextView thirdTextView;

  public LayoutFragmentThemeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buy, @NonNull View buyAgain, @NonNull View centerView, @NonNull FrameLayout container, @NonNull AppCompatTextView fifthCompatTextView, @NonNull ConstraintLayout firstInnerLayout, @NonNull AppCompatTextView fourthCompatTextView, @NonNull AppCompatTextView fourthText, @NonNull TextView fourthTextView, @NonNull View leftView, @NonNull FrameLayout llPrice, @NonNull ClockView load, @NonNull CommonLoadLayout loadLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView secondImageView, @NonNull ConstraintLayout secondInnerLayout, @NonNull TextView secondTextView, @NonNull AppCompatImageView thirdImageView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.buy = buy;
    this.buyAgain = buyAgain;
    this.centerView = centerView;
    this.container = container;
    this.fifthCompatTextView = fifthCompatTextView;
    this.firstInnerLayout = firstInnerLayout;
    this.fourthCompatTextView = fourthCompatTextView;
    this.fourthText = fourthText;
    this.fourthTextView = fourthTextView;
    this.leftView = leftView;
    this.llPrice = llPrice;
    this.load = load;
    this.loadLayout = loadLayout;
    this.recyclerView = recyclerView;
    this.secondImageView = secondImageView;
    this.secondInnerLayout = secondInnerLayout;
    this.secondTextView = secondTextView;
    this.thirdImageView = thirdImageView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buy_again;
      View buyAgain = ViewBindings.findChildViewById(rootView, id);
      if (buyAgain == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fifth_compat_text_view;
      AppCompatTextView fifthCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthCompatTextView == null) {
        break missingId;
      }

      id = R.id.first_inner_layout;
      ConstraintLayout firstInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInnerLayout == null) {
        break missingId;
      }

      id = R.id.fourth_compat_text_view;
      AppCompatTextView fourthCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthCompatTextView == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_price;
      FrameLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.load;
      ClockView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.load_layout;
      CommonLoadLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.second_inner_layout;
      ConstraintLayout secondInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInnerLayout == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_image_view;
      AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new LayoutFragmentThemeDetailBinding((ConstraintLayout) rootView, buy, buyAgain, centerView, container, fifthCompatTextView, firstInnerLayout, fourthCompatTextView, fourthText, fourthTextView, leftView, llPrice, load, loadLayout, recyclerView, secondImageView, secondInnerLayout, secondTextView, thirdImageView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
