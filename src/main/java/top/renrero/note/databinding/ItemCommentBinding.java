/*
 * Binds item_comment, a ConstraintLayout row with an image, a CheckableTextView for the status and
 * four plain TextViews for name, page, team name and time. A caller gets a binding from inflate,
 * which inflates the layout and calls bind, or from bind on an existing view. bind casts the root
 * first, then resolves the children one by one and fails fast with the missing ID. After
 * construction all references are final and do not change.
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

import com.qualezo.note.widget.CheckableTextView;

import top.renrero.note.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view again, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItemComment;

  @NonNull
  public final ImageView ivItemComment;

  @NonNull
  public final TextView tvItemCommentName;

  @NonNull
  public final TextView tvItemCommentPage;

  /**
   * Typed as CheckableTextView, so the view at this ID must be of that class. A view of another
   * type throws ClassCastException when the generic lookup result is assigned in bind.
   */
  @NonNull
  public final CheckableTextView tvItemCommentStatus;

  @NonNull
  public final TextView tvItemCommentTeamName;

  @NonNull
  public final TextView tvItemCommentTime;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemComment, @NonNull ImageView ivItemComment,
      @NonNull TextView tvItemCommentName, @NonNull TextView tvItemCommentPage,
      @NonNull CheckableTextView tvItemCommentStatus, @NonNull TextView tvItemCommentTeamName,
      @NonNull TextView tvItemCommentTime) {
    this.rootView = rootView;
    this.clItemComment = clItemComment;
    this.ivItemComment = ivItemComment;
    this.tvItemCommentName = tvItemCommentName;
    this.tvItemCommentPage = tvItemCommentPage;
    this.tvItemCommentStatus = tvItemCommentStatus;
    this.tvItemCommentTeamName = tvItemCommentTeamName;
    this.tvItemCommentTime = tvItemCommentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run image, name, page, status, team name, time. If several views are absent, only the
    // first in that order is reported.
    missingId: {
      ConstraintLayout clItemComment = (ConstraintLayout) rootView;

      ImageView ivItemComment = ViewBindings.findChildViewById(rootView, R.id.iv_item_comment);
      if (ivItemComment == null) {
        id = R.id.iv_item_comment;
        break missingId;
      }
      TextView tvItemCommentName = ViewBindings.findChildViewById(rootView, R.id.tv_item_comment_name);
      if (tvItemCommentName == null) {
        id = R.id.tv_item_comment_name;
        break missingId;
      }
      TextView tvItemCommentPage = ViewBindings.findChildViewById(rootView, R.id.tv_item_comment_page);
      if (tvItemCommentPage == null) {
        id = R.id.tv_item_comment_page;
        break missingId;
      }
      CheckableTextView tvItemCommentStatus = ViewBindings.findChildViewById(rootView, R.id.tv_item_comment_status);
      if (tvItemCommentStatus == null) {
        id = R.id.tv_item_comment_status;
        break missingId;
      }
      TextView tvItemCommentTeamName = ViewBindings.findChildViewById(rootView, R.id.tv_item_comment_team_name);
      if (tvItemCommentTeamName == null) {
        id = R.id.tv_item_comment_team_name;
        break missingId;
      }
      TextView tvItemCommentTime = ViewBindings.findChildViewById(rootView, R.id.tv_item_comment_time);
      if (tvItemCommentTime == null) {
        id = R.id.tv_item_comment_time;
        break missingId;
      }
      return new ItemCommentBinding((ConstraintLayout) rootView, clItemComment, ivItemComment,
          tvItemCommentName, tvItemCommentPage, tvItemCommentStatus, tvItemCommentTeamName,
          tvItemCommentTime);
    }
    // The message joins the fixed prefix with the ID's full resource name. A missing time view,
    // for example, yields the prefix followed by the name of tv_item_comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
