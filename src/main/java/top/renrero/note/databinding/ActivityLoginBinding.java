/*
 * Binds the nineteen required children of the activity_login layout to final fields. These are
 * three EditTexts, four ImageViews, two ConstraintLayout Groups, a plain View, custom TimeTextView
 * and CheckableTextView widgets, and several TextViews. inflate creates the tree from the layout
 * and passes its root to bind. bind resolves every child by id in field order and either returns
 * the binding or throws with the resource name of the first absent id. The root must be a
 * ConstraintLayout; getRoot returns it, and every field is fixed once the constructor sets it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.TimeTextView;

import top.renrero.note.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivCleanPhoneNumber;

  @NonNull
  public final ImageView ivCleanPwd;

  @NonNull
  public final ImageView ivCleanVerificationCode;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A ConstraintLayout Group. A visibility change on a Group applies to every view it references.
   * It is still looked up as a required view, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Group modeCode;

  /**
   * A second Group, looked up under its own id. Like modeCode, it must be present or bind throws.
   */
  @NonNull
  public final Group modePwd;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast.
   */
  @NonNull
  public final View point;

  /**
   * Declared with the custom TimeTextView type. The view under tv_get_verification_code must be of
   * that type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TimeTextView tvGetVerificationCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * tvLoginMode and tvPhoneRoaming share the CheckableTextView type, so each is told apart only by
   * its id in bind.
   */
  @NonNull
  public final CheckableTextView tvLoginMode;

  @NonNull
  public final TextView tvLostPassword;

  @NonNull
  public final CheckableTextView tvPhoneRoaming;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcome1;

  @NonNull
  public final TextView tvWelcome2;

  /**
   * Twenty parameters, whose order must match the call in bind. Many share a type (TextView,
   * ImageView, EditText, Group), so a swapped pair would compile but wire the wrong view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhoneNumber,
      @NonNull EditText etPwd, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivCleanPhoneNumber, @NonNull ImageView ivCleanPwd,
      @NonNull ImageView ivCleanVerificationCode, @NonNull ImageView ivSelect,
      @NonNull Group modeCode, @NonNull Group modePwd, @NonNull View point,
      @NonNull TimeTextView tvGetVerificationCode, @NonNull TextView tvLogin,
      @NonNull CheckableTextView tvLoginMode, @NonNull TextView tvLostPassword,
      @NonNull CheckableTextView tvPhoneRoaming, @NonNull TextView tvProtocol,
      @NonNull TextView tvWelcome, @NonNull TextView tvWelcome1, @NonNull TextView tvWelcome2) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.etPwd = etPwd;
    this.etVerificationCode = etVerificationCode;
    this.ivCleanPhoneNumber = ivCleanPhoneNumber;
    this.ivCleanPwd = ivCleanPwd;
    this.ivCleanVerificationCode = ivCleanVerificationCode;
    this.ivSelect = ivSelect;
    this.modeCode = modeCode;
    this.modePwd = modePwd;
    this.point = point;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvLogin = tvLogin;
    this.tvLoginMode = tvLoginMode;
    this.tvLostPassword = tvLostPassword;
    this.tvPhoneRoaming = tvPhoneRoaming;
    this.tvProtocol = tvProtocol;
    this.tvWelcome = tvWelcome;
    this.tvWelcome1 = tvWelcome1;
    this.tvWelcome2 = tvWelcome2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached to a container nor given layout
    // parameters by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can derive the root's layout
    // parameters, and attaching happens only in the addView below. That call requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_login. The cast runs only after all
   * nineteen lookups pass, and another type throws a ClassCastException there.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id just tried. The
    // return at the end runs only if all nineteen lookups found a view.
    missingId: {
      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_clean_phone_number;
      ImageView ivCleanPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_clean_pwd;
      ImageView ivCleanPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPwd == null) {
        break missingId;
      }

      id = R.id.iv_clean_verification_code;
      ImageView ivCleanVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.modeCode;
      // findChildViewById is generic in its result, so the cast to Group happens at this
      // assignment. A view of another type under modeCode throws a ClassCastException instead of
      // returning null.
      Group modeCode = ViewBindings.findChildViewById(rootView, id);
      if (modeCode == null) {
        break missingId;
      }

      id = R.id.modePwd;
      Group modePwd = ViewBindings.findChildViewById(rootView, id);
      if (modePwd == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      // Here too the generic result is cast on assignment. A view under this id that is not a
      // TimeTextView throws a ClassCastException, not the missing-view exception.
      TimeTextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_mode;
      CheckableTextView tvLoginMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMode == null) {
        break missingId;
      }

      id = R.id.tv_lost_password;
      TextView tvLostPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLostPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone_roaming;
      CheckableTextView tvPhoneRoaming = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRoaming == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_welcome1;
      TextView tvWelcome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome1 == null) {
        break missingId;
      }

      id = R.id.tv_welcome2;
      TextView tvWelcome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome2 == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, etPhoneNumber, etPwd,
          etVerificationCode, ivCleanPhoneNumber, ivCleanPwd, ivCleanVerificationCode, ivSelect,
          modeCode, modePwd, point, tvGetVerificationCode, tvLogin, tvLoginMode, tvLostPassword,
          tvPhoneRoaming, tvProtocol, tvWelcome, tvWelcome1, tvWelcome2);
    }
    // Example: if tv_welcome1 is absent, eighteen lookups run, the last of them fails, and id is
    // R.id.tv_welcome1. The message then ends with package:id/tv_welcome1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
