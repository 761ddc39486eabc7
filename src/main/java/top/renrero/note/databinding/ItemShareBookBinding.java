/*
 * Wraps the item_share_book layout, whose root is a ConstraintLayout holding a cover ImageView and
 * a selected-mark ImageView. inflate builds the tree and hands it to bind, which finds both images
 * by id and throws NullPointerException naming the first missing one.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemShareBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout clItemNoteContrainer;

  @NonNull
  public final ImageView ivItemNoteCover;

  @NonNull
  public final ImageView ivItemNoteSelected;

  private ItemShareBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemNoteContrainer, @NonNull ImageView ivItemNoteCover,
      @NonNull ImageView ivItemNoteSelected) {
    this.rootView = rootView;
    this.clItemNoteContrainer = clItemNoteContrainer;
    this.ivItemNoteCover = ivItemNoteCover;
    this.ivItemNoteSelected = ivItemNoteSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_book, parent, false);
    // Layout params come from parent when one is given; the view is added to parent only if
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBookBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the image ids are checked.
      ConstraintLayout clItemNoteContrainer = (ConstraintLayout) rootView;

      id = R.id.iv_item_note_cover;
      ImageView ivItemNoteCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteCover == null) {
        break missingId;
      }

      id = R.id.iv_item_note_selected;
      ImageView ivItemNoteSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteSelected == null) {
        break missingId;
      }

      return new ItemShareBookBinding((ConstraintLayout) rootView, clItemNoteContrainer,
          ivItemNoteCover, ivItemNoteSelected);
    }
    // id names the image whose lookup broke out of the block, e.g. iv_item_note_selected when only
    // the cover was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
