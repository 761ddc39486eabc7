/*
 * Binds the item_message_group_authentication layout, a ConstraintLayout with one ImageView and
 * three TextViews, to typed fields. Both inflate overloads end in bind, which requires all four
 * children and throws with the name of the first one it cannot find. It looks up exactly the same
 * four IDs as ItemMessageGroupInvitationBinding, so any layout bound here must declare those IDs
 * too.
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

public final class ItemMessageGroupAuthenticationBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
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
   * Reached only from bind, after every lookup has returned a view, so each field is non-null.
   */
  private ItemMessageGroupAuthenticationBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMessageGroupAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGroupAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the view is added afterwards, and
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_message_group_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGroupAuthenticationBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the failing view. The image is
      // checked first, so if it and the time view are both absent the message names
      // iv_item_message_group_invitation.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMessageGroupAuthenticationBinding((ConstraintLayout) rootView,
          ivItemMessageGroupInvitation, tvItemMessageGroupInvatitionSubmit,
          tvItemMessageGroupInvatitionTheme, tvItemMessageGroupInvatitionTime);
    }
    // Maps the numeric ID to its resource name for the message. Throwing rather than returning
    // means no partly filled binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
