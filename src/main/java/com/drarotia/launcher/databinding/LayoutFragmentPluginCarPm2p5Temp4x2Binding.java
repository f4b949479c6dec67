/*
 * Binds the in-car temperature and PM2.5 4x2 layout under a ConstraintLayout root. It holds the
 * temperature text and unit, the inside and outside PM2.5 text views, the two PM2.5 level image
 * views and a separator. The inflate overloads produce the view tree and delegate to bind(), the
 * only place where children are located. bind() checks the seven ids in a fixed sequence,
 * returning a fully filled binding or throwing for the first id it cannot find. Each field is
 * final and set once by the constructor.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_car_pm2p5_temp4x2.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentPluginCarPm2p5Temp4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView incarTemp;

  @NonNull
  public final AppCompatTextView incarTempUnit;

  @NonNull
  public final AppCompatTextView pm2p5Incar;

  /**
   * An image view, unlike the text views around it; bind() types its lookup to match.
   */
  @NonNull
  public final AppCompatImageView pm2p5IncarLevel;

  @NonNull
  public final AppCompatTextView pm2p5Outcar;

  @NonNull
  public final AppCompatImageView pm2p5OutcarLevel;

  @NonNull
  public final View separatorView;

  /**
   * Performs no validation, so callers that build a binding directly rather than through bind()
   * must pass real views.
   */
  public LayoutFragmentPluginCarPm2p5Temp4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView incarTemp, @NonNull AppCompatTextView incarTempUnit,
      @NonNull AppCompatTextView pm2p5Incar, @NonNull AppCompatImageView pm2p5IncarLevel,
      @NonNull AppCompatTextView pm2p5Outcar, @NonNull AppCompatImageView pm2p5OutcarLevel,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.incarTemp = incarTemp;
    this.incarTempUnit = incarTempUnit;
    this.pm2p5Incar = pm2p5Incar;
    this.pm2p5IncarLevel = pm2p5IncarLevel;
    this.pm2p5Outcar = pm2p5Outcar;
    this.pm2p5OutcarLevel = pm2p5OutcarLevel;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCarPm2p5Temp4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCarPm2p5Temp4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attaching happens below through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_car_pm2p5_temp4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCarPm2p5Temp4x2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run incar_temp, incar_temp_unit, pm2p5_incar, pm2p5_incar_level, pm2p5_outcar,
    // pm2p5_outcar_level, then separator_view. The first failure ends the block with id set to
    // that entry.
    missingId: {
      id = R.id.incar_temp;
      AppCompatTextView incarTemp = ViewBindings.findChildViewById(rootView, id);
      if (incarTemp == null) {
        break missingId;
      }

      id = R.id.incar_temp_unit;
      AppCompatTextView incarTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (incarTempUnit == null) {
        break missingId;
      }

      id = R.id.pm2p5_incar;
      AppCompatTextView pm2p5Incar = ViewBindings.findChildViewById(rootView, id);
      if (pm2p5Incar == null) {
        break missingId;
      }

      id = R.id.pm2p5_incar_level;
      AppCompatImageView pm2p5IncarLevel = ViewBindings.findChildViewById(rootView, id);
      if (pm2p5IncarLevel == null) {
        break missingId;
      }

      id = R.id.pm2p5_outcar;
      AppCompatTextView pm2p5Outcar = ViewBindings.findChildViewById(rootView, id);
      if (pm2p5Outcar == null) {
        break missingId;
      }

      id = R.id.pm2p5_outcar_level;
      AppCompatImageView pm2p5OutcarLevel = ViewBindings.findChildViewById(rootView, id);
      if (pm2p5OutcarLevel == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // All seven children are non-null here, matching the constructor's @NonNull parameters.
      return new LayoutFragmentPluginCarPm2p5Temp4x2Binding((ConstraintLayout) rootView, incarTemp,
          incarTempUnit, pm2p5Incar, pm2p5IncarLevel, pm2p5Outcar, pm2p5OutcarLevel, separatorView);
    }
    // For instance, a layout lacking pm2p5_outcar throws with that name even if pm2p5_outcar_level
    // is also missing, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
