/*
 * Ties the layout_personal_page_share_note_book layout to typed references for its four item
 * slots, each made of a container, a cover image, a finish image and a name text. Callers either
 * inflate the layout through one of the inflate methods or hand an already inflated root to bind.
 * Both paths end in bind, which resolves all sixteen child views by id and only then calls the
 * private constructor. Once built, the object just holds those references, so the view fields stay
 * valid for as long as the inflated view tree does.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutPersonalPageShareNoteBookBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts whatever root it receives to LinearLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of four ConstraintLayout slot containers; the suffixes 1 to 4 repeat across the cover,
   * finish and name fields below.
   */
  @NonNull
  public final ConstraintLayout clItem1;

  @NonNull
  public final ConstraintLayout clItem2;

  @NonNull
  public final ConstraintLayout clItem3;

  @NonNull
  public final ConstraintLayout clItem4;

  /**
   * Cover images of the four slots, looked up in bind only after all four containers have been
   * found.
   */
  @NonNull
  public final ImageView ivItemNoteCover1;

  @NonNull
  public final ImageView ivItemNoteCover2;

  @NonNull
  public final ImageView ivItemNoteCover3;

  @NonNull
  public final ImageView ivItemNoteCover4;

  /**
   * Four further ImageViews, one per slot suffix, looked up after the covers.
   */
  @NonNull
  public final ImageView ivItemNoteFinish1;

  @NonNull
  public final ImageView ivItemNoteFinish2;

  @NonNull
  public final ImageView ivItemNoteFinish3;

  @NonNull
  public final ImageView ivItemNoteFinish4;

  /**
   * These four fields are TextViews and are looked up after every ImageView in bind.
   */
  @NonNull
  public final TextView ivItemNoteName1;

  @NonNull
  public final TextView ivItemNoteName2;

  @NonNull
  public final TextView ivItemNoteName3;

  @NonNull
  public final TextView ivItemNoteName4;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the
   * sixteen views is null; the constructor only stores the references.
   */
  private LayoutPersonalPageShareNoteBookBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem1, @NonNull ConstraintLayout clItem2,
      @NonNull ConstraintLayout clItem3, @NonNull ConstraintLayout clItem4,
      @NonNull ImageView ivItemNoteCover1, @NonNull ImageView ivItemNoteCover2,
      @NonNull ImageView ivItemNoteCover3, @NonNull ImageView ivItemNoteCover4,
      @NonNull ImageView ivItemNoteFinish1, @NonNull ImageView ivItemNoteFinish2,
      @NonNull ImageView ivItemNoteFinish3, @NonNull ImageView ivItemNoteFinish4,
      @NonNull TextView ivItemNoteName1, @NonNull TextView ivItemNoteName2,
      @NonNull TextView ivItemNoteName3, @NonNull TextView ivItemNoteName4) {
    this.rootView = rootView;
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.clItem3 = clItem3;
    this.clItem4 = clItem4;
    this.ivItemNoteCover1 = ivItemNoteCover1;
    this.ivItemNoteCover2 = ivItemNoteCover2;
    this.ivItemNoteCover3 = ivItemNoteCover3;
    this.ivItemNoteCover4 = ivItemNoteCover4;
    this.ivItemNoteFinish1 = ivItemNoteFinish1;
    this.ivItemNoteFinish2 = ivItemNoteFinish2;
    this.ivItemNoteFinish3 = ivItemNoteFinish3;
    this.ivItemNoteFinish4 = ivItemNoteFinish4;
    this.ivItemNoteName1 = ivItemNoteName1;
    this.ivItemNoteName2 = ivItemNoteName2;
    this.ivItemNoteName3 = ivItemNoteName3;
    this.ivItemNoteName4 = ivItemNoteName4;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, which is what a caller adds to a
   * window or parent after using the one-argument inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its own layout_ attributes
   * get no parent to resolve against; equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static LayoutPersonalPageShareNoteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it;
   * parent may be null only with attachToParent false.
   */
  @NonNull
  public static LayoutPersonalPageShareNoteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's own root rather than parent; parent
    // still supplies layout params, and the view is added by hand below only when asked.
    View root = inflater.inflate(R.layout.layout_personal_page_share_note_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child id is not found the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each child id in a fixed order and fails fast: the first id that resolves to no view
   * aborts the labeled block, and the method throws NullPointerException naming that id's
   * resource. For example, if cl_item_1 to cl_item_4 are found but iv_item_note_cover_1 is not,
   * the message ends with that cover's resource name and no later id is checked.
   */
  @NonNull
  public static LayoutPersonalPageShareNoteBookBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned before every lookup, so after a break it still
    // holds the id that failed.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw below; reaching
    // the end normally means every lookup succeeded and the method has returned.
    missingId: {
      id = R.id.cl_item_1;
      ConstraintLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      id = R.id.cl_item_2;
      ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clItem2 == null) {
        break missingId;
      }

      id = R.id.cl_item_3;
      ConstraintLayout clItem3 = ViewBindings.findChildViewById(rootView, id);
      if (clItem3 == null) {
        break missingId;
      }

      id = R.id.cl_item_4;
      ConstraintLayout clItem4 = ViewBindings.findChildViewById(rootView, id);
      if (clItem4 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_cover_1;
      ImageView ivItemNoteCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteCover1 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_cover_2;
      ImageView ivItemNoteCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteCover2 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_cover_3;
      ImageView ivItemNoteCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteCover3 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_cover_4;
      ImageView ivItemNoteCover4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteCover4 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_finish_1;
      ImageView ivItemNoteFinish1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteFinish1 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_finish_2;
      ImageView ivItemNoteFinish2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteFinish2 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_finish_3;
      ImageView ivItemNoteFinish3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteFinish3 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_finish_4;
      ImageView ivItemNoteFinish4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteFinish4 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_name_1;
      TextView ivItemNoteName1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteName1 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_name_2;
      TextView ivItemNoteName2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteName2 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_name_3;
      TextView ivItemNoteName3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteName3 == null) {
        break missingId;
      }

      id = R.id.iv_item_note_name_4;
      TextView ivItemNoteName4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteName4 == null) {
        break missingId;
      }

      // Every local here is non-null; the cast to LinearLayout is the only check on the root's own
      // type.
      return new LayoutPersonalPageShareNoteBookBinding((LinearLayout) rootView, clItem1, clItem2,
          clItem3, clItem4, ivItemNoteCover1, ivItemNoteCover2, ivItemNoteCover3, ivItemNoteCover4,
          ivItemNoteFinish1, ivItemNoteFinish2, ivItemNoteFinish3, ivItemNoteFinish4,
          ivItemNoteName1, ivItemNoteName2, ivItemNoteName3, ivItemNoteName4);
    }
    // getResourceName turns the failing int id into its package:type/entry name, so the message
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
