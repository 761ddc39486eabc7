/*
 * Inflates the activity_window_detail layout, or wraps a view tree already built from it, and
 * exposes its ConstraintLayout root plus seventeen child views as typed final fields. Both inflate
 * overloads end in bind, which looks up every child by resource ID. It calls the private
 * constructor only after all of them are found, so an instance never holds a null view. A missing
 * child ends bind with a NullPointerException naming the resource, and a root of another type
 * fails the cast with a ClassCastException.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.CircleImageView;
import com.qualezo.note.widget.FixedImageView;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.LayoutTouchVoiceComment;
import com.qualezo.note.widget.LayoutWindowDetail;

import top.renrero.note.R;

/**
 * Holds references only: the fields are final and set once in the constructor, so an instance
 * stays tied to the one view tree that bind received.
 */
public final class ActivityWindowDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView commentGroup;

  @NonNull
  public final TextView commentReplyHint;

  @NonNull
  public final View divider;

  @NonNull
  public final FixedImageView ivItemWindowDetailPic;

  @NonNull
  public final CircleImageView ivItemWindowDetailPortrait;

  @NonNull
  public final ImageView ivItemWindowDetailTop;

  @NonNull
  public final ImageView ivWindowDetailShared;

  @NonNull
  public final LayoutTitleActivity layoutTitleWindowDetail;

  @NonNull
  public final LayoutTouchVoiceComment layoutTouchVoice;

  @NonNull
  public final LayoutWindowDetail layoutWindowDetail;

  @NonNull
  public final LinearLayout llWindowDetail;

  @NonNull
  public final View popFakePos;

  @NonNull
  public final TextView tvItemWindowDetailCommit;

  @NonNull
  public final TextView tvItemWindowDetailName;

  @NonNull
  public final TextView tvItemWindowDetailNameOnPortrait;

  @NonNull
  public final TextView tvItemWindowDetailTime;

  @NonNull
  public final CheckableTextView tvItemWindowDetailVideo;

  /**
   * Only bind calls this constructor, passing views in the same order it looked them up; it stores
   * them and does no checks of its own.
   */
  private ActivityWindowDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView commentGroup, @NonNull TextView commentReplyHint,
      @NonNull View divider, @NonNull FixedImageView ivItemWindowDetailPic,
      @NonNull CircleImageView ivItemWindowDetailPortrait, @NonNull ImageView ivItemWindowDetailTop,
      @NonNull ImageView ivWindowDetailShared, @NonNull LayoutTitleActivity layoutTitleWindowDetail,
      @NonNull LayoutTouchVoiceComment layoutTouchVoice,
      @NonNull LayoutWindowDetail layoutWindowDetail, @NonNull LinearLayout llWindowDetail,
      @NonNull View popFakePos, @NonNull TextView tvItemWindowDetailCommit,
      @NonNull TextView tvItemWindowDetailName, @NonNull TextView tvItemWindowDetailNameOnPortrait,
      @NonNull TextView tvItemWindowDetailTime, @NonNull CheckableTextView tvItemWindowDetailVideo) {
    this.rootView = rootView;
    this.commentGroup = commentGroup;
    this.commentReplyHint = commentReplyHint;
    this.divider = divider;
    this.ivItemWindowDetailPic = ivItemWindowDetailPic;
    this.ivItemWindowDetailPortrait = ivItemWindowDetailPortrait;
    this.ivItemWindowDetailTop = ivItemWindowDetailTop;
    this.ivWindowDetailShared = ivWindowDetailShared;
    this.layoutTitleWindowDetail = layoutTitleWindowDetail;
    this.layoutTouchVoice = layoutTouchVoice;
    this.layoutWindowDetail = layoutWindowDetail;
    this.llWindowDetail = llWindowDetail;
    this.popFakePos = popFakePos;
    this.tvItemWindowDetailCommit = tvItemWindowDetailCommit;
    this.tvItemWindowDetailName = tvItemWindowDetailName;
    this.tvItemWindowDetailNameOnPortrait = tvItemWindowDetailNameOnPortrait;
    this.tvItemWindowDetailTime = tvItemWindowDetailTime;
    this.tvItemWindowDetailVideo = tvItemWindowDetailVideo;
  }

  /**
   * Returns the same stored root on every call; nothing is inflated or searched again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the inflater has no parent to build
   * LayoutParams from and the root's own layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityWindowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies LayoutParams during inflation. The view joins parent only when
   * attachToParent is true, and that case needs a non-null parent because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityWindowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root instead of
    // parent, which is the view bind must start from.
    View root = inflater.inflate(R.layout.activity_window_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws for a missing ID the root is already
      // in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all seventeen IDs, not just one made by inflate. Lookups
   * run in field order and stop at the first absent view, so only that ID is reported even when
   * several are missing, and the views after it are never searched.
   */
  @NonNull
  public static ActivityWindowDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the code after it; the return at its end is
    // the only exit that does not throw.
    missingId: {
      id = R.id.comment_group;
      CheckableTextView commentGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentGroup == null) {
        break missingId;
      }

      id = R.id.comment_reply_hint;
      TextView commentReplyHint = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyHint == null) {
        // Worked case: if comment_group is found but comment_reply_hint is not, id still equals
        // R.id.comment_reply_hint when this break runs, so the message names comment_reply_hint
        // and divider is never looked up.
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_item_window_detail_pic;
      FixedImageView ivItemWindowDetailPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWindowDetailPic == null) {
        break missingId;
      }

      id = R.id.iv_item_window_detail_portrait;
      CircleImageView ivItemWindowDetailPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWindowDetailPortrait == null) {
        break missingId;
      }

      id = R.id.iv_item_window_detail_top;
      ImageView ivItemWindowDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWindowDetailTop == null) {
        break missingId;
      }

      id = R.id.iv_window_detail_shared;
      ImageView ivWindowDetailShared = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowDetailShared == null) {
        break missingId;
      }

      id = R.id.layout_title_window_detail;
      LayoutTitleActivity layoutTitleWindowDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWindowDetail == null) {
        break missingId;
      }

      id = R.id.layout_touch_voice;
      LayoutTouchVoiceComment layoutTouchVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchVoice == null) {
        break missingId;
      }

      id = R.id.layout_window_detail;
      LayoutWindowDetail layoutWindowDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutWindowDetail == null) {
        break missingId;
      }

      id = R.id.ll_window_detail;
      LinearLayout llWindowDetail = ViewBindings.findChildViewById(rootView, id);
      if (llWindowDetail == null) {
        break missingId;
      }

      id = R.id.pop_fake_pos;
      View popFakePos = ViewBindings.findChildViewById(rootView, id);
      if (popFakePos == null) {
        break missingId;
      }

      id = R.id.tv_item_window_detail_commit;
      TextView tvItemWindowDetailCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWindowDetailCommit == null) {
        break missingId;
      }

      id = R.id.tv_item_window_detail_name;
      TextView tvItemWindowDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWindowDetailName == null) {
        break missingId;
      }

      id = R.id.tv_item_window_detail_name_on_portrait;
      TextView tvItemWindowDetailNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWindowDetailNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_window_detail_time;
      TextView tvItemWindowDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWindowDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_item_window_detail_video;
      CheckableTextView tvItemWindowDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWindowDetailVideo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; if the root is not a ConstraintLayout,
      // this cast throws ClassCastException instead of the missing-view error.
      return new ActivityWindowDetailBinding((ConstraintLayout) rootView, commentGroup,
          commentReplyHint, divider, ivItemWindowDetailPic, ivItemWindowDetailPortrait,
          ivItemWindowDetailTop, ivWindowDetailShared, layoutTitleWindowDetail, layoutTouchVoice,
          layoutWindowDetail, llWindowDetail, popFakePos, tvItemWindowDetailCommit,
          tvItemWindowDetailName, tvItemWindowDetailNameOnPortrait, tvItemWindowDetailTime,
          tvItemWindowDetailVideo);
    }
    // id holds the resource whose lookup failed; getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
