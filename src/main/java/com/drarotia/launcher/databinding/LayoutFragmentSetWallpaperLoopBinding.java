/*
 * Gives the wallpaper-loop fragment layout typed access to its eight children. cancelLoop,
 * imVideoLoop, imageLoop and setLoop are plain Views; there are also two TextViews and the imageLy
 * and videoLy FrameLayouts. inflate() creates the tree and bind() fills the holder in one pass,
 * failing on the first absent id. rootView is private, so getRoot() is the only way to reach the
 * root view.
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
 * Binding for layout_fragment_set_wallpaper_loop.xml (FrameLayout root): cancelLoop, imVideoLoop,
 * imageLoop, imageLy, setLoop, tvImageLoop, tvVideoLoop, videoLy.
 */
public final class LayoutFragmentSetWallpaperLoopBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so outside code reaches the root only through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cancelLoop;

  @NonNull
  public final View imVideoLoop;

  @NonNull
  public final View imageLoop;

  /**
   * Typed FrameLayout, so the XML view with id image_ly must be a FrameLayout; the same holds for
   * videoLy.
   */
  @NonNull
  public final FrameLayout imageLy;

  @NonNull
  public final View setLoop;

  @NonNull
  public final TextView tvImageLoop;

  @NonNull
  public final TextView tvVideoLoop;

  @NonNull
  public final FrameLayout videoLy;

  public LayoutFragmentSetWallpaperLoopBinding(@NonNull FrameLayout rootView, @NonNull View cancelLoop, @NonNull View imVideoLoop, @NonNull View imageLoop, @NonNull FrameLayout imageLy, @NonNull View setLoop, @NonNull TextView tvImageLoop, @NonNull TextView tvVideoLoop, @NonNull FrameLayout videoLy) {
    this.rootView = rootView;
    this.cancelLoop = cancelLoop;
    this.imVideoLoop = imVideoLoop;
    this.imageLoop = imageLoop;
    this.imageLy = imageLy;
    this.setLoop = setLoop;
    this.tvImageLoop = tvImageLoop;
    this.tvVideoLoop = tvVideoLoop;
    this.videoLy = videoLy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentSetWallpaperLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSetWallpaperLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, not this layout's root. Attachment
    // is therefore done separately, so bind() always receives the inflated root.
    View root = inflater.inflate(R.layout.layout_fragment_set_wallpaper_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSetWallpaperLoopBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.cancel_loop;
      View cancelLoop = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoop == null) {
        break missingId;
      }

      id = R.id.im_video_loop;
      View imVideoLoop = ViewBindings.findChildViewById(rootView, id);
      if (imVideoLoop == null) {
        break missingId;
      }

      // If image_loop and video_ly are both absent, the break happens here with id still
      // R.id.image_loop, so only image_loop is reported.
      id = R.id.image_loop;
      View imageLoop = ViewBindings.findChildViewById(rootView, id);
      if (imageLoop == null) {
        break missingId;
      }

      id = R.id.image_ly;
      FrameLayout imageLy = ViewBindings.findChildViewById(rootView, id);
      if (imageLy == null) {
        break missingId;
      }

      id = R.id.set_loop;
      View setLoop = ViewBindings.findChildViewById(rootView, id);
      if (setLoop == null) {
        break missingId;
      }

      id = R.id.tv_image_loop;
      TextView tvImageLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLoop == null) {
        break missingId;
      }

      id = R.id.tv_video_loop;
      TextView tvVideoLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLoop == null) {
        break missingId;
      }

      id = R.id.video_ly;
      FrameLayout videoLy = ViewBindings.findChildViewById(rootView, id);
      if (videoLy == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the FrameLayout cast then requires
      // the root itself to be one.
      return new LayoutFragmentSetWallpaperLoopBinding((FrameLayout) rootView, cancelLoop, imVideoLoop, imageLoop, imageLy, setLoop, tvImageLoop, tvVideoLoop, videoLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled by an exception, so callers never get a null or a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
