/*
 * Holds the single image view of the item_personal_page_content layout together with its
 * ConstraintLayout root. inflate creates the tree and passes the root to bind, which finds the
 * image by id. bind returns the holder, or throws a NullPointerException naming the id when the
 * image is absent.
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

public final class ItemPersonalPageContentBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemPersonalPageContent;

  private ItemPersonalPageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemPersonalPageContent) {
    this.rootView = rootView;
    this.ivItemPersonalPageContent = ivItemPersonalPageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root; attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.item_personal_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalPageContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so this one id is the only one the error message can name.
      id = R.id.iv_item_personal_page_content;
      ImageView ivItemPersonalPageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPersonalPageContent == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with a
      // ClassCastException.
      return new ItemPersonalPageContentBinding((ConstraintLayout) rootView,
          ivItemPersonalPageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
