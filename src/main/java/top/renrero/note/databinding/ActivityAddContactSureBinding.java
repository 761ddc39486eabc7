/*
 * Keeps typed references to the views of a contact-confirmation screen: two editable fields, a
 * back image, a background image, a circular portrait and six text views. Callers get an instance
 * from inflate, which builds activity_add_contact_sure and forwards to bind, or by calling bind on
 * a tree they already have. bind checks eleven ids in order and either returns a fully populated
 * binding or throws.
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

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ActivityAddContactSureBinding implements ViewBinding {
  /**
   * Private: callers reach the root only through getRoot, which returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set once in the constructor, so they stay bound to the same
   * views for the binding's lifetime.
   */
  @NonNull
  public final EditText etPersonalPageApply;

  @NonNull
  public final EditText etPersonalPageRemark;

  @NonNull
  public final ImageView ivLayoutTitleBack;

  @NonNull
  public final ImageView ivPersonalPageBg;

  @NonNull
  public final CircleImageView ivPersonalPagePortrait;

  @NonNull
  public final TextView tvPersonalPageAdd;

  @NonNull
  public final TextView tvPersonalPageApply;

  @NonNull
  public final TextView tvPersonalPageGroupName;

  @NonNull
  public final TextView tvPersonalPageName;

  @NonNull
  public final TextView tvPersonalPageNameOnPortrait;

  @NonNull
  public final TextView tvPersonalPageRemark;

  /**
   * Arguments arrive in the same order bind looks them up, which is alphabetical by id name.
   */
  private ActivityAddContactSureBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPersonalPageApply, @NonNull EditText etPersonalPageRemark,
      @NonNull ImageView ivLayoutTitleBack, @NonNull ImageView ivPersonalPageBg,
      @NonNull CircleImageView ivPersonalPagePortrait, @NonNull TextView tvPersonalPageAdd,
      @NonNull TextView tvPersonalPageApply, @NonNull TextView tvPersonalPageGroupName,
      @NonNull TextView tvPersonalPageName, @NonNull TextView tvPersonalPageNameOnPortrait,
      @NonNull TextView tvPersonalPageRemark) {
    this.rootView = rootView;
    this.etPersonalPageApply = etPersonalPageApply;
    this.etPersonalPageRemark = etPersonalPageRemark;
    this.ivLayoutTitleBack = ivLayoutTitleBack;
    this.ivPersonalPageBg = ivPersonalPageBg;
    this.ivPersonalPagePortrait = ivPersonalPagePortrait;
    this.tvPersonalPageAdd = tvPersonalPageAdd;
    this.tvPersonalPageApply = tvPersonalPageApply;
    this.tvPersonalPageGroupName = tvPersonalPageGroupName;
    this.tvPersonalPageName = tvPersonalPageName;
    this.tvPersonalPageNameOnPortrait = tvPersonalPageNameOnPortrait;
    this.tvPersonalPageRemark = tvPersonalPageRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller decides where the root goes, for example by passing
    // getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent argument, when present, only gives the root layout
    // params suited to that parent.
    View root = inflater.inflate(R.layout.activity_add_contact_sure, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactSureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below stores its id before searching, so a break always leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.et_personal_page_apply;
      EditText etPersonalPageApply = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalPageApply == null) {
        break missingId;
      }

      id = R.id.et_personal_page_remark;
      EditText etPersonalPageRemark = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalPageRemark == null) {
        break missingId;
      }

      id = R.id.iv_layout_title_back;
      ImageView ivLayoutTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_personal_page_bg;
      ImageView ivPersonalPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalPageBg == null) {
        break missingId;
      }

      id = R.id.iv_personal_page_portrait;
      // Assigning the generic result to CircleImageView casts it, so a view of another type under
      // this id throws ClassCastException instead of returning null.
      CircleImageView ivPersonalPagePortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalPagePortrait == null) {
        break missingId;
      }

      id = R.id.tv_personal_page_add;
      TextView tvPersonalPageAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPageAdd == null) {
        break missingId;
      }

      id = R.id.tv_personal_page_apply;
      TextView tvPersonalPageApply = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPageApply == null) {
        break missingId;
      }

      id = R.id.tv_personal_page_group_name;
      TextView tvPersonalPageGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPageGroupName == null) {
        break missingId;
      }

      id = R.id.tv_personal_page_name;
      TextView tvPersonalPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPageName == null) {
        break missingId;
      }

      id = R.id.tv_personal_page_name_on_portrait;
      TextView tvPersonalPageNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPageNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_personal_page_remark;
      TextView tvPersonalPageRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPageRemark == null) {
        break missingId;
      }

      // Reached only after all eleven children are found; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityAddContactSureBinding((ConstraintLayout) rootView, etPersonalPageApply,
          etPersonalPageRemark, ivLayoutTitleBack, ivPersonalPageBg, ivPersonalPagePortrait,
          tvPersonalPageAdd, tvPersonalPageApply, tvPersonalPageGroupName, tvPersonalPageName,
          tvPersonalPageNameOnPortrait, tvPersonalPageRemark);
    }
    // Example: with both edit texts present but iv_layout_title_back absent, id is
    // R.id.iv_layout_title_back here. The other eight views are never searched, and the exception
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
