/*
 * Gives typed access to the password-setting screen's views so callers don't have to look up ids
 * themselves. A caller either uses inflate, which builds the tree from activity_setting_password
 * and hands the root to bind, or calls bind on a tree that already exists. bind looks up eleven
 * child views in a fixed order. Only when every lookup succeeds does it pass them, with the root,
 * to the private constructor. After that the instance just holds those references, and getRoot
 * returns the top of the tree.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.TimeTextView;

import top.renrero.note.R;

/**
 * Every field is final and set once in the constructor, so a binding never comes to point at a
 * different view later.
 */
public final class ActivitySettingPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ConstraintLayout type that bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSettingPasswordConfirm;

  @NonNull
  public final EditText etSettingPasswordInputPassword;

  @NonNull
  public final ImageView ivSettingPasswordConfirm;

  @NonNull
  public final ImageView ivSettingPasswordInputPassword;

  @NonNull
  public final ImageView ivSettingPasswordPhone;

  @NonNull
  public final ImageView ivSettingVerificationCode;

  @NonNull
  public final LayoutTitleActivity layoutTitleSettingPassword;

  @NonNull
  public final TextView tvSettingPasswordPhone;

  @NonNull
  public final Button tvSettingPasswordSubmit;

  @NonNull
  public final TimeTextView tvSettingTime;

  @NonNull
  public final EditText tvSettingVerificationCode;

  /**
   * Private, so instances come only from bind, which has already made sure each argument was
   * found; the constructor itself checks nothing.
   */
  private ActivitySettingPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSettingPasswordConfirm,
      @NonNull EditText etSettingPasswordInputPassword,
      @NonNull ImageView ivSettingPasswordConfirm,
      @NonNull ImageView ivSettingPasswordInputPassword,
      @NonNull ImageView ivSettingPasswordPhone, @NonNull ImageView ivSettingVerificationCode,
      @NonNull LayoutTitleActivity layoutTitleSettingPassword,
      @NonNull TextView tvSettingPasswordPhone, @NonNull Button tvSettingPasswordSubmit,
      @NonNull TimeTextView tvSettingTime, @NonNull EditText tvSettingVerificationCode) {
    this.rootView = rootView;
    this.etSettingPasswordConfirm = etSettingPasswordConfirm;
    this.etSettingPasswordInputPassword = etSettingPasswordInputPassword;
    this.ivSettingPasswordConfirm = ivSettingPasswordConfirm;
    this.ivSettingPasswordInputPassword = ivSettingPasswordInputPassword;
    this.ivSettingPasswordPhone = ivSettingPasswordPhone;
    this.ivSettingVerificationCode = ivSettingVerificationCode;
    this.layoutTitleSettingPassword = layoutTitleSettingPassword;
    this.tvSettingPasswordPhone = tvSettingPasswordPhone;
    this.tvSettingPasswordSubmit = tvSettingPasswordSubmit;
    this.tvSettingTime = tvSettingTime;
    this.tvSettingVerificationCode = tvSettingVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs, even when a
    // parent is given. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_setting_password, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id under rootView, which must be a ConstraintLayout or the cast
   * in the return throws ClassCastException.
   */
  @NonNull
  public static ActivitySettingPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookup order decides which id gets reported. If both tv_setting_time and
    // tv_setting_verification_code are absent, only tv_setting_time is named, because the block
    // exits at its check and the later lookup never runs.
    missingId: {
      id = R.id.et_setting_password_confirm;
      EditText etSettingPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etSettingPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_setting_password_input_password;
      EditText etSettingPasswordInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSettingPasswordInputPassword == null) {
        break missingId;
      }

      id = R.id.iv_setting_password_confirm;
      ImageView ivSettingPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_setting_password_input_password;
      ImageView ivSettingPasswordInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingPasswordInputPassword == null) {
        break missingId;
      }

      id = R.id.iv_setting_password_phone;
      ImageView ivSettingPasswordPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingPasswordPhone == null) {
        break missingId;
      }

      id = R.id.iv_setting_verification_code;
      ImageView ivSettingVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingVerificationCode == null) {
        break missingId;
      }

      id = R.id.layout_title_setting_password;
      LayoutTitleActivity layoutTitleSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSettingPassword == null) {
        break missingId;
      }

      id = R.id.tv_setting_password_phone;
      TextView tvSettingPasswordPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPasswordPhone == null) {
        break missingId;
      }

      id = R.id.tv_setting_password_submit;
      Button tvSettingPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPasswordSubmit == null) {
        break missingId;
      }

      id = R.id.tv_setting_time;
      TimeTextView tvSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTime == null) {
        break missingId;
      }

      id = R.id.tv_setting_verification_code;
      EditText tvSettingVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingVerificationCode == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivitySettingPasswordBinding((ConstraintLayout) rootView,
          etSettingPasswordConfirm, etSettingPasswordInputPassword, ivSettingPasswordConfirm,
          ivSettingPasswordInputPassword, ivSettingPasswordPhone, ivSettingVerificationCode,
          layoutTitleSettingPassword, tvSettingPasswordPhone, tvSettingPasswordSubmit, tvSettingTime,
          tvSettingVerificationCode);
    }
    // Turns the int id into its resource name, in the form package:id/entry, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
