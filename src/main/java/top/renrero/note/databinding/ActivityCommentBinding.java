/*
 * Binds four views of the activity_comment layout to typed fields under a ConstraintLayout root: a
 * CheckableTextView, a title widget, a LinearLayout and a RecyclerView. Both inflate overloads end
 * in bind. bind looks the four up by id in the order they are checked, casts the root and builds
 * the instance. The first absent id makes bind throw instead.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView commentStatus;

  @NonNull
  public final LayoutTitleActivity layoutTitleComment;

  @NonNull
  public final LinearLayout llCommentStatus;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Each parameter has a distinct type, so bind's positional call cannot misplace arguments
   * without a compile error.
   */
  private ActivityCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView commentStatus, @NonNull LayoutTitleActivity layoutTitleComment,
      @NonNull LinearLayout llCommentStatus, @NonNull RecyclerView rvComment) {
    this.rootView = rootView;
    this.commentStatus = commentStatus;
    this.layoutTitleComment = layoutTitleComment;
    this.llCommentStatus = llCommentStatus;
    this.rvComment = rvComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. parent only supplies layout params unless attachToParent asks for
    // addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.comment_status;
      // The assignment casts to CheckableTextView. A view of another class under this id throws
      // ClassCastException, not the missing-view error.
      CheckableTextView commentStatus = ViewBindings.findChildViewById(rootView, id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.layout_title_comment;
      LayoutTitleActivity layoutTitleComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleComment == null) {
        break missingId;
      }

      // This LinearLayout is a descendant found by id. It is distinct from the root, which must be
      // a ConstraintLayout.
      id = R.id.ll_comment_status;
      LinearLayout llCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCommentStatus == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. Casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new ActivityCommentBinding((ConstraintLayout) rootView, commentStatus,
          layoutTitleComment, llCommentStatus, rvComment);
    }
    // id holds the first failed lookup in check order. With comment_status and rv_comment both
    // absent, only comment_status is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
