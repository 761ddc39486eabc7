/*
 * Holds typed references to the image and two text views of the item_note_material_file layout,
 * whose root is a ConstraintLayout. Both inflate overloads parse the layout and pass its root to
 * bind. bind looks up each required child by id, throws a NullPointerException naming the first id
 * it cannot find, and otherwise builds the immutable holder that callers read through its public
 * fields and getRoot.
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

import top.renrero.note.R;

public final class ItemNoteMaterialFileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so ViewBinding callers get the root typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemNoteMaterialFile;

  @NonNull
  public final TextView tvItemNoteMaterialFileName;

  @NonNull
  public final TextView tvItemNoteMaterialFileTime;

  private ItemNoteMaterialFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemNoteMaterialFile, @NonNull TextView tvItemNoteMaterialFileName,
      @NonNull TextView tvItemNoteMaterialFileTime) {
    this.rootView = rootView;
    this.ivItemNoteMaterialFile = ivItemNoteMaterialFile;
    this.tvItemNoteMaterialFileName = tvItemNoteMaterialFileName;
    this.tvItemNoteMaterialFileTime = tvItemNoteMaterialFileTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteMaterialFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root takes no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteMaterialFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false so it returns the layout's own root rather than the parent. The
    // parent still supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.item_note_material_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteMaterialFileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks straight to the throw below and skips the constructor. id is set
    // before each lookup, so it holds the id that was just missed.
    missingId: {
      id = R.id.iv_item_note_material_file;
      ImageView ivItemNoteMaterialFile = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteMaterialFile == null) {
        break missingId;
      }

      id = R.id.tv_item_note_material_file_name;
      TextView tvItemNoteMaterialFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNoteMaterialFileName == null) {
        break missingId;
      }

      id = R.id.tv_item_note_material_file_time;
      TextView tvItemNoteMaterialFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNoteMaterialFileTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ItemNoteMaterialFileBinding((ConstraintLayout) rootView, ivItemNoteMaterialFile,
          tvItemNoteMaterialFileName, tvItemNoteMaterialFileTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so an absent time
    // view gives a message ending in id/tv_item_note_material_file_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
