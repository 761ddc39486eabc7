/*
 * Gives typed access to the twelve required children of the activity_calendar_detail_weike layout.
 * Among them are a SampleCoverVideo held in player and a FixedConstraintLayout held in
 * layoutVideo. inflate produces the root and passes it to bind, which looks up each id in a fixed
 * order. bind returns a binding only when all twelve are found, and otherwise throws with the
 * resource name of the first missing id.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;
import com.qualezo.note.widget.FixedConstraintLayout;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.video.SampleCoverVideo;

import top.renrero.note.R;

public final class ActivityCalendarDetailWeikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCalendarDetailCreatorPortrait;

  @NonNull
  public final CircleImageView ivCalendarDetailLevel;

  @NonNull
  public final LayoutTitleActivity layoutTitleCalendarDetail;

  @NonNull
  public final FixedConstraintLayout layoutVideo;

  /**
   * player and layoutVideo are separate lookups. bind only checks that both ids exist below the
   * root, not that one of them contains the other.
   */
  @NonNull
  public final SampleCoverVideo player;

  @NonNull
  public final RecyclerView rvCalendarDetailJoiner;

  @NonNull
  public final TextView tvCalendarDetailCreate;

  @NonNull
  public final TextView tvCalendarDetailCreatorName;

  @NonNull
  public final TextView tvCalendarDetailJoin;

  @NonNull
  public final TextView tvCalendarDetailLevel;

  @NonNull
  public final TextView tvCalendarDetailLevelFlag;

  @NonNull
  public final TextView tvCalendarDetailTitle;

  /**
   * Only bind calls this, after all twelve lookups have succeeded. Five TextView parameters follow
   * one another, so the argument order in bind must match this list exactly; a swap would compile
   * and bind the wrong views.
   */
  private ActivityCalendarDetailWeikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCalendarDetailCreatorPortrait,
      @NonNull CircleImageView ivCalendarDetailLevel,
      @NonNull LayoutTitleActivity layoutTitleCalendarDetail,
      @NonNull FixedConstraintLayout layoutVideo, @NonNull SampleCoverVideo player,
      @NonNull RecyclerView rvCalendarDetailJoiner, @NonNull TextView tvCalendarDetailCreate,
      @NonNull TextView tvCalendarDetailCreatorName, @NonNull TextView tvCalendarDetailJoin,
      @NonNull TextView tvCalendarDetailLevel, @NonNull TextView tvCalendarDetailLevelFlag,
      @NonNull TextView tvCalendarDetailTitle) {
    this.rootView = rootView;
    this.ivCalendarDetailCreatorPortrait = ivCalendarDetailCreatorPortrait;
    this.ivCalendarDetailLevel = ivCalendarDetailLevel;
    this.layoutTitleCalendarDetail = layoutTitleCalendarDetail;
    this.layoutVideo = layoutVideo;
    this.player = player;
    this.rvCalendarDetailJoiner = rvCalendarDetailJoiner;
    this.tvCalendarDetailCreate = tvCalendarDetailCreate;
    this.tvCalendarDetailCreatorName = tvCalendarDetailCreatorName;
    this.tvCalendarDetailJoin = tvCalendarDetailJoin;
    this.tvCalendarDetailLevel = tvCalendarDetailLevel;
    this.tvCalendarDetailLevelFlag = tvCalendarDetailLevelFlag;
    this.tvCalendarDetailTitle = tvCalendarDetailTitle;
  }

  /**
   * Returns the view that was handed to bind, typed as ConstraintLayout because bind cast it
   * before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarDetailWeikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDetailWeikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. A true attachToParent below
    // needs a non-null parent, and the root is added before bind can throw.
    View root = inflater.inflate(R.layout.activity_calendar_detail_weike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarDetailWeikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: a tree with both portrait views but no layout_title_calendar_detail breaks at the
    // third check. The message then names that id, and none of the nine later ids are looked up.
    missingId: {
      id = R.id.iv_calendar_detail_creator_portrait;
      CircleImageView ivCalendarDetailCreatorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarDetailCreatorPortrait == null) {
        break missingId;
      }

      id = R.id.iv_calendar_detail_level;
      CircleImageView ivCalendarDetailLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarDetailLevel == null) {
        break missingId;
      }

      id = R.id.layout_title_calendar_detail;
      LayoutTitleActivity layoutTitleCalendarDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCalendarDetail == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FixedConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      // The implicit cast needs the view under R.id.player to be a SampleCoverVideo. A view of
      // another class with that id throws ClassCastException here instead of breaking to the
      // missing-id message.
      id = R.id.player;
      SampleCoverVideo player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rv_calendar_detail_joiner;
      RecyclerView rvCalendarDetailJoiner = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarDetailJoiner == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_create;
      TextView tvCalendarDetailCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailCreate == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_creator_name;
      TextView tvCalendarDetailCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_join;
      TextView tvCalendarDetailJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailJoin == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_level;
      TextView tvCalendarDetailLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailLevel == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_level_flag;
      TextView tvCalendarDetailLevelFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailLevelFlag == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_title;
      TextView tvCalendarDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailTitle == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a root of another class with all
      // twelve children fails here with ClassCastException.
      return new ActivityCalendarDetailWeikeBinding((ConstraintLayout) rootView,
          ivCalendarDetailCreatorPortrait, ivCalendarDetailLevel, layoutTitleCalendarDetail,
          layoutVideo, player, rvCalendarDetailJoiner, tvCalendarDetailCreate,
          tvCalendarDetailCreatorName, tvCalendarDetailJoin, tvCalendarDetailLevel,
          tvCalendarDetailLevelFlag, tvCalendarDetailTitle);
    }
    // Reached only by a break, with id naming the first view not found. The exception means
    // callers never get a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
