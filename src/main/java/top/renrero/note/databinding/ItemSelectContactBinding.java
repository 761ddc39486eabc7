/*
 * Holds typed references to the item_select_contact layout: a portrait CircleImageView, a
 * selection image and three text views for a letter, a name and a name shown over the portrait.
 * The inflate overloads create the tree and call bind. bind takes the root itself as
 * clItemSelectContact, looks up the five children by id in order, and throws on the first absent
 * one. A returned holder therefore has every field non-null, and two of its fields point at the
 * same root.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemSelectContactBinding implements ViewBinding {
  /**
   * The same object as clItemSelectContact, because bind fills both from the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root to fill this field, so it can never cause the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout clItemSelectContact;

  @NonNull
  public final CircleImageView ivItemSelectContactPortrait;

  @NonNull
  public final ImageView ivItemSelectContactSelect;

  @NonNull
  public final TextView tvItemSelectContactLetter;

  @NonNull
  public final TextView tvItemSelectContactName;

  /**
   * A separate text view from tvItemSelectContactName; both must be present for bind to succeed.
   */
  @NonNull
  public final TextView tvItemSelectContactNameOnPortrait;

  private ItemSelectContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemSelectContact,
      @NonNull CircleImageView ivItemSelectContactPortrait,
      @NonNull ImageView ivItemSelectContactSelect, @NonNull TextView tvItemSelectContactLetter,
      @NonNull TextView tvItemSelectContactName, @NonNull TextView tvItemSelectContactNameOnPortrait) {
    this.rootView = rootView;
    this.clItemSelectContact = clItemSelectContact;
    this.ivItemSelectContactPortrait = ivItemSelectContactPortrait;
    this.ivItemSelectContactSelect = ivItemSelectContactSelect;
    this.tvItemSelectContactLetter = tvItemSelectContactLetter;
    this.tvItemSelectContactName = tvItemSelectContactName;
    this.tvItemSelectContactNameOnPortrait = tvItemSelectContactNameOnPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the item root; the optional attach is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any child is searched for.
      ConstraintLayout clItemSelectContact = (ConstraintLayout) rootView;

      // id is first assigned here, before any break can reach the throw, so the message always has
      // a defined id.
      id = R.id.iv_item_select_contact_portrait;
      CircleImageView ivItemSelectContactPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelectContactPortrait == null) {
        break missingId;
      }

      // Each miss breaks out of the block. For example, if the select image and the letter text
      // are both absent, the message names iv_item_select_contact_select, the earlier of the two.
      id = R.id.iv_item_select_contact_select;
      ImageView ivItemSelectContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelectContactSelect == null) {
        break missingId;
      }

      id = R.id.tv_item_select_contact_letter;
      TextView tvItemSelectContactLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectContactLetter == null) {
        break missingId;
      }

      id = R.id.tv_item_select_contact_name;
      TextView tvItemSelectContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectContactName == null) {
        break missingId;
      }

      id = R.id.tv_item_select_contact_name_on_portrait;
      TextView tvItemSelectContactNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectContactNameOnPortrait == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the container field; the repeated
      // cast cannot fail, because the one above already succeeded.
      return new ItemSelectContactBinding((ConstraintLayout) rootView, clItemSelectContact,
          ivItemSelectContactPortrait, ivItemSelectContactSelect, tvItemSelectContactLetter,
          tvItemSelectContactName, tvItemSelectContactNameOnPortrait);
    }
    // id holds the lookup that just returned null, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
