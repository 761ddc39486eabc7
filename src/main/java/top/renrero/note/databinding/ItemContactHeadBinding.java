/*
 * Holds typed references to the root ConstraintLayout and the five child views of the
 * item_contact_head layout. Both inflate overloads build the view tree and pass it to bind, which
 * looks up each child by ID. Callers can also call bind directly on a tree inflated elsewhere. A
 * missing child makes bind throw rather than return a partial object, so every field is set once
 * an instance exists.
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

public final class ItemContactHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemContactHead;

  @NonNull
  public final TextView tvItemContactCount;

  @NonNull
  public final TextView tvItemContactHead;

  @NonNull
  public final View viewItemContactHead;

  @NonNull
  public final View viewItemContactHeadArrow;

  private ItemContactHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemContactHead, @NonNull TextView tvItemContactCount,
      @NonNull TextView tvItemContactHead, @NonNull View viewItemContactHead,
      @NonNull View viewItemContactHeadArrow) {
    this.rootView = rootView;
    this.ivItemContactHead = ivItemContactHead;
    this.tvItemContactCount = tvItemContactCount;
    this.tvItemContactHead = tvItemContactHead;
    this.viewItemContactHead = viewItemContactHead;
    this.viewItemContactHeadArrow = viewItemContactHeadArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // call still returns the layout's own root, which bind needs. With true, the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_contact_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this labeled block leaves id
    // naming the view that was not found, for use in the error below.
    missingId: {
      id = R.id.iv_item_contact_head;
      ImageView ivItemContactHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContactHead == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_count;
      TextView tvItemContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactCount == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_head;
      TextView tvItemContactHead = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactHead == null) {
        break missingId;
      }

      id = R.id.view_item_contact_head;
      View viewItemContactHead = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContactHead == null) {
        break missingId;
      }

      id = R.id.view_item_contact_head_arrow;
      View viewItemContactHeadArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContactHeadArrow == null) {
        break missingId;
      }

      return new ItemContactHeadBinding((ConstraintLayout) rootView, ivItemContactHead,
          tvItemContactCount, tvItemContactHead, viewItemContactHead, viewItemContactHeadArrow);
    }
    // Example: if the image and count views exist but tv_item_contact_head does not, the third
    // check breaks and the message carries that resource name. Only the first missing ID in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
