/*
 * Gives typed access to the four text views of the popup_comment_status layout under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up all, already, none and
 * wait in that order. It returns a binding only when all four are present and otherwise reports
 * the first id it failed to find.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class PopupCommentStatusBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView commentStatusAll;

  public final TextView commentStatusAlready;

  public final TextView commentStatusNone;

  public final TextView commentStatusWait;

  private PopupCommentStatusBinding(LinearLayout rootView, TextView commentStatusAll,
      TextView commentStatusAlready, TextView commentStatusNone, TextView commentStatusWait) {
    this.rootView = rootView;
    this.commentStatusAll = commentStatusAll;
    this.commentStatusAlready = commentStatusAlready;
    this.commentStatusNone = commentStatusNone;
    this.commentStatusWait = commentStatusWait;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupCommentStatusBinding inflate(LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  public static PopupCommentStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured through addView after inflation; when it is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.popup_comment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupCommentStatusBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Example: if comment_status_none is absent but the two before it exist, the block breaks
      // with id set to R.id.comment_status_none, and comment_status_wait is never searched.
      id = R.id.comment_status_all;
      TextView commentStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (commentStatusAll == null) {
        break missingId;
      }

      id = R.id.comment_status_already;
      TextView commentStatusAlready = ViewBindings.findChildViewById(rootView, id);
      if (commentStatusAlready == null) {
        break missingId;
      }

      id = R.id.comment_status_none;
      TextView commentStatusNone = ViewBindings.findChildViewById(rootView, id);
      if (commentStatusNone == null) {
        break missingId;
      }

      id = R.id.comment_status_wait;
      TextView commentStatusWait = ViewBindings.findChildViewById(rootView, id);
      if (commentStatusWait == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new PopupCommentStatusBinding((LinearLayout) rootView, commentStatusAll,
          commentStatusAlready, commentStatusNone, commentStatusWait);
    }
    // An id absent from the resources makes getResourceName throw Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
