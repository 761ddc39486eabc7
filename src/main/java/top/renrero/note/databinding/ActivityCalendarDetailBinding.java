/*
 * Gives typed access to the views of the activity_calendar_detail layout. Either inflate overload
 * produces the layout's root and passes it to bind. bind looks up each required child by id in a
 * fixed order. It then either builds an instance holding all of them or throws with the name of
 * the first id it could not find. The constructor is private, so inflate and bind are the only
 * ways to get an instance. Every field is final and set once, so a binding always refers to the
 * one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityCalendarDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this field and positionGroup are ConstraintLayout Group helpers. Changing a group's
   * visibility changes the visibility of the views it references, not of any view of its own.
   */
  @NonNull
  public final Group descriptionGroup;

  @NonNull
  public final ImageView ivCalendarDetail;

  @NonNull
  public final ConstraintLayout ivCalendarDetailContainer;

  @NonNull
  public final CircleImageView ivCalendarDetailCreatorPortrait;

  @NonNull
  public final CircleImageView ivCalendarDetailLevel;

  @NonNull
  public final ImageView ivIconShared;

  @NonNull
  public final LayoutTitleActivity layoutTitleCalendarDetail;

  @NonNull
  public final Group positionGroup;

  @NonNull
  public final RecyclerView rvCalendarDetailJoiner;

  @NonNull
  public final TextView tvCalendarDetailCreate;

  @NonNull
  public final TextView tvCalendarDetailCreatorName;

  @NonNull
  public final TextView tvCalendarDetailDescribe;

  @NonNull
  public final TextView tvCalendarDetailDescribeContent;

  /**
   * Typed as plain View, unlike its TextView neighbours, so only View methods can be called on it
   * without a cast; the same holds for tvCalendarDetailRemainLine.
   */
  @NonNull
  public final View tvCalendarDetailDescribeContentLine;

  @NonNull
  public final TextView tvCalendarDetailJoin;

  @NonNull
  public final TextView tvCalendarDetailLevel;

  @NonNull
  public final TextView tvCalendarDetailLevelFlag;

  @NonNull
  public final TextView tvCalendarDetailPosition;

  @NonNull
  public final TextView tvCalendarDetailPositionContent;

  @NonNull
  public final TextView tvCalendarDetailRemain;

  @NonNull
  public final TextView tvCalendarDetailRemainFlag;

  @NonNull
  public final View tvCalendarDetailRemainLine;

  @NonNull
  public final TextView tvCalendarDetailTime;

  @NonNull
  public final TextView tvCalendarDetailTitle;

  @NonNull
  public final TextView tvDeleteCalendar;

  /**
   * Only called from bind after every lookup has succeeded, so each argument is non-null.
   * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share the TextView type, so swapping two of them would still compile and silently bind the
   * wrong views.
   */
  private ActivityCalendarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group descriptionGroup, @NonNull ImageView ivCalendarDetail,
      @NonNull ConstraintLayout ivCalendarDetailContainer,
      @NonNull CircleImageView ivCalendarDetailCreatorPortrait,
      @NonNull CircleImageView ivCalendarDetailLevel, @NonNull ImageView ivIconShared,
      @NonNull LayoutTitleActivity layoutTitleCalendarDetail, @NonNull Group positionGroup,
      @NonNull RecyclerView rvCalendarDetailJoiner, @NonNull TextView tvCalendarDetailCreate,
      @NonNull TextView tvCalendarDetailCreatorName, @NonNull TextView tvCalendarDetailDescribe,
      @NonNull TextView tvCalendarDetailDescribeContent,
      @NonNull View tvCalendarDetailDescribeContentLine, @NonNull TextView tvCalendarDetailJoin,
      @NonNull TextView tvCalendarDetailLevel, @NonNull TextView tvCalendarDetailLevelFlag,
      @NonNull TextView tvCalendarDetailPosition,
      @NonNull TextView tvCalendarDetailPositionContent, @NonNull TextView tvCalendarDetailRemain,
      @NonNull TextView tvCalendarDetailRemainFlag, @NonNull View tvCalendarDetailRemainLine,
      @NonNull TextView tvCalendarDetailTime, @NonNull TextView tvCalendarDetailTitle,
      @NonNull TextView tvDeleteCalendar) {
    this.rootView = rootView;
    this.descriptionGroup = descriptionGroup;
    this.ivCalendarDetail = ivCalendarDetail;
    this.ivCalendarDetailContainer = ivCalendarDetailContainer;
    this.ivCalendarDetailCreatorPortrait = ivCalendarDetailCreatorPortrait;
    this.ivCalendarDetailLevel = ivCalendarDetailLevel;
    this.ivIconShared = ivIconShared;
    this.layoutTitleCalendarDetail = layoutTitleCalendarDetail;
    this.positionGroup = positionGroup;
    this.rvCalendarDetailJoiner = rvCalendarDetailJoiner;
    this.tvCalendarDetailCreate = tvCalendarDetailCreate;
    this.tvCalendarDetailCreatorName = tvCalendarDetailCreatorName;
    this.tvCalendarDetailDescribe = tvCalendarDetailDescribe;
    this.tvCalendarDetailDescribeContent = tvCalendarDetailDescribeContent;
    this.tvCalendarDetailDescribeContentLine = tvCalendarDetailDescribeContentLine;
    this.tvCalendarDetailJoin = tvCalendarDetailJoin;
    this.tvCalendarDetailLevel = tvCalendarDetailLevel;
    this.tvCalendarDetailLevelFlag = tvCalendarDetailLevelFlag;
    this.tvCalendarDetailPosition = tvCalendarDetailPosition;
    this.tvCalendarDetailPositionContent = tvCalendarDetailPositionContent;
    this.tvCalendarDetailRemain = tvCalendarDetailRemain;
    this.tvCalendarDetailRemainFlag = tvCalendarDetailRemainFlag;
    this.tvCalendarDetailRemainLine = tvCalendarDetailRemainLine;
    this.tvCalendarDetailTime = tvCalendarDetailTime;
    this.tvCalendarDetailTitle = tvCalendarDetailTitle;
    this.tvDeleteCalendar = tvDeleteCalendar;
  }

  /**
   * Returns the same view bind received, so passing it to setContentView shows exactly the tree
   * whose children these fields hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not turned into layout
    // params by any parent; fits callers that hand getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attachToRoot false. It builds layout params for the root
    // that fit the parent's type but leaves attaching to the step below, so the returned view is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_calendar_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // root is added before bind runs, so if a required view is missing the exception comes after
    // the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere. Each lookup result is implicitly cast to its declared
   * type, so a child with the right id but a different class throws ClassCastException at that
   * assignment instead of taking the missing-id path.
   */
  @NonNull
  public static ActivityCalendarDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if both descriptionGroup and tv_delete_calendar are absent, the very first check
    // breaks and the message names only descriptionGroup. Reordering these checks changes which id
    // gets reported when several are missing.
    missingId: {
      id = R.id.descriptionGroup;
      Group descriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.iv_calendar_detail;
      ImageView ivCalendarDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarDetail == null) {
        break missingId;
      }

      id = R.id.iv_calendar_detail_container;
      ConstraintLayout ivCalendarDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarDetailContainer == null) {
        break missingId;
      }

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

      id = R.id.iv_icon_shared;
      ImageView ivIconShared = ViewBindings.findChildViewById(rootView, id);
      if (ivIconShared == null) {
        break missingId;
      }

      id = R.id.layout_title_calendar_detail;
      // LayoutTitleActivity and CircleImageView are app widget classes, so the views under these
      // ids must be declared as those classes in the layout for the implicit cast to succeed.
      LayoutTitleActivity layoutTitleCalendarDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCalendarDetail == null) {
        break missingId;
      }

      id = R.id.positionGroup;
      Group positionGroup = ViewBindings.findChildViewById(rootView, id);
      if (positionGroup == null) {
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

      id = R.id.tv_calendar_detail_describe;
      TextView tvCalendarDetailDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailDescribe == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_describe_content;
      TextView tvCalendarDetailDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailDescribeContent == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_describe_content_line;
      // Looked up as View, so any view class with this id passes the check.
      View tvCalendarDetailDescribeContentLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailDescribeContentLine == null) {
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

      id = R.id.tv_calendar_detail_position;
      TextView tvCalendarDetailPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailPosition == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_position_content;
      TextView tvCalendarDetailPositionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailPositionContent == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_remain;
      TextView tvCalendarDetailRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailRemain == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_remain_flag;
      TextView tvCalendarDetailRemainFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailRemainFlag == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_remain_line;
      View tvCalendarDetailRemainLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailRemainLine == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_time;
      TextView tvCalendarDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_calendar_detail_title;
      TextView tvCalendarDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDetailTitle == null) {
        break missingId;
      }

      // Last of the 25 required lookups; reaching the return below means every one of them found a
      // view.
      id = R.id.tv_delete_calendar;
      TextView tvDeleteCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCalendar == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeed. A root of another class that still
      // has every child therefore fails at this point with ClassCastException.
      return new ActivityCalendarDetailBinding((ConstraintLayout) rootView, descriptionGroup,
          ivCalendarDetail, ivCalendarDetailContainer, ivCalendarDetailCreatorPortrait,
          ivCalendarDetailLevel, ivIconShared, layoutTitleCalendarDetail, positionGroup,
          rvCalendarDetailJoiner, tvCalendarDetailCreate, tvCalendarDetailCreatorName,
          tvCalendarDetailDescribe, tvCalendarDetailDescribeContent,
          tvCalendarDetailDescribeContentLine, tvCalendarDetailJoin, tvCalendarDetailLevel,
          tvCalendarDetailLevelFlag, tvCalendarDetailPosition, tvCalendarDetailPositionContent,
          tvCalendarDetailRemain, tvCalendarDetailRemainFlag, tvCalendarDetailRemainLine,
          tvCalendarDetailTime, tvCalendarDetailTitle, tvDeleteCalendar);
    }
    // Reached only through a break, with id still holding the id of the missing view.
    // getResourceName turns it into a package:type/name string for the message, and itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure no binding is returned. Callers get this exception instead of an object with null
    // fields, which is what keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
