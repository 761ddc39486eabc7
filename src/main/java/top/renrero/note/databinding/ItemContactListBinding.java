/*
 * Wraps the item_contact_list layout, exposing its root, a CircleImageView portrait and four text
 * views for one row. Creation flows from inflate into bind, which finds the five children by ID
 * and packs them with the root into a final holder. The root is exposed twice, through getRoot()
 * and through the public clItemContactList field, and both refer to the same ConstraintLayout.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns the cast root itself here, so this field and rootView are
   * one object.
   */
  @NonNull
  public final ConstraintLayout clItemContactList;

  @NonNull
  public final CircleImageView ivItemContactListPortrait;

  @NonNull
  public final TextView tvItemContactListLetter;

  @NonNull
  public final TextView tvItemContactListName;

  @NonNull
  public final TextView tvItemContactListNameOnPortrait;

  @NonNull
  public final TextView tvItemContactListNumber;

  private ItemContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemContactList,
      @NonNull CircleImageView ivItemContactListPortrait,
      @NonNull TextView tvItemContactListLetter, @NonNull TextView tvItemContactListName,
      @NonNull TextView tvItemContactListNameOnPortrait,
      @NonNull TextView tvItemContactListNumber) {
    this.rootView = rootView;
    this.clItemContactList = clItemContactList;
    this.ivItemContactListPortrait = ivItemContactListPortrait;
    this.tvItemContactListLetter = tvItemContactListLetter;
    this.tvItemContactListName = tvItemContactListName;
    this.tvItemContactListNameOnPortrait = tvItemContactListNameOnPortrait;
    this.tvItemContactListNumber = tvItemContactListNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params for the row without attaching it. When
    // attachToParent is true, the explicit addView then adds the row as the parent's last child.
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the root is cast before any lookup, a root that is not a ConstraintLayout throws
      // ClassCastException before any child ID is checked.
      ConstraintLayout clItemContactList = (ConstraintLayout) rootView;

      id = R.id.iv_item_contact_list_portrait;
      // The generic result is assigned to a CircleImageView, which inserts a cast. A view with
      // this ID but of another class therefore fails with ClassCastException rather than producing
      // null.
      CircleImageView ivItemContactListPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContactListPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_list_letter;
      TextView tvItemContactListLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactListLetter == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_list_name;
      TextView tvItemContactListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactListName == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_list_name_on_portrait;
      TextView tvItemContactListNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactListNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_list_number;
      TextView tvItemContactListNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactListNumber == null) {
        break missingId;
      }

      return new ItemContactListBinding((ConstraintLayout) rootView, clItemContactList,
          ivItemContactListPortrait, tvItemContactListLetter, tvItemContactListName,
          tvItemContactListNameOnPortrait, tvItemContactListNumber);
    }
    // Example: a row lacking tv_item_contact_list_number passes the first four checks and breaks
    // on the fifth; this line resolves that ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
