/*
 * Wraps the popup_draw_note_info layout in an object whose final fields point at its views, so
 * callers reach each view without searching by id again. Either inflate method builds the view
 * tree and hands it to bind. bind can also be called directly on a tree inflated elsewhere. It
 * looks up all seventeen child views in a fixed order and fails fast on the first one absent. Only
 * bind calls the private constructor, so every instance holds a complete set of non-null views.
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

public final class PopupDrawNoteInfoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind takes it from its argument
   * rather than looking it up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivPopupNoteInfoPortrait;

  /**
   * This shares a suffix with tvPopupNoteInfoTime but is a different view, bound from
   * iv_popup_note_info_time; both are TextViews.
   */
  @NonNull
  public final TextView ivPopupNoteInfoTime;

  @NonNull
  public final TextView tvPopupNoteInfoCommentCount;

  @NonNull
  public final TextView tvPopupNoteInfoCommentCountTip;

  @NonNull
  public final TextView tvPopupNoteInfoLikeCount;

  @NonNull
  public final TextView tvPopupNoteInfoLikeCountTip;

  @NonNull
  public final TextView tvPopupNoteInfoName;

  @NonNull
  public final TextView tvPopupNoteInfoNameOnPortrait;

  @NonNull
  public final TextView tvPopupNoteInfoReadCount;

  @NonNull
  public final TextView tvPopupNoteInfoReadCountTip;

  @NonNull
  public final TextView tvPopupNoteInfoTime;

  @NonNull
  public final TextView tvPopupNoteInfoTimeInteractiveCountTip;

  @NonNull
  public final TextView tvPopupNoteInfoTimePageCount;

  @NonNull
  public final TextView tvPopupNoteInfoTimePageCountTip;

  @NonNull
  public final TextView tvPopupNoteInfoTimeTip;

  @NonNull
  public final TextView tvPopupNoteInfoTip;

  @NonNull
  public final TextView tvPopupNoteInfoTitle;

  private PopupDrawNoteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivPopupNoteInfoPortrait, @NonNull TextView ivPopupNoteInfoTime,
      @NonNull TextView tvPopupNoteInfoCommentCount,
      @NonNull TextView tvPopupNoteInfoCommentCountTip,
      @NonNull TextView tvPopupNoteInfoLikeCount, @NonNull TextView tvPopupNoteInfoLikeCountTip,
      @NonNull TextView tvPopupNoteInfoName, @NonNull TextView tvPopupNoteInfoNameOnPortrait,
      @NonNull TextView tvPopupNoteInfoReadCount,
      @NonNull TextView tvPopupNoteInfoReadCountTip, @NonNull TextView tvPopupNoteInfoTime,
      @NonNull TextView tvPopupNoteInfoTimeInteractiveCountTip,
      @NonNull TextView tvPopupNoteInfoTimePageCount,
      @NonNull TextView tvPopupNoteInfoTimePageCountTip,
      @NonNull TextView tvPopupNoteInfoTimeTip, @NonNull TextView tvPopupNoteInfoTip,
      @NonNull TextView tvPopupNoteInfoTitle) {
    this.rootView = rootView;
    this.ivPopupNoteInfoPortrait = ivPopupNoteInfoPortrait;
    this.ivPopupNoteInfoTime = ivPopupNoteInfoTime;
    this.tvPopupNoteInfoCommentCount = tvPopupNoteInfoCommentCount;
    this.tvPopupNoteInfoCommentCountTip = tvPopupNoteInfoCommentCountTip;
    this.tvPopupNoteInfoLikeCount = tvPopupNoteInfoLikeCount;
    this.tvPopupNoteInfoLikeCountTip = tvPopupNoteInfoLikeCountTip;
    this.tvPopupNoteInfoName = tvPopupNoteInfoName;
    this.tvPopupNoteInfoNameOnPortrait = tvPopupNoteInfoNameOnPortrait;
    this.tvPopupNoteInfoReadCount = tvPopupNoteInfoReadCount;
    this.tvPopupNoteInfoReadCountTip = tvPopupNoteInfoReadCountTip;
    this.tvPopupNoteInfoTime = tvPopupNoteInfoTime;
    this.tvPopupNoteInfoTimeInteractiveCountTip = tvPopupNoteInfoTimeInteractiveCountTip;
    this.tvPopupNoteInfoTimePageCount = tvPopupNoteInfoTimePageCount;
    this.tvPopupNoteInfoTimePageCountTip = tvPopupNoteInfoTimePageCountTip;
    this.tvPopupNoteInfoTimeTip = tvPopupNoteInfoTimeTip;
    this.tvPopupNoteInfoTip = tvPopupNoteInfoTip;
    this.tvPopupNoteInfoTitle = tvPopupNoteInfoTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast; it returns the same view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the returned root is in no
   * view hierarchy until the caller adds it.
   */
  @NonNull
  public static PopupDrawNoteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDrawNoteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, while a non-null
    // parent still supplies the root's layout parameters; attaching is done by hand below so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.popup_draw_note_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws; when attachToParent was true, the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, whether it was inflated here or elsewhere.
   * Each lookup stores its id in id before searching, so at a break id names exactly the missing
   * view, and the later checks never run.
   */
  @NonNull
  public static PopupDrawNoteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks run in field order; for example, if both tv_popup_note_info_name and
      // tv_popup_note_info_title are absent, the break happens at the name check and only that id
      // is reported.
      id = R.id.iv_popup_note_info_portrait;
      CircleImageView ivPopupNoteInfoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupNoteInfoPortrait == null) {
        break missingId;
      }

      id = R.id.iv_popup_note_info_time;
      TextView ivPopupNoteInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupNoteInfoTime == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_comment_count;
      TextView tvPopupNoteInfoCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_comment_count_tip;
      TextView tvPopupNoteInfoCommentCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoCommentCountTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_like_count;
      TextView tvPopupNoteInfoLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_like_count_tip;
      TextView tvPopupNoteInfoLikeCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoLikeCountTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_name;
      TextView tvPopupNoteInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoName == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_name_on_portrait;
      TextView tvPopupNoteInfoNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_read_count;
      TextView tvPopupNoteInfoReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoReadCount == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_read_count_tip;
      TextView tvPopupNoteInfoReadCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoReadCountTip == null) {
        break missingId;
      }

      // This tv_popup_note_info_time lookup is separate from the iv_popup_note_info_time one
      // above; a layout that has only one of the two still fails at the other.
      id = R.id.tv_popup_note_info_time;
      TextView tvPopupNoteInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTime == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_time_interactive_count_tip;
      TextView tvPopupNoteInfoTimeInteractiveCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTimeInteractiveCountTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_time_page_count;
      TextView tvPopupNoteInfoTimePageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTimePageCount == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_time_page_count_tip;
      TextView tvPopupNoteInfoTimePageCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTimePageCountTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_time_tip;
      TextView tvPopupNoteInfoTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_tip;
      TextView tvPopupNoteInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_title;
      TextView tvPopupNoteInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast needs the passed root itself
      // to be a ConstraintLayout; any other root type throws ClassCastException even with every
      // child present.
      return new PopupDrawNoteInfoBinding((ConstraintLayout) rootView, ivPopupNoteInfoPortrait,
          ivPopupNoteInfoTime, tvPopupNoteInfoCommentCount, tvPopupNoteInfoCommentCountTip,
          tvPopupNoteInfoLikeCount, tvPopupNoteInfoLikeCountTip, tvPopupNoteInfoName,
          tvPopupNoteInfoNameOnPortrait, tvPopupNoteInfoReadCount, tvPopupNoteInfoReadCountTip,
          tvPopupNoteInfoTime, tvPopupNoteInfoTimeInteractiveCountTip, tvPopupNoteInfoTimePageCount,
          tvPopupNoteInfoTimePageCountTip, tvPopupNoteInfoTimeTip, tvPopupNoteInfoTip,
          tvPopupNoteInfoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; an id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, so a
    // mismatch between layout and binding shows up at bind time rather than as a later null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
