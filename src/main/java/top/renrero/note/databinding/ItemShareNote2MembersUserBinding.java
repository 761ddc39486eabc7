/*
 * Wraps item_share_note_2_members_user, a ConstraintLayout row with a checked-mark image, two name
 * TextViews and a background View. inflate builds the tree and passes it to bind. bind resolves
 * the four children in order by id and either returns a complete binding or throws
 * NullPointerException naming the first id it failed to find.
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

import top.renrero.note.R;

public final class ItemShareNote2MembersUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind sets it by casting rather than by id.
   */
  @NonNull
  public final ConstraintLayout clItemUserContrainer;

  @NonNull
  public final ImageView ivItemUserChecked;

  @NonNull
  public final TextView tvItemUserNameText;

  @NonNull
  public final TextView tvItemUserNameTextFull;

  @NonNull
  public final View viewItemUserNameBg;

  /**
   * Private, so every instance comes from bind with all five views resolved.
   */
  private ItemShareNote2MembersUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemUserContrainer, @NonNull ImageView ivItemUserChecked,
      @NonNull TextView tvItemUserNameText, @NonNull TextView tvItemUserNameTextFull,
      @NonNull View viewItemUserNameBg) {
    this.rootView = rootView;
    this.clItemUserContrainer = clItemUserContrainer;
    this.ivItemUserChecked = ivItemUserChecked;
    this.tvItemUserNameText = tvItemUserNameText;
    this.tvItemUserNameTextFull = tvItemUserNameTextFull;
    this.viewItemUserNameBg = viewItemUserNameBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareNote2MembersUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareNote2MembersUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachment happens below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_share_note_2_members_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareNote2MembersUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order checked, name text, full name text, background. A null at any step
    // breaks out with id still holding that step's id, and later ids are never looked up.
    missingId: {
      // A root of another type fails here with ClassCastException, before any id is checked.
      ConstraintLayout clItemUserContrainer = (ConstraintLayout) rootView;

      id = R.id.iv_item_user_checked;
      ImageView ivItemUserChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivItemUserChecked == null) {
        break missingId;
      }

      id = R.id.tv_item_user_name_text;
      TextView tvItemUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserNameText == null) {
        break missingId;
      }

      id = R.id.tv_item_user_name_text_full;
      TextView tvItemUserNameTextFull = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserNameTextFull == null) {
        break missingId;
      }

      id = R.id.view_item_user_name_bg;
      View viewItemUserNameBg = ViewBindings.findChildViewById(rootView, id);
      if (viewItemUserNameBg == null) {
        break missingId;
      }

      return new ItemShareNote2MembersUserBinding((ConstraintLayout) rootView, clItemUserContrainer,
          ivItemUserChecked, tvItemUserNameText, tvItemUserNameTextFull, viewItemUserNameBg);
    }
    // Only reached through a break, so id is always the failed lookup; getResourceName spells it
    // out for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
