/*
 * Binds twenty-nine child views of the activity_comment_detail layout, plus its root, to typed
 * final fields. The root must be a MyConstraintLayout. The inflate overloads inflate the layout
 * and pass the tree to bind. bind looks up every child by id in a fixed order and builds the
 * instance through one positional constructor call. If any child is absent, bind throws a
 * NullPointerException naming the first absent id in that order. Adding a view means keeping three
 * places in step: the field, the constructor parameter and assignment, and the lookup and argument
 * in bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.surfaceview.PenView;
import com.qualezo.note.surfaceview.ScrollDrawView;
import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.CircleImageView;
import com.qualezo.note.widget.FixedImageView;
import com.qualezo.note.widget.LayoutPlayDraw;
import com.qualezo.note.widget.LayoutTouchVoiceComment;
import com.qualezo.note.widget.MyConstraintLayout;

import top.renrero.note.R;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * Typed as MyConstraintLayout, so bind's cast of the inflated root fails with ClassCastException
   * if the layout's root is any other class.
   */
  @NonNull
  private final MyConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommentDetailBottom;

  @NonNull
  public final ConstraintLayout clCommentDetailTitle;

  @NonNull
  public final TextView commentReplyHint;

  @NonNull
  public final CardView cvCommentDetailBottom;

  /**
   * A constraintlayout Group is itself a View, so it is found by id like the others. bind checks
   * only that the Group exists, not the views it references.
   */
  @NonNull
  public final Group groupDefault;

  @NonNull
  public final ImageView ivCommentDetailBack;

  @NonNull
  public final ImageView ivCommentDetailCollect;

  @NonNull
  public final CircleImageView ivCommentDetailPortrait;

  @NonNull
  public final ImageView ivCommentDetailShared;

  @NonNull
  public final ImageView ivDetailNext;

  /**
   * The lookup for this id is typed CheckableTextView, not ImageView. The view under
   * iv_detail_play must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckableTextView ivDetailPlay;

  @NonNull
  public final ImageView ivDetailPublish;

  @NonNull
  public final ImageView ivDetailToTop;

  @NonNull
  public final FixedImageView ivPic;

  @NonNull
  public final LayoutPlayDraw layoutPlayDrawCommentDetail;

  @NonNull
  public final LayoutTouchVoiceComment layoutTouchVoice;

  @NonNull
  public final PenView penViewCommentDetail;

  /**
   * Declared as plain View, so any view class under pop_fake_pos satisfies the lookup. Only its
   * absence can fail here.
   */
  @NonNull
  public final View popFakePos;

  @NonNull
  public final ScrollDrawView scrollLayout;

  @NonNull
  public final TextView tvCommentDetailTitle;

  @NonNull
  public final TextView tvDetailNext;

  @NonNull
  public final TextView tvDetailPublish;

  @NonNull
  public final TextView tvDetailToTop;

  @NonNull
  public final TextView tvItemCommentName;

  @NonNull
  public final TextView tvItemCommentNameOnPortrait;

  @NonNull
  public final TextView tvItemCommentPage;

  /**
   * Looked up as CheckableTextView, unlike the other tv_item_comment fields, which are plain
   * TextViews.
   */
  @NonNull
  public final CheckableTextView tvItemCommentStatus;

  @NonNull
  public final TextView tvItemCommentTeamName;

  @NonNull
  public final TextView tvItemCommentTime;

  /**
   * Thirty parameters filled positionally from bind, many of the same type: there are nine
   * TextViews and five ImageViews. Reordering arguments of equal type compiles but assigns views
   * to the wrong fields, so the parameter order and bind's argument order must change together.
   */
  private ActivityCommentDetailBinding(@NonNull MyConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentDetailBottom,
      @NonNull ConstraintLayout clCommentDetailTitle, @NonNull TextView commentReplyHint,
      @NonNull CardView cvCommentDetailBottom, @NonNull Group groupDefault,
      @NonNull ImageView ivCommentDetailBack, @NonNull ImageView ivCommentDetailCollect,
      @NonNull CircleImageView ivCommentDetailPortrait, @NonNull ImageView ivCommentDetailShared,
      @NonNull ImageView ivDetailNext, @NonNull CheckableTextView ivDetailPlay,
      @NonNull ImageView ivDetailPublish, @NonNull ImageView ivDetailToTop,
      @NonNull FixedImageView ivPic, @NonNull LayoutPlayDraw layoutPlayDrawCommentDetail,
      @NonNull LayoutTouchVoiceComment layoutTouchVoice, @NonNull PenView penViewCommentDetail,
      @NonNull View popFakePos, @NonNull ScrollDrawView scrollLayout,
      @NonNull TextView tvCommentDetailTitle, @NonNull TextView tvDetailNext,
      @NonNull TextView tvDetailPublish, @NonNull TextView tvDetailToTop,
      @NonNull TextView tvItemCommentName, @NonNull TextView tvItemCommentNameOnPortrait,
      @NonNull TextView tvItemCommentPage, @NonNull CheckableTextView tvItemCommentStatus,
      @NonNull TextView tvItemCommentTeamName, @NonNull TextView tvItemCommentTime) {
    this.rootView = rootView;
    this.clCommentDetailBottom = clCommentDetailBottom;
    this.clCommentDetailTitle = clCommentDetailTitle;
    this.commentReplyHint = commentReplyHint;
    this.cvCommentDetailBottom = cvCommentDetailBottom;
    this.groupDefault = groupDefault;
    this.ivCommentDetailBack = ivCommentDetailBack;
    this.ivCommentDetailCollect = ivCommentDetailCollect;
    this.ivCommentDetailPortrait = ivCommentDetailPortrait;
    this.ivCommentDetailShared = ivCommentDetailShared;
    this.ivDetailNext = ivDetailNext;
    this.ivDetailPlay = ivDetailPlay;
    this.ivDetailPublish = ivDetailPublish;
    this.ivDetailToTop = ivDetailToTop;
    this.ivPic = ivPic;
    this.layoutPlayDrawCommentDetail = layoutPlayDrawCommentDetail;
    this.layoutTouchVoice = layoutTouchVoice;
    this.penViewCommentDetail = penViewCommentDetail;
    this.popFakePos = popFakePos;
    this.scrollLayout = scrollLayout;
    this.tvCommentDetailTitle = tvCommentDetailTitle;
    this.tvDetailNext = tvDetailNext;
    this.tvDetailPublish = tvDetailPublish;
    this.tvDetailToTop = tvDetailToTop;
    this.tvItemCommentName = tvItemCommentName;
    this.tvItemCommentNameOnPortrait = tvItemCommentNameOnPortrait;
    this.tvItemCommentPage = tvItemCommentPage;
    this.tvItemCommentStatus = tvItemCommentStatus;
    this.tvItemCommentTeamName = tvItemCommentTeamName;
    this.tvItemCommentTime = tvItemCommentTime;
  }

  @Override
  @NonNull
  public MyConstraintLayout getRoot() {
    // Returns the concrete MyConstraintLayout, narrowing ViewBinding's View return type, so
    // callers get the subclass without casting.
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, which gives the root no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent only lets the root's layout params come from it.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and not the root itself. Every id below
      // must therefore sit inside the root, not on it.
      id = R.id.cl_comment_detail_bottom;
      ConstraintLayout clCommentDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (clCommentDetailBottom == null) {
        break missingId;
      }

      id = R.id.cl_comment_detail_title;
      ConstraintLayout clCommentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (clCommentDetailTitle == null) {
        break missingId;
      }

      id = R.id.comment_reply_hint;
      TextView commentReplyHint = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyHint == null) {
        break missingId;
      }

      id = R.id.cv_comment_detail_bottom;
      CardView cvCommentDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvCommentDetailBottom == null) {
        break missingId;
      }

      id = R.id.group_default;
      // Checked after the four preceding lookups. If several views are missing, the one checked
      // earliest is the one reported.
      Group groupDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupDefault == null) {
        break missingId;
      }

      id = R.id.iv_comment_detail_back;
      ImageView ivCommentDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_comment_detail_collect;
      ImageView ivCommentDetailCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentDetailCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment_detail_portrait;
      CircleImageView ivCommentDetailPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentDetailPortrait == null) {
        break missingId;
      }

      id = R.id.iv_comment_detail_shared;
      ImageView ivCommentDetailShared = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentDetailShared == null) {
        break missingId;
      }

      id = R.id.iv_detail_next;
      ImageView ivDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailNext == null) {
        break missingId;
      }

      id = R.id.iv_detail_play;
      // Because the typed assignment casts the found view, a wrong class under this id throws
      // ClassCastException before the null check runs.
      CheckableTextView ivDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailPlay == null) {
        break missingId;
      }

      id = R.id.iv_detail_publish;
      ImageView ivDetailPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailPublish == null) {
        break missingId;
      }

      id = R.id.iv_detail_to_top;
      ImageView ivDetailToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailToTop == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      FixedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_play_draw_comment_detail;
      LayoutPlayDraw layoutPlayDrawCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayDrawCommentDetail == null) {
        break missingId;
      }

      id = R.id.layout_touch_voice;
      LayoutTouchVoiceComment layoutTouchVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchVoice == null) {
        break missingId;
      }

      id = R.id.pen_view_comment_detail;
      PenView penViewCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (penViewCommentDetail == null) {
        break missingId;
      }

      id = R.id.pop_fake_pos;
      // Any View class matches, so this check fails only when no descendant has pop_fake_pos.
      View popFakePos = ViewBindings.findChildViewById(rootView, id);
      if (popFakePos == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollDrawView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_detail_title;
      TextView tvCommentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_next;
      TextView tvDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNext == null) {
        break missingId;
      }

      id = R.id.tv_detail_publish;
      TextView tvDetailPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPublish == null) {
        break missingId;
      }

      id = R.id.tv_detail_to_top;
      TextView tvDetailToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailToTop == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_name;
      TextView tvItemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentName == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_name_on_portrait;
      TextView tvItemCommentNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_page;
      TextView tvItemCommentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentPage == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_status;
      CheckableTextView tvItemCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_team_name;
      TextView tvItemCommentTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentTeamName == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_time;
      TextView tvItemCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentTime == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups return non-null, so a returned binding never
      // holds a null field. The root cast throws ClassCastException if the root is not a
      // MyConstraintLayout.
      return new ActivityCommentDetailBinding((MyConstraintLayout) rootView,
          clCommentDetailBottom, clCommentDetailTitle, commentReplyHint, cvCommentDetailBottom,
          groupDefault, ivCommentDetailBack, ivCommentDetailCollect, ivCommentDetailPortrait,
          ivCommentDetailShared, ivDetailNext, ivDetailPlay, ivDetailPublish, ivDetailToTop, ivPic,
          layoutPlayDrawCommentDetail, layoutTouchVoice, penViewCommentDetail, popFakePos,
          scrollLayout, tvCommentDetailTitle, tvDetailNext, tvDetailPublish, tvDetailToTop,
          tvItemCommentName, tvItemCommentNameOnPortrait, tvItemCommentPage, tvItemCommentStatus,
          tvItemCommentTeamName, tvItemCommentTime);
    }
    // id holds the lookup that broke out of the block. For example, if tv_item_comment_time is the
    // only missing view, the message ends with "top.renrero.note:id/tv_item_comment_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
