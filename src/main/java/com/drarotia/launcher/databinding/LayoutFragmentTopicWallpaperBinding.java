/*
 * Exposes a topic wallpaper page: topic name and description texts, a RecyclerView and a result
 * count, under a ConstraintLayout root. bind looks up topic, topic_description, topic_rlv and
 * topic_search_num in that order. The binding is built only when all four are present, and the
 * first absent one is named in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_topic_wallpaper.xml (ConstraintLayout root): topic,
 * topicDescription, topicRlv, topicSearchNum.
 */
public final class LayoutFragmentTopicWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView topicDescription;

  @NonNull
  public final RecyclerView topicRlv;

  @NonNull
  public final AppCompatTextView topicSearchNum;

  public LayoutFragmentTopicWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView topic, @NonNull TextView topicDescription, @NonNull RecyclerView topicRlv, @NonNull AppCompatTextView topicSearchNum) {
    this.rootView = rootView;
    this.topic = topic;
    this.topicDescription = topicDescription;
    this.topicRlv = topicRlv;
    this.topicSearchNum = topicSearchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentTopicWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentTopicWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params. addView attaches
    // afterwards when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_topic_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentTopicWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each branch sets id before searching. A failure at topic_rlv, for example, breaks with id
    // equal to R.id.topic_rlv, and the message names that entry.
    missingId: {
      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.topic_description;
      TextView topicDescription = ViewBindings.findChildViewById(rootView, id);
      if (topicDescription == null) {
        break missingId;
      }

      id = R.id.topic_rlv;
      RecyclerView topicRlv = ViewBindings.findChildViewById(rootView, id);
      if (topicRlv == null) {
        break missingId;
      }

      id = R.id.topic_search_num;
      // Must be an AppCompatTextView; a plain TextView at this id fails the implicit cast with
      // ClassCastException.
      AppCompatTextView topicSearchNum = ViewBindings.findChildViewById(rootView, id);
      if (topicSearchNum == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new LayoutFragmentTopicWallpaperBinding((ConstraintLayout) rootView, topic, topicDescription, topicRlv, topicSearchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
