/*
 * Wraps the message menu layout, exposing ten required child views as typed fields. inflate builds
 * the tree from R.layout.layout_menu_message and passes its root to bind. bind looks up each view
 * by id in a fixed order, stops at the first one missing and reports its resource name. The three
 * Group fields are ConstraintLayout helpers, so changing their visibility applies to every view
 * they reference.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;

import top.renrero.note.R;

public final class LayoutMenuMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to this class, so a root of another type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as its own widget class so callers can use its methods without casting; the lookup in
   * bind casts to this class on assignment.
   */
  @NonNull
  public final CheckableTextView assistErrorBook;

  /**
   * Shares its id name with a plain View field in the main menu binding, but each bind searches
   * only under its own root, so the two do not collide.
   */
  @NonNull
  public final Group groupContact;

  @NonNull
  public final Group groupScan;

  @NonNull
  public final Group groupTeam;

  @NonNull
  public final ImageView ivMenuMessageAddContact;

  @NonNull
  public final ImageView ivMenuMessageCreateTeam;

  @NonNull
  public final ImageView ivMenuMessageScan;

  @NonNull
  public final TextView tvMenuMessageAddContact;

  @NonNull
  public final TextView tvMenuMessageCreateTeam;

  @NonNull
  public final TextView tvMenuMessageScan;

  /**
   * Private; bind is the only caller and passes only views it has found, so no field is null
   * afterwards.
   */
  private LayoutMenuMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView assistErrorBook, @NonNull Group groupContact,
      @NonNull Group groupScan, @NonNull Group groupTeam,
      @NonNull ImageView ivMenuMessageAddContact, @NonNull ImageView ivMenuMessageCreateTeam,
      @NonNull ImageView ivMenuMessageScan, @NonNull TextView tvMenuMessageAddContact,
      @NonNull TextView tvMenuMessageCreateTeam, @NonNull TextView tvMenuMessageScan) {
    this.rootView = rootView;
    this.assistErrorBook = assistErrorBook;
    this.groupContact = groupContact;
    this.groupScan = groupScan;
    this.groupTeam = groupTeam;
    this.ivMenuMessageAddContact = ivMenuMessageAddContact;
    this.ivMenuMessageCreateTeam = ivMenuMessageCreateTeam;
    this.ivMenuMessageScan = ivMenuMessageScan;
    this.tvMenuMessageAddContact = tvMenuMessageAddContact;
    this.tvMenuMessageCreateTeam = tvMenuMessageCreateTeam;
    this.tvMenuMessageScan = tvMenuMessageScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false so the call returns
    // the layout root, and the addView below attaches only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_menu_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view; for
    // example, if assist_error_book is missing, the remaining nine lookups are skipped and the
    // error names that id.
    missingId: {
      id = R.id.assist_error_book;
      CheckableTextView assistErrorBook = ViewBindings.findChildViewById(rootView, id);
      if (assistErrorBook == null) {
        break missingId;
      }

      id = R.id.group_contact;
      // The found view is cast to Group on assignment; a different view class under this id throws
      // ClassCastException instead of reaching the missing-view error.
      Group groupContact = ViewBindings.findChildViewById(rootView, id);
      if (groupContact == null) {
        break missingId;
      }

      id = R.id.group_scan;
      Group groupScan = ViewBindings.findChildViewById(rootView, id);
      if (groupScan == null) {
        break missingId;
      }

      id = R.id.group_team;
      Group groupTeam = ViewBindings.findChildViewById(rootView, id);
      if (groupTeam == null) {
        break missingId;
      }

      id = R.id.iv_menu_message_add_contact;
      ImageView ivMenuMessageAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMessageAddContact == null) {
        break missingId;
      }

      id = R.id.iv_menu_message_create_team;
      ImageView ivMenuMessageCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMessageCreateTeam == null) {
        break missingId;
      }

      id = R.id.iv_menu_message_scan;
      ImageView ivMenuMessageScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMessageScan == null) {
        break missingId;
      }

      id = R.id.tv_menu_message_add_contact;
      TextView tvMenuMessageAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMessageAddContact == null) {
        break missingId;
      }

      id = R.id.tv_menu_message_create_team;
      TextView tvMenuMessageCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMessageCreateTeam == null) {
        break missingId;
      }

      id = R.id.tv_menu_message_scan;
      TextView tvMenuMessageScan = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMessageScan == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new LayoutMenuMessageBinding((ConstraintLayout) rootView, assistErrorBook, groupContact,
          groupScan, groupTeam, ivMenuMessageAddContact, ivMenuMessageCreateTeam, ivMenuMessageScan,
          tvMenuMessageAddContact, tvMenuMessageCreateTeam, tvMenuMessageScan);
    }
    // Reached only by a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
