/*
 * Binds the views of the activity_edit_personal_info layout to typed, final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds the twelve child views by id and builds an instance through the private
 * constructor only when all of them are found. Instances therefore come only from inflate or bind,
 * and getRoot returns the view that bind received, cast to ConstraintLayout.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * found when it was built, even if the hierarchy changes later.
 */
public final class ActivityEditPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is what the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only EditText in the binding. Every field here is non-null because bind refuses to
   * build the object when any lookup fails.
   */
  @NonNull
  public final EditText etPersonalInfoName;

  @NonNull
  public final ImageView ivPersonalInfoPortrait;

  @NonNull
  public final LayoutTitleActivity layoutTitleEditPersonalInfo;

  @NonNull
  public final TextView tvEditPersonalInfoAddTeam;

  @NonNull
  public final TextView tvEditPersonalInfoSave;

  @NonNull
  public final TextView tvPersonalInfoGender;

  @NonNull
  public final TextView tvPersonalInfoGenderTip;

  @NonNull
  public final TextView tvPersonalInfoNameOnPortrait;

  @NonNull
  public final TextView tvPersonalInfoNameTip;

  @NonNull
  public final TextView tvPersonalInfoPhone;

  @NonNull
  public final TextView tvPersonalInfoPhoneTip;

  @NonNull
  public final TextView tvPersonalInfoPortrait;

  /**
   * Private, so no instance can skip the lookups in bind. The arguments are stored exactly as
   * given, with no checks of their own.
   */
  private ActivityEditPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPersonalInfoName, @NonNull ImageView ivPersonalInfoPortrait,
      @NonNull LayoutTitleActivity layoutTitleEditPersonalInfo,
      @NonNull TextView tvEditPersonalInfoAddTeam, @NonNull TextView tvEditPersonalInfoSave,
      @NonNull TextView tvPersonalInfoGender, @NonNull TextView tvPersonalInfoGenderTip,
      @NonNull TextView tvPersonalInfoNameOnPortrait, @NonNull TextView tvPersonalInfoNameTip,
      @NonNull TextView tvPersonalInfoPhone, @NonNull TextView tvPersonalInfoPhoneTip,
      @NonNull TextView tvPersonalInfoPortrait) {
    this.rootView = rootView;
    this.etPersonalInfoName = etPersonalInfoName;
    this.ivPersonalInfoPortrait = ivPersonalInfoPortrait;
    this.layoutTitleEditPersonalInfo = layoutTitleEditPersonalInfo;
    this.tvEditPersonalInfoAddTeam = tvEditPersonalInfoAddTeam;
    this.tvEditPersonalInfoSave = tvEditPersonalInfoSave;
    this.tvPersonalInfoGender = tvPersonalInfoGender;
    this.tvPersonalInfoGenderTip = tvPersonalInfoGenderTip;
    this.tvPersonalInfoNameOnPortrait = tvPersonalInfoNameOnPortrait;
    this.tvPersonalInfoNameTip = tvPersonalInfoNameTip;
    this.tvPersonalInfoPhone = tvPersonalInfoPhone;
    this.tvPersonalInfoPhoneTip = tvPersonalInfoPhoneTip;
    this.tvPersonalInfoPortrait = tvPersonalInfoPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater does not attach the root and returns the layout root
    // rather than the parent. Attaching is done separately below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_personal_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, not rootView itself, and returns null when
   * rootView is not a ViewGroup, so such a root fails at the first id.
   */
  @NonNull
  public static ActivityEditPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // A break anywhere in this block skips the return and falls through to the exception below,
    // with id still holding the lookup that failed.
    missingId: {
      // Ids are tried in this fixed order, and only the first missing one is reported. For
      // example, if the name EditText exists but iv_personal_info_portrait does not, id holds the
      // portrait id at the break and the message names it.
      id = R.id.et_personal_info_name;
      EditText etPersonalInfoName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalInfoName == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_portrait;
      ImageView ivPersonalInfoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalInfoPortrait == null) {
        break missingId;
      }

      id = R.id.layout_title_edit_personal_info;
      LayoutTitleActivity layoutTitleEditPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleEditPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_personal_info_add_team;
      TextView tvEditPersonalInfoAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPersonalInfoAddTeam == null) {
        break missingId;
      }

      id = R.id.tv_edit_personal_info_save;
      TextView tvEditPersonalInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPersonalInfoSave == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_gender;
      TextView tvPersonalInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoGender == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_gender_tip;
      TextView tvPersonalInfoGenderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoGenderTip == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_name_on_portrait;
      TextView tvPersonalInfoNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_name_tip;
      TextView tvPersonalInfoNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoNameTip == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_phone;
      TextView tvPersonalInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoPhone == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_phone_tip;
      TextView tvPersonalInfoPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_portrait;
      TextView tvPersonalInfoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoPortrait == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all twelve lookups have already succeeded.
      return new ActivityEditPersonalInfoBinding((ConstraintLayout) rootView, etPersonalInfoName,
          ivPersonalInfoPortrait, layoutTitleEditPersonalInfo, tvEditPersonalInfoAddTeam,
          tvEditPersonalInfoSave, tvPersonalInfoGender, tvPersonalInfoGenderTip,
          tvPersonalInfoNameOnPortrait, tvPersonalInfoNameTip, tvPersonalInfoPhone,
          tvPersonalInfoPhoneTip, tvPersonalInfoPortrait);
    }
    // Turns the numeric id into its full package:type/entry name so the message is readable.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. Callers of either inflate overload see the same
    // exception, because both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
