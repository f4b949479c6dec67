package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_appstore_item_item.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFragmentAppstoreItemItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final View line;

  @NonNull
  public final AppDownloadButton downloadButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView typeText;

  public LayoutFragmentAppstoreItemItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView content, @NonNull View line, @NonNull AppDownloadButton downloadButton, @NonNull AppCompatImageView iconImage, @NonNull TextView titleText, @NonNull TextView versionText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.downloadButton = downloadButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.versionText = versionText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppstoreItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppstoreItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_appstore_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppstoreItemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.download_button;
      AppDownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new LayoutFragmentAppstoreItemItemBinding((ConstraintLayout) rootView, content, line, downloadButton, iconImage, titleText, versionText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
