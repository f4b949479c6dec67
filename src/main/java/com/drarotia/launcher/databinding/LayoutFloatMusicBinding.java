/*
 * Binds a large layout with a ConstraintLayout root and 28 typed children. These are image views,
 * text views, two RadioGroups with seven plain RadioButtons, several AppCompatRadioButtons, a
 * nested ConstraintLayout, a LinearLayout, a RelativeLayout and a LyricViewX. Both inflate methods
 * end in bind, which looks the children up one by one and throws at the first absent id. The
 * constructor's parameters follow bind's lookup order, which differs from the field order only in
 * where pluginName sits, so direct callers must match arguments to the parameter list.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_float_music.xml. bind() looks up each child by id and names the first
 * missing one.
 */
public final class LayoutFloatMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared first among the children, but passed last to the constructor and looked up last in
   * bind, after title_text.
   */
  @NonNull
  public final TextView pluginName;

  /**
   * RelativeLayout under R.id.cvrootview. It is the first id bind checks, so a layout lacking it
   * reports cvrootview even if other ids are also absent.
   */
  @NonNull
  public final RelativeLayout cvrootview;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivSettingCancel;

  @NonNull
  public final AppCompatImageView lock;

  /**
   * A LinearLayout here, so the lv_bottom id must belong to a LinearLayout or a subclass in the
   * inflated layout.
   */
  @NonNull
  public final LinearLayout lvBottom;

  @NonNull
  public final AppCompatImageView lvdong;

  /**
   * A ConstraintLayout nested inside the ConstraintLayout root; the root is held as rootView and
   * this child as musicsetting.
   */
  @NonNull
  public final ConstraintLayout musicsetting;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  /**
   * radio1 to radio7 are platform RadioButtons, unlike the AppCompatRadioButton fields further
   * down. Each is looked up by its own id, and none is tied to a RadioGroup by this class.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  /**
   * The two RadioGroups are bound as plain views; which buttons they contain is decided by the
   * layout, not by this binding.
   */
  @NonNull
  public final RadioGroup radioGroupColor;

  @NonNull
  public final RadioGroup radioGroupFont;

  /**
   * rvSetting and up are typed AppCompatRadioButton, so the views under rv_setting and up must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatRadioButton rvSetting;

  @NonNull
  public final AppCompatRadioButton up;

  /**
   * LyricViewX from the music plugin's lyric widget package, found under R.id.lyrics.
   */
  @NonNull
  public final LyricViewX lyrics;

  /**
   * The five tab radio fields are declared and looked up in the order one, seven, six, three, two,
   * which is alphabetical by id rather than numeric.
   */
  @NonNull
  public final AppCompatRadioButton tabRadioOne;

  @NonNull
  public final AppCompatRadioButton tabRadioSeven;

  @NonNull
  public final AppCompatRadioButton tabRadioSix;

  @NonNull
  public final AppCompatRadioButton tabRadioThree;

  @NonNull
  public final AppCompatRadioButton tabRadioTwo;

  @NonNull
  public final TextView titleText;

  /**
   * Takes 28 child views plus the root. pluginName comes last here even though its field is
   * declared first, so positional callers must follow this list, not the field list.
   */
  public LayoutFloatMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cvrootview, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatImageView ivSettingCancel, @NonNull AppCompatImageView lock,
      @NonNull LinearLayout lvBottom, @NonNull AppCompatImageView lvdong,
      @NonNull ConstraintLayout musicsetting, @NonNull AppCompatImageView next,
      @NonNull AppCompatImageView play, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioButton radio6, @NonNull RadioButton radio7,
      @NonNull RadioGroup radioGroupColor, @NonNull RadioGroup radioGroupFont,
      @NonNull AppCompatRadioButton rvSetting, @NonNull AppCompatRadioButton up,
      @NonNull LyricViewX lyrics, @NonNull AppCompatRadioButton tabRadioOne,
      @NonNull AppCompatRadioButton tabRadioSeven, @NonNull AppCompatRadioButton tabRadioSix,
      @NonNull AppCompatRadioButton tabRadioThree, @NonNull AppCompatRadioButton tabRadioTwo,
      @NonNull TextView titleText, @NonNull TextView pluginName) {
    this.rootView = rootView;
    // Assigned first to match the field order, though its argument is the last parameter.
    this.pluginName = pluginName;
    this.cvrootview = cvrootview;
    this.ivCancel = ivCancel;
    this.ivSettingCancel = ivSettingCancel;
    this.lock = lock;
    this.lvBottom = lvBottom;
    this.lvdong = lvdong;
    this.musicsetting = musicsetting;
    this.next = next;
    this.play = play;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radioGroupColor = radioGroupColor;
    this.radioGroupFont = radioGroupFont;
    this.rvSetting = rvSetting;
    this.up = up;
    this.lyrics = lyrics;
    this.tabRadioOne = tabRadioOne;
    this.tabRadioSeven = tabRadioSeven;
    this.tabRadioSix = tabRadioSix;
    this.tabRadioThree = tabRadioThree;
    this.tabRadioTwo = tabRadioTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the ConstraintLayout root that bind
    // casts; the optional parent only provides layout params here.
    View root = inflater.inflate(R.layout.layout_float_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatMusicBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so whichever check breaks out leaves id equal to the view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.cvrootview;
      RelativeLayout cvrootview = ViewBindings.findChildViewById(rootView, id);
      if (cvrootview == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_setting_cancel;
      AppCompatImageView ivSettingCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingCancel == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lv_bottom;
      LinearLayout lvBottom = ViewBindings.findChildViewById(rootView, id);
      if (lvBottom == null) {
        break missingId;
      }

      id = R.id.lvdong;
      AppCompatImageView lvdong = ViewBindings.findChildViewById(rootView, id);
      if (lvdong == null) {
        break missingId;
      }

      id = R.id.musicsetting;
      ConstraintLayout musicsetting = ViewBindings.findChildViewById(rootView, id);
      if (musicsetting == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // Seven consecutive RadioButton lookups. A missing radio4, for instance, stops bind after
      // radio3 and reports radio4.
      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio6;
      RadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio7;
      RadioButton radio7 = ViewBindings.findChildViewById(rootView, id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.radio_group_color;
      RadioGroup radioGroupColor = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupColor == null) {
        break missingId;
      }

      id = R.id.radio_group_font;
      RadioGroup radioGroupFont = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFont == null) {
        break missingId;
      }

      id = R.id.rv_setting;
      AppCompatRadioButton rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.up;
      AppCompatRadioButton up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // LyricViewX is resolved like any other child; a view of a different class under lyrics
      // throws ClassCastException here rather than the missing-view error.
      id = R.id.lyrics;
      LyricViewX lyrics = ViewBindings.findChildViewById(rootView, id);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.tab_radio_one;
      AppCompatRadioButton tabRadioOne = ViewBindings.findChildViewById(rootView, id);
      if (tabRadioOne == null) {
        break missingId;
      }

      id = R.id.tab_radio_seven;
      AppCompatRadioButton tabRadioSeven = ViewBindings.findChildViewById(rootView, id);
      if (tabRadioSeven == null) {
        break missingId;
      }

      id = R.id.tab_radio_six;
      AppCompatRadioButton tabRadioSix = ViewBindings.findChildViewById(rootView, id);
      if (tabRadioSix == null) {
        break missingId;
      }

      id = R.id.tab_radio_three;
      AppCompatRadioButton tabRadioThree = ViewBindings.findChildViewById(rootView, id);
      if (tabRadioThree == null) {
        break missingId;
      }

      id = R.id.tab_radio_two;
      AppCompatRadioButton tabRadioTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabRadioTwo == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // pluginName is the last of the 28 lookups, so the layout must contain every other id for
      // this check to be reached.
      id = R.id.plugin_name;
      TextView pluginName = ViewBindings.findChildViewById(rootView, id);
      if (pluginName == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed; the arguments follow the constructor's order,
      // which matches the lookup order above.
      return new LayoutFloatMusicBinding((ConstraintLayout) rootView, cvrootview, ivCancel,
          ivSettingCancel, lock, lvBottom, lvdong, musicsetting, next, play, radio1, radio2, radio3,
          radio4, radio5, radio6, radio7, radioGroupColor, radioGroupFont, rvSetting, up, lyrics,
          tabRadioOne, tabRadioSeven, tabRadioSix, tabRadioThree, tabRadioTwo, titleText, pluginName);
    }
    // Example: if only plugin_name is absent, 27 checks pass, id ends as R.id.plugin_name, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
