/*
 * Gives typed access to the activity_share_note_2_members layout: a title, a bottom LinearLayout,
 * a RecyclerView and two TextViews. inflate builds the tree and hands its root to bind. bind finds
 * all five children by id, in order, and constructs the binding only when none is missing;
 * otherwise it throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityShareNote2MembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleShareNoteMembers;

  @NonNull
  public final LinearLayout llShareNote2MemberBottom;

  /**
   * Held as a bare RecyclerView; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvShareNote2MemberUserlist;

  @NonNull
  public final TextView tvShareNote2MemberCount;

  @NonNull
  public final TextView tvShareNote2MemberSubmit;

  /**
   * Stores the references bind hands over, without checking them again.
   */
  private ActivityShareNote2MembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleShareNoteMembers,
      @NonNull LinearLayout llShareNote2MemberBottom,
      @NonNull RecyclerView rvShareNote2MemberUserlist, @NonNull TextView tvShareNote2MemberCount,
      @NonNull TextView tvShareNote2MemberSubmit) {
    this.rootView = rootView;
    this.layoutTitleShareNoteMembers = layoutTitleShareNoteMembers;
    this.llShareNote2MemberBottom = llShareNote2MemberBottom;
    this.rvShareNote2MemberUserlist = rvShareNote2MemberUserlist;
    this.tvShareNote2MemberCount = tvShareNote2MemberCount;
    this.tvShareNote2MemberSubmit = tvShareNote2MemberSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareNote2MembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent LayoutParams apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareNote2MembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the layout root even when a parent is passed; any
    // attaching is done by addView just below.
    View root = inflater.inflate(R.layout.activity_share_note_2_members, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareNote2MembersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Order matters only for the message: the first failing lookup among the five exits the block,
    // and the later ones are never tried.
    missingId: {
      id = R.id.layout_title_share_note_members;
      LayoutTitleActivity layoutTitleShareNoteMembers = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleShareNoteMembers == null) {
        break missingId;
      }

      id = R.id.ll_share_note_2_member_bottom;
      LinearLayout llShareNote2MemberBottom = ViewBindings.findChildViewById(rootView, id);
      if (llShareNote2MemberBottom == null) {
        break missingId;
      }

      id = R.id.rv_share_note_2_member_userlist;
      RecyclerView rvShareNote2MemberUserlist = ViewBindings.findChildViewById(rootView, id);
      if (rvShareNote2MemberUserlist == null) {
        break missingId;
      }

      id = R.id.tv_share_note_2_member_count;
      TextView tvShareNote2MemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNote2MemberCount == null) {
        break missingId;
      }

      id = R.id.tv_share_note_2_member_submit;
      TextView tvShareNote2MemberSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNote2MemberSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes this
      // throw ClassCastException.
      return new ActivityShareNote2MembersBinding((ConstraintLayout) rootView,
          layoutTitleShareNoteMembers, llShareNote2MemberBottom, rvShareNote2MemberUserlist,
          tvShareNote2MemberCount, tvShareNote2MemberSubmit);
    }
    // Gives a name such as package:id/tv_share_note_2_member_count, so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
