/*
 * Binds the item_message_group_invitation layout, a ConstraintLayout with one ImageView and three
 * TextViews, to typed fields. It uses the same four IDs and field names as
 * ItemMessageGroupAuthenticationBinding and differs only in the layout it inflates and the class
 * it returns. Every path to an instance goes through bind, which demands all four children and
 * reports the first missing one by name.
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

public final class ItemMessageGroupInvitationBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemMessageGroupInvitation;

  @NonNull
  public final TextView tvItemMessageGroupInvatitionSubmit;

  @NonNull
  public final TextView tvItemMessageGroupInvatitionTheme;

  @NonNull
  public final TextView tvItemMessageGroupInvatitionTime;

  /**
   * Private so only bind, after its null checks, can create an instance.
   */
  private ItemMessageGroupInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemMessageGroupInvitation,
      @NonNull TextView tvItemMessageGroupInvatitionSubmit,
      @NonNull TextView tvItemMessageGroupInvatitionTheme,
      @NonNull TextView tvItemMessageGroupInvatitionTime) {
    this.rootView = rootView;
    this.ivItemMessageGroupInvitation = ivItemMessageGroupInvitation;
    this.tvItemMessageGroupInvatitionSubmit = tvItemMessageGroupInvatitionSubmit;
    this.tvItemMessageGroupInvatitionTheme = tvItemMessageGroupInvatitionTheme;
    this.tvItemMessageGroupInvatitionTime = tvItemMessageGroupInvatitionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGroupInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned root is detached and has no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGroupInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater; a true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_message_group_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGroupInvitationBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // Assigning id before the lookup lets the code after the block know which view failed. Only
      // the first absent view in this order is named, so a missing submit view hides a missing
      // time view.
      id = R.id.iv_item_message_group_invitation;
      ImageView ivItemMessageGroupInvitation = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageGroupInvitation == null) {
        break missingId;
      }

      id = R.id.tv_item_message_group_invatition_submit;
      TextView tvItemMessageGroupInvatitionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageGroupInvatitionSubmit == null) {
        break missingId;
      }

      id = R.id.tv_item_message_group_invatition_theme;
      TextView tvItemMessageGroupInvatitionTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageGroupInvatitionTheme == null) {
        break missingId;
      }

      id = R.id.tv_item_message_group_invatition_time;
      TextView tvItemMessageGroupInvatitionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageGroupInvatitionTime == null) {
        break missingId;
      }

      // All four views were found; the cast fails with ClassCastException for a root of another
      // type.
      return new ItemMessageGroupInvitationBinding((ConstraintLayout) rootView,
          ivItemMessageGroupInvitation, tvItemMessageGroupInvatitionSubmit,
          tvItemMessageGroupInvatitionTheme, tvItemMessageGroupInvatitionTime);
    }
    // getResourceName makes the message readable, such as one ending in
    // id/tv_item_message_group_invatition_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
