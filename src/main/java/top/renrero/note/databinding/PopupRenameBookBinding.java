/*
 * Binds the popup_rename_book layout: the root ConstraintLayout, an inner ConstraintLayout under
 * id cl, TextViews for back, cancel, delete, rename and share, and a divider View. Either inflate
 * overload builds the tree and finishes in bind, which can also be called on a tree that already
 * exists. bind looks up the seven children in field order and builds the binding only when all are
 * present; otherwise it throws with the first missing view's resource name.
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

import top.renrero.note.R;

public final class PopupRenameBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupRenameBookBack;

  @NonNull
  public final TextView tvPopupRenameBookCancel;

  @NonNull
  public final TextView tvPopupRenameBookDelete;

  @NonNull
  public final TextView tvPopupRenameBookRename;

  @NonNull
  public final TextView tvPopupRenameBookShare;

  @NonNull
  public final View viewPopupRenameBookDivider;

  /**
   * Private; bind is the only caller, after each argument has been checked for null.
   */
  private PopupRenameBookBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupRenameBookBack, @NonNull TextView tvPopupRenameBookCancel,
      @NonNull TextView tvPopupRenameBookDelete, @NonNull TextView tvPopupRenameBookRename,
      @NonNull TextView tvPopupRenameBookShare, @NonNull View viewPopupRenameBookDivider) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupRenameBookBack = tvPopupRenameBookBack;
    this.tvPopupRenameBookCancel = tvPopupRenameBookCancel;
    this.tvPopupRenameBookDelete = tvPopupRenameBookDelete;
    this.tvPopupRenameBookRename = tvPopupRenameBookRename;
    this.tvPopupRenameBookShare = tvPopupRenameBookShare;
    this.viewPopupRenameBookDivider = viewPopupRenameBookDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRenameBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no parent layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRenameBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns the layout root, not the parent. The requested attach
    // is done by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_rename_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRenameBookBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is updated before each lookup. Example: if every view but the share view exists, five
    // checks pass and the sixth breaks with id at R.id.tv_popup_rename_book_share, so the divider
    // is never looked up.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename_book_back;
      TextView tvPopupRenameBookBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookBack == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename_book_cancel;
      TextView tvPopupRenameBookCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename_book_delete;
      TextView tvPopupRenameBookDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename_book_rename;
      TextView tvPopupRenameBookRename = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookRename == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename_book_share;
      TextView tvPopupRenameBookShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookShare == null) {
        break missingId;
      }

      id = R.id.view_popup_rename_book_divider;
      // Typed as View, so a divider of any view class satisfies this check; only its absence
      // fails.
      View viewPopupRenameBookDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupRenameBookDivider == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast runs only once all seven lookups
      // have succeeded.
      return new PopupRenameBookBinding((ConstraintLayout) rootView, cl, tvPopupRenameBookBack,
          tvPopupRenameBookCancel, tvPopupRenameBookDelete, tvPopupRenameBookRename,
          tvPopupRenameBookShare, viewPopupRenameBookDivider);
    }
    // Converts the id left from the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
