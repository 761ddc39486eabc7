/*
 * Binds the fifteen required child views of the activity_forget_pass_word layout to typed final
 * fields: four EditTexts, eight ImageViews, a title view, a TextView and a TimeTextView. The
 * inflate overloads inflate that layout without attaching it and pass its root to bind. bind looks
 * up each id in a fixed order and builds the binding only when every view exists. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import com.qualezo.note.widget.TimeTextView;

import top.renrero.note.R;

public final class ActivityForgetPassWordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view that bind received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fifteen view fields are final and non-null, because bind constructs the object only after
   * every lookup has succeeded.
   */
  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etPassWordConfirm;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivCleanPassWord;

  @NonNull
  public final ImageView ivCleanPassWordConfirm;

  @NonNull
  public final ImageView ivCleanPhoneNumber;

  @NonNull
  public final ImageView ivCleanVerificationCode;

  @NonNull
  public final ImageView ivIconPassWord;

  @NonNull
  public final ImageView ivIconPassWordConfirm;

  @NonNull
  public final ImageView ivIconPhone;

  @NonNull
  public final ImageView ivIconVerificationCode;

  @NonNull
  public final LayoutTitleActivity layoutTitleForgetPassWord;

  @NonNull
  public final TextView tvForgetPassWordSubmit;

  /**
   * Declared as TimeTextView in both the field and the local variable in bind, so the view under
   * tv_get_verification_code must be that class. A plain TextView there throws a
   * ClassCastException in bind.
   */
  @NonNull
  public final TimeTextView tvGetVerificationCode;

  /**
   * Sixteen parameters: the root first, then the views in the same order bind finds them. Swapping
   * two of the same type, such as the four EditTexts or eight ImageViews, would compile but wire
   * fields to the wrong views.
   */
  private ActivityForgetPassWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPassWord, @NonNull EditText etPassWordConfirm, @NonNull EditText etPhone,
      @NonNull EditText etVerificationCode, @NonNull ImageView ivCleanPassWord,
      @NonNull ImageView ivCleanPassWordConfirm, @NonNull ImageView ivCleanPhoneNumber,
      @NonNull ImageView ivCleanVerificationCode, @NonNull ImageView ivIconPassWord,
      @NonNull ImageView ivIconPassWordConfirm, @NonNull ImageView ivIconPhone,
      @NonNull ImageView ivIconVerificationCode,
      @NonNull LayoutTitleActivity layoutTitleForgetPassWord,
      @NonNull TextView tvForgetPassWordSubmit, @NonNull TimeTextView tvGetVerificationCode) {
    this.rootView = rootView;
    this.etPassWord = etPassWord;
    this.etPassWordConfirm = etPassWordConfirm;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivCleanPassWord = ivCleanPassWord;
    this.ivCleanPassWordConfirm = ivCleanPassWordConfirm;
    this.ivCleanPhoneNumber = ivCleanPhoneNumber;
    this.ivCleanVerificationCode = ivCleanVerificationCode;
    this.ivIconPassWord = ivIconPassWord;
    this.ivIconPassWordConfirm = ivIconPassWordConfirm;
    this.ivIconPhone = ivIconPhone;
    this.ivIconVerificationCode = ivIconVerificationCode;
    this.layoutTitleForgetPassWord = layoutTitleForgetPassWord;
    this.tvForgetPassWordSubmit = tvForgetPassWordSubmit;
    this.tvGetVerificationCode = tvGetVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not the parent. The parent, when given,
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_forget_pass_word, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassWordBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, skipping the
    // constructor call.
    missingId: {
      // Checked in this fixed order, so only the first absent view is reported. For example, if
      // et_phone and iv_icon_phone are both missing, id holds et_phone's id at the break and the
      // message names et_phone.
      id = R.id.et_pass_word;
      EditText etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.et_pass_word_confirm;
      EditText etPassWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPassWordConfirm == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_clean_pass_word;
      ImageView ivCleanPassWord = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPassWord == null) {
        break missingId;
      }

      id = R.id.iv_clean_pass_word_confirm;
      ImageView ivCleanPassWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPassWordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_clean_phone_number;
      ImageView ivCleanPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_clean_verification_code;
      ImageView ivCleanVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_icon_pass_word;
      ImageView ivIconPassWord = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPassWord == null) {
        break missingId;
      }

      id = R.id.iv_icon_pass_word_confirm;
      ImageView ivIconPassWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPassWordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_icon_phone;
      ImageView ivIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPhone == null) {
        break missingId;
      }

      id = R.id.iv_icon_verification_code;
      ImageView ivIconVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVerificationCode == null) {
        break missingId;
      }

      id = R.id.layout_title_forget_pass_word;
      LayoutTitleActivity layoutTitleForgetPassWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleForgetPassWord == null) {
        break missingId;
      }

      id = R.id.tv_forget_pass_word_submit;
      TextView tvForgetPassWordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassWordSubmit == null) {
        break missingId;
      }

      // The last lookup, so the binding is built only after all fifteen views are found. A view of
      // another class here fails with a ClassCastException rather than a missing-view message.
      id = R.id.tv_get_verification_code;
      TimeTextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a ConstraintLayout,
      // even after every child lookup has succeeded.
      return new ActivityForgetPassWordBinding((ConstraintLayout) rootView, etPassWord,
          etPassWordConfirm, etPhone, etVerificationCode, ivCleanPassWord, ivCleanPassWordConfirm,
          ivCleanPhoneNumber, ivCleanVerificationCode, ivIconPassWord, ivIconPassWordConfirm,
          ivIconPhone, ivIconVerificationCode, layoutTitleForgetPassWord, tvForgetPassWordSubmit,
          tvGetVerificationCode);
    }
    // Produces the full package:type/entry name of the failing id. Resources.NotFoundException is
    // thrown instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads surface this same exception, because each one ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
