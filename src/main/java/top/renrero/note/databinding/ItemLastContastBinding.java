/*
 * Binds the item_last_contast row: a ConstraintLayout root, a CardView, a group avatar view, a
 * round portrait, a select icon and three TextViews. inflate builds the layout and forwards its
 * root to bind. bind checks seven child IDs in a fixed order and builds the instance only if all
 * are found, otherwise throwing for the first absent one. The root doubles as clItemSelectContact,
 * so that field needs no lookup.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;
import com.qualezo.note.widget.LayoutGroupAvatar;

import top.renrero.note.R;

/**
 * 最近联系人item布局
 */
public final class ItemLastContastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child; both rootView and this field point at one view.
   */
  @NonNull
  public final ConstraintLayout clItemSelectContact;

  @NonNull
  public final CardView cvItemLastContactPortrait;

  /**
   * Typed as the custom LayoutGroupAvatar; a view of another type under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LayoutGroupAvatar groupItemLastContactPortrait;

  @NonNull
  public final CircleImageView ivItemLastContactPortrait;

  @NonNull
  public final ImageView ivItemLastContactSelect;

  @NonNull
  public final TextView tvItemLastContact;

  @NonNull
  public final TextView tvItemSelectContactName;

  @NonNull
  public final TextView tvItemSelectContactNameOnPortrait;

  private ItemLastContastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemSelectContact,
      @NonNull CardView cvItemLastContactPortrait,
      @NonNull LayoutGroupAvatar groupItemLastContactPortrait,
      @NonNull CircleImageView ivItemLastContactPortrait,
      @NonNull ImageView ivItemLastContactSelect, @NonNull TextView tvItemLastContact,
      @NonNull TextView tvItemSelectContactName,
      @NonNull TextView tvItemSelectContactNameOnPortrait) {
    this.rootView = rootView;
    this.clItemSelectContact = clItemSelectContact;
    this.cvItemLastContactPortrait = cvItemLastContactPortrait;
    this.groupItemLastContactPortrait = groupItemLastContactPortrait;
    this.ivItemLastContactPortrait = ivItemLastContactPortrait;
    this.ivItemLastContactSelect = ivItemLastContactSelect;
    this.tvItemLastContact = tvItemLastContact;
    this.tvItemSelectContactName = tvItemSelectContactName;
    this.tvItemSelectContactNameOnPortrait = tvItemSelectContactNameOnPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastContastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastContastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here lends layout parameters only. Attaching happens through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_last_contast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastContastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any ID is assigned, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout clItemSelectContact = (ConstraintLayout) rootView;

      id = R.id.cv_item_last_contact_portrait;
      // The lookup searches every child's subtree, so views nested inside other containers, such
      // as this CardView, are found as well; the root itself is never matched.
      CardView cvItemLastContactPortrait = ViewBindings.findChildViewById(rootView, id);
      if (cvItemLastContactPortrait == null) {
        break missingId;
      }

      id = R.id.group_item_last_contact_portrait;
      LayoutGroupAvatar groupItemLastContactPortrait = ViewBindings.findChildViewById(rootView, id);
      if (groupItemLastContactPortrait == null) {
        break missingId;
      }

      id = R.id.iv_item_last_contact_portrait;
      CircleImageView ivItemLastContactPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLastContactPortrait == null) {
        break missingId;
      }

      id = R.id.iv_item_last_contact_select;
      ImageView ivItemLastContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLastContactSelect == null) {
        break missingId;
      }

      // Order matters for error reports: if tv_item_last_contact and tv_item_select_contact_name
      // are both missing, only the first is named.
      id = R.id.tv_item_last_contact;
      TextView tvItemLastContact = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLastContact == null) {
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

      return new ItemLastContastBinding((ConstraintLayout) rootView, clItemSelectContact,
          cvItemLastContactPortrait, groupItemLastContactPortrait, ivItemLastContactPortrait,
          ivItemLastContactSelect, tvItemLastContact, tvItemSelectContactName,
          tvItemSelectContactNameOnPortrait);
    }
    // The labeled block is left by break only after id is set, so id here is the ID of the first
    // failed lookup, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
