/*
 * Maps the activity_share_note layout to a binding that holds its title, three LinearLayout rows
 * and three TextViews. Construction goes through inflate then bind, or bind alone on an existing
 * tree. bind checks the seven children in the order the fields are declared. It either returns a
 * fully populated binding or throws with the first missing id, so a returned instance never holds
 * a null view.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityShareNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleShareNote;

  @NonNull
  public final LinearLayout llShareNoteShareGroup;

  @NonNull
  public final LinearLayout llShareNoteShareMembers;

  @NonNull
  public final LinearLayout llShareNoteSharePartner;

  @NonNull
  public final TextView tvShareNoteClose;

  @NonNull
  public final TextView tvShareNoteTip;

  /**
   * Bound from the id tv_share_note_tip_1.
   */
  @NonNull
  public final TextView tvShareNoteTip1;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private ActivityShareNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleShareNote,
      @NonNull LinearLayout llShareNoteShareGroup, @NonNull LinearLayout llShareNoteShareMembers,
      @NonNull LinearLayout llShareNoteSharePartner, @NonNull TextView tvShareNoteClose,
      @NonNull TextView tvShareNoteTip, @NonNull TextView tvShareNoteTip1) {
    this.rootView = rootView;
    this.layoutTitleShareNote = layoutTitleShareNote;
    this.llShareNoteShareGroup = llShareNoteShareGroup;
    this.llShareNoteShareMembers = llShareNoteShareMembers;
    this.llShareNoteSharePartner = llShareNoteSharePartner;
    this.tvShareNoteClose = tvShareNoteClose;
    this.tvShareNoteTip = tvShareNoteTip;
    this.tvShareNoteTip1 = tvShareNoteTip1;
  }

  /**
   * Returns the root as a ConstraintLayout rather than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so this returns the layout's root, which bind requires; a
    // given parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_share_note, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if ll_share_note_share_members is absent, the block exits at its check. The partner
    // row and the later TextViews are never looked up, and id still holds the members row's id for
    // the message.
    missingId: {
      id = R.id.layout_title_share_note;
      LayoutTitleActivity layoutTitleShareNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleShareNote == null) {
        break missingId;
      }

      id = R.id.ll_share_note_share_group;
      LinearLayout llShareNoteShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (llShareNoteShareGroup == null) {
        break missingId;
      }

      id = R.id.ll_share_note_share_members;
      LinearLayout llShareNoteShareMembers = ViewBindings.findChildViewById(rootView, id);
      if (llShareNoteShareMembers == null) {
        break missingId;
      }

      id = R.id.ll_share_note_share_partner;
      LinearLayout llShareNoteSharePartner = ViewBindings.findChildViewById(rootView, id);
      if (llShareNoteSharePartner == null) {
        break missingId;
      }

      id = R.id.tv_share_note_close;
      TextView tvShareNoteClose = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNoteClose == null) {
        break missingId;
      }

      id = R.id.tv_share_note_tip;
      TextView tvShareNoteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNoteTip == null) {
        break missingId;
      }

      id = R.id.tv_share_note_tip_1;
      TextView tvShareNoteTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNoteTip1 == null) {
        break missingId;
      }

      // Reached only with all seven views found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityShareNoteBinding((ConstraintLayout) rootView, layoutTitleShareNote,
          llShareNoteShareGroup, llShareNoteShareMembers, llShareNoteSharePartner, tvShareNoteClose,
          tvShareNoteTip, tvShareNoteTip1);
    }
    // Converts the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
