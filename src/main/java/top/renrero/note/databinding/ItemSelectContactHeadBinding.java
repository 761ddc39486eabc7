/*
 * Wraps the item_select_contact_head layout so callers get typed access to its portrait image and
 * its name text without searching the tree again. Callers either inflate the layout through one of
 * the two inflate methods, which pass the new root on to bind, or hand a view they already hold
 * straight to bind. bind finds both children, casts the root to ConstraintLayout and builds a
 * holder whose fields never change; a missing child stops it with a NullPointerException naming
 * that child's resource.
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

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemSelectContactHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivItemSelectContactHeadPortrait;

  @NonNull
  public final TextView tvItemSelectContactHeadName;

  private ItemSelectContactHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemSelectContactHeadPortrait,
      @NonNull TextView tvItemSelectContactHeadName) {
    this.rootView = rootView;
    this.ivItemSelectContactHeadPortrait = ivItemSelectContactHeadPortrait;
    this.tvItemSelectContactHeadName = tvItemSelectContactHeadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectContactHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectContactHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // while the check below decides whether to attach; when attachToParent is true, parent must
    // not be null or addView fails.
    View root = inflater.inflate(R.layout.item_select_contact_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectContactHeadBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_select_contact_head_portrait;
      // Lookup order decides which id is reported: if both children are missing, the portrait id
      // is the one named in the error.
      CircleImageView ivItemSelectContactHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelectContactHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_select_contact_head_name;
      TextView tvItemSelectContactHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectContactHeadName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // both children were found.
      return new ItemSelectContactHeadBinding((ConstraintLayout) rootView,
          ivItemSelectContactHeadPortrait, tvItemSelectContactHeadName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
