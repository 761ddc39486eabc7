/*
 * Binds the dialog_rename_book layout to seven descendants of its ConstraintLayout root: a nested
 * ConstraintLayout cl, five TextViews and a plain View. inflate builds the tree and passes its
 * root to bind. bind looks up cl, the five TextViews and the divider in that order, and throws
 * NullPointerException naming the first id it cannot find. Only when all seven are present does it
 * wrap them, with the root, in an object of final fields. Callers then reach each element through
 * those fields and display the tree through getRoot.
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

public final class DialogRenameBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl is found by id among the root's descendants and is a separate view from rootView, even
   * though both are ConstraintLayouts.
   */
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

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewPopupRenameBookDivider;

  private DialogRenameBookBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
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
  public static DialogRenameBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the returned root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rename_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // cl is checked first. For example, if cl and view_popup_rename_book_divider are both
      // missing, the block exits at cl and the message names only cl.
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

      // If back, cancel and delete are present but rename is not, id holds
      // tv_popup_rename_book_rename on exit, so that name is reported and share and the divider
      // are never searched.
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
      View viewPopupRenameBookDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupRenameBookDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The cast is reached only
      // after all seven lookups succeed.
      return new DialogRenameBookBinding((ConstraintLayout) rootView, cl, tvPopupRenameBookBack,
          tvPopupRenameBookCancel, tvPopupRenameBookDelete, tvPopupRenameBookRename,
          tvPopupRenameBookShare, viewPopupRenameBookDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
