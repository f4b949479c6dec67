/*
 * Binds layout_fragment_theme_detail, a ConstraintLayout screen, and resolves twenty-one children.
 * They include texts such as author, buy, themeTitle and useNumber, images such as avatar, icon
 * and ivQrcode, the Group helpers normalGroup and payGroup, a CommonLoadLayout, a RecyclerView and
 * several plain Views. inflate builds the tree, and bind searches the ids in alphabetical order,
 * stopping at the first missing one with a NullPointerException that names it. A returned binding
 * therefore has every field non-null. The root is stored in rootLayout rather than in the rootView
 * name the other bindings use.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_theme_detail.xml (ConstraintLayout root): author, avatar, buy,
 * buyAgain, centerLayout, centerView, container, fourthText, icon, ivQrcode, leftView, load,
 * middleApply, normalGroup, payGroup, priceRlv, rightView, themeTitle, topic, tryUse, useNumber.
 */
public final class LayoutFragmentThemeDetailBinding implements ViewBinding {
  /**
   * The binding's root, which getRoot returns. centerLayout below is a different ConstraintLayout
   * found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView author;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView buy;

  /**
   * buyAgain, centerView, container, leftView, middleApply and rightView are plain Views, so only
   * View methods apply to them without a cast.
   */
  @NonNull
  public final View buyAgain;

  /**
   * Same class as the root, but a child found by R.id.center_layout.
   */
  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final View centerView;

  /**
   * Typed View here, though the same R.id.container is a RecyclerView or a FrameLayout in other
   * layouts. The type follows this layout.
   */
  @NonNull
  public final View container;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final View leftView;

  /**
   * CommonLoadLayout is a custom view, and this binding only holds the reference.
   */
  @NonNull
  public final CommonLoadLayout load;

  @NonNull
  public final View middleApply;

  /**
   * normalGroup and payGroup are ConstraintLayout Group helpers. Visibility set on a Group is
   * applied to the views it references, so toggling a Group shows or hides a whole set at once.
   */
  @NonNull
  public final Group normalGroup;

  @NonNull
  public final Group payGroup;

  /**
   * A RecyclerView, found by the id price_rlv.
   */
  @NonNull
  public final RecyclerView priceRlv;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView tryUse;

  @NonNull
  public final TextView useNumber;

  /**
   * Twenty-two parameters, many of which share TextView, View or AppCompatImageView. A reordered
   * call would still compile, so keep the arguments in the order bind passes them.
   */
  public LayoutFragmentThemeDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView author, @NonNull AppCompatImageView avatar, @NonNull TextView buy, @NonNull View buyAgain, @NonNull ConstraintLayout centerLayout, @NonNull View centerView, @NonNull View container, @NonNull TextView fourthText, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView ivQrcode, @NonNull View leftView, @NonNull CommonLoadLayout load, @NonNull View middleApply, @NonNull Group normalGroup, @NonNull Group payGroup, @NonNull RecyclerView priceRlv, @NonNull View rightView, @NonNull TextView themeTitle, @NonNull TextView topic, @NonNull TextView tryUse, @NonNull TextView useNumber) {
    this.rootLayout = rootLayout;
    this.author = author;
    this.avatar = avatar;
    this.buy = buy;
    this.buyAgain = buyAgain;
    this.centerLayout = centerLayout;
    this.centerView = centerView;
    this.container = container;
    this.fourthText = fourthText;
    this.icon = icon;
    this.ivQrcode = ivQrcode;
    this.leftView = leftView;
    this.load = load;
    this.middleApply = middleApply;
    this.normalGroup = normalGroup;
    this.payGroup = payGroup;
    this.priceRlv = priceRlv;
    this.rightView = rightView;
    this.themeTitle = themeTitle;
    this.topic = topic;
    this.tryUse = tryUse;
    this.useNumber = useNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, the field that plays the role rootView has in the other bindings.
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, the addView below needs it
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeDetailBinding bind(@NonNull View rootView) {
    // Overwritten before each of the twenty-one lookups, so after a break it names the view that
    // was not found.
    int id;
    // Labeled block: a break from any lookup skips the constructor and falls through to the error
    // path.
    missingId: {
      // Lookups run alphabetically by id, from author through use_number. Example: if both icon
      // and topic are missing, icon is checked ninth and reported, and topic is never searched.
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

      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.load;
      CommonLoadLayout load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.middle_apply;
      View middleApply = ViewBindings.findChildViewById(rootView, id);
      if (middleApply == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper, and findChildViewById finds it by id like any other
      // view. A non-Group view with this id throws a ClassCastException at this assignment.
      id = R.id.normal_group;
      Group normalGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.pay_group;
      Group payGroup = ViewBindings.findChildViewById(rootView, id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.price_rlv;
      RecyclerView priceRlv = ViewBindings.findChildViewById(rootView, id);
      if (priceRlv == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.try_use;
      TextView tryUse = ViewBindings.findChildViewById(rootView, id);
      if (tryUse == null) {
        break missingId;
      }

      id = R.id.use_number;
      TextView useNumber = ViewBindings.findChildViewById(rootView, id);
      if (useNumber == null) {
        break missingId;
      }

      // All twenty-one children exist. The root cast expects a ConstraintLayout and throws a
      // ClassCastException for any other root.
      return new LayoutFragmentThemeDetailBinding((ConstraintLayout) rootView, author, avatar, buy, buyAgain, centerLayout, centerView, container, fourthText, icon, ivQrcode, leftView, load, middleApply, normalGroup, payGroup, priceRlv, rightView, themeTitle, topic, tryUse, useNumber);
    }
    // Example: with only try_use missing, id is R.id.try_use here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
