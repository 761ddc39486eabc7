/*
 * Binds the popup_comment_group layout, a LinearLayout root holding two text views, to typed final
 * fields. inflate creates the tree and delegates to bind, which finds both views by id and throws,
 * naming the first one missing.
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

public final class PopupCommentGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView commentGroupManager;

  public final TextView commentGroupMember;

  private PopupCommentGroupBinding(LinearLayout rootView, TextView commentGroupManager,
      TextView commentGroupMember) {
    this.rootView = rootView;
    this.commentGroupManager = commentGroupManager;
    this.commentGroupMember = commentGroupMember;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupCommentGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupCommentGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Adding the root to parent by hand, rather than letting the inflater attach it, keeps root
    // pointing at this layout's LinearLayout for bind.
    View root = inflater.inflate(R.layout.popup_comment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupCommentGroupBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // commentGroupManager is checked first, so when both views are missing the error names
      // comment_group_manager.
      id = R.id.comment_group_manager;
      TextView commentGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (commentGroupManager == null) {
        break missingId;
      }

      id = R.id.comment_group_member;
      TextView commentGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (commentGroupMember == null) {
        break missingId;
      }

      // The cast targets LinearLayout, so the layout root must be a LinearLayout or a subclass of
      // it.
      return new PopupCommentGroupBinding((LinearLayout) rootView, commentGroupManager,
          commentGroupMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
