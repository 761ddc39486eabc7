/*
 * Binds item_contact, a LinearLayout root containing a ConstraintLayout, a divider, two images, a
 * second LinearLayout and four TextViews. The root is a LinearLayout exposed as llItemContact,
 * while the ConstraintLayout is a child found by ID. inflate builds the tree and hands it to bind.
 * bind resolves eight children in declaration order and stops at the first missing one with a
 * NullPointerException naming its ID.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItemContact;

  /**
   * Typed as plain View, so a view of any class at this ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivItemContactExpandType;

  @NonNull
  public final CircleImageView ivItemContactPortrait;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llItemContact;

  @NonNull
  public final LinearLayout llItemContactLetter;

  @NonNull
  public final TextView tvItemContactGroupName;

  @NonNull
  public final TextView tvItemContactLetter;

  @NonNull
  public final TextView tvItemContactName;

  @NonNull
  public final TextView tvItemContactNameOnPortrait;

  private ItemContactBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItemContact, @NonNull View divider,
      @NonNull ImageView ivItemContactExpandType,
      @NonNull CircleImageView ivItemContactPortrait, @NonNull LinearLayout llItemContact,
      @NonNull LinearLayout llItemContactLetter, @NonNull TextView tvItemContactGroupName,
      @NonNull TextView tvItemContactLetter, @NonNull TextView tvItemContactName,
      @NonNull TextView tvItemContactNameOnPortrait) {
    this.rootView = rootView;
    this.clItemContact = clItemContact;
    this.divider = divider;
    this.ivItemContactExpandType = ivItemContactExpandType;
    this.ivItemContactPortrait = ivItemContactPortrait;
    this.llItemContact = llItemContact;
    this.llItemContactLetter = llItemContactLetter;
    this.tvItemContactGroupName = tvItemContactGroupName;
    this.tvItemContactLetter = tvItemContactLetter;
    this.tvItemContactName = tvItemContactName;
    this.tvItemContactNameOnPortrait = tvItemContactNameOnPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off. The addView below applies attachToParent and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the ConstraintLayout is a looked-up child, not the root, so it is checked like every
      // other view.
      ConstraintLayout clItemContact = ViewBindings.findChildViewById(rootView, R.id.cl_item_contact);
      if (clItemContact == null) {
        id = R.id.cl_item_contact;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      ImageView ivItemContactExpandType = ViewBindings.findChildViewById(rootView, R.id.iv_item_contact_expand_type);
      if (ivItemContactExpandType == null) {
        id = R.id.iv_item_contact_expand_type;
        break missingId;
      }
      CircleImageView ivItemContactPortrait = ViewBindings.findChildViewById(rootView, R.id.iv_item_contact_portrait);
      if (ivItemContactPortrait == null) {
        id = R.id.iv_item_contact_portrait;
        break missingId;
      }
      // The root cast comes after the first four lookups. A missing cl_item_contact, divider or
      // either image is therefore reported before a wrong root type can raise ClassCastException.
      LinearLayout llItemContact = (LinearLayout) rootView;

      LinearLayout llItemContactLetter = ViewBindings.findChildViewById(rootView, R.id.ll_item_contact_letter);
      if (llItemContactLetter == null) {
        id = R.id.ll_item_contact_letter;
        break missingId;
      }
      TextView tvItemContactGroupName = ViewBindings.findChildViewById(rootView, R.id.tv_item_contact_group_name);
      if (tvItemContactGroupName == null) {
        id = R.id.tv_item_contact_group_name;
        break missingId;
      }
      TextView tvItemContactLetter = ViewBindings.findChildViewById(rootView, R.id.tv_item_contact_letter);
      if (tvItemContactLetter == null) {
        id = R.id.tv_item_contact_letter;
        break missingId;
      }
      TextView tvItemContactName = ViewBindings.findChildViewById(rootView, R.id.tv_item_contact_name);
      if (tvItemContactName == null) {
        id = R.id.tv_item_contact_name;
        break missingId;
      }
      TextView tvItemContactNameOnPortrait = ViewBindings.findChildViewById(rootView, R.id.tv_item_contact_name_on_portrait);
      if (tvItemContactNameOnPortrait == null) {
        id = R.id.tv_item_contact_name_on_portrait;
        break missingId;
      }
      // The root is passed twice: as the private root and as llItemContact.
      return new ItemContactBinding((LinearLayout) rootView, clItemContact, divider,
          ivItemContactExpandType, ivItemContactPortrait, llItemContact, llItemContactLetter,
          tvItemContactGroupName, tvItemContactLetter, tvItemContactName,
          tvItemContactNameOnPortrait);
    }
    // getResourceName produces the full resource name for the message, for example the name of
    // ll_item_contact_letter when that view is absent. An ID these resources do not know makes it
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
