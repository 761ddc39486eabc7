/*
 * Binds the five required children of the item_note_material_folder layout to final fields under a
 * ConstraintLayout root: two images, a LinearLayout and two text views. The inflate overloads
 * build the view tree and hand it to bind. bind resolves every id in a fixed order and either
 * returns the filled holder or throws on the first absent view, so a returned instance never holds
 * a null field.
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

public final class ItemNoteMaterialFolderBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemNoteMaterialFolder;

  @NonNull
  public final ImageView ivItemNoteMaterialFolderSwitch;

  /**
   * Typed as a LinearLayout, so the view with this id must be a LinearLayout for later calls on
   * the field to work as that type.
   */
  @NonNull
  public final LinearLayout llItemNoteMaterialFolder;

  @NonNull
  public final TextView tvItemNoteMaterialFolderName;

  @NonNull
  public final TextView tvItemNoteMaterialFolderTime;

  private ItemNoteMaterialFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemNoteMaterialFolder,
      @NonNull ImageView ivItemNoteMaterialFolderSwitch,
      @NonNull LinearLayout llItemNoteMaterialFolder,
      @NonNull TextView tvItemNoteMaterialFolderName,
      @NonNull TextView tvItemNoteMaterialFolderTime) {
    this.rootView = rootView;
    this.ivItemNoteMaterialFolder = ivItemNoteMaterialFolder;
    this.ivItemNoteMaterialFolderSwitch = ivItemNoteMaterialFolderSwitch;
    this.llItemNoteMaterialFolder = llItemNoteMaterialFolder;
    this.tvItemNoteMaterialFolderName = tvItemNoteMaterialFolderName;
    this.tvItemNoteMaterialFolderTime = tvItemNoteMaterialFolderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteMaterialFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteMaterialFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the item root. When
    // attachToParent is true, the explicit addView below adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note_material_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteMaterialFolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and any miss jumps past the return. For example, if both
    // the switch image and the name text are absent, the message names
    // iv_item_note_material_folder_switch, because that id is checked first.
    missingId: {
      id = R.id.iv_item_note_material_folder;
      ImageView ivItemNoteMaterialFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteMaterialFolder == null) {
        break missingId;
      }

      id = R.id.iv_item_note_material_folder_switch;
      ImageView ivItemNoteMaterialFolderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteMaterialFolderSwitch == null) {
        break missingId;
      }

      id = R.id.ll_item_note_material_folder;
      // findChildViewById returns the view as the declared variable type, so a view with this id
      // of another class would fail at this assignment rather than at the null check.
      LinearLayout llItemNoteMaterialFolder = ViewBindings.findChildViewById(rootView, id);
      if (llItemNoteMaterialFolder == null) {
        break missingId;
      }

      id = R.id.tv_item_note_material_folder_name;
      TextView tvItemNoteMaterialFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNoteMaterialFolderName == null) {
        break missingId;
      }

      id = R.id.tv_item_note_material_folder_time;
      TextView tvItemNoteMaterialFolderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNoteMaterialFolderTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemNoteMaterialFolderBinding((ConstraintLayout) rootView,
          ivItemNoteMaterialFolder, ivItemNoteMaterialFolderSwitch, llItemNoteMaterialFolder,
          tvItemNoteMaterialFolderName, tvItemNoteMaterialFolderTime);
    }
    // id still holds the id of the failed lookup, which becomes its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
