/*
 * Binds the item_contact_head_small layout: a ConstraintLayout root plus an image, a text view and
 * two plain views. These use the same child IDs as ItemContactHeadBinding, without the count text.
 * inflate produces the tree and hands it to bind, which resolves each ID and fails fast if any is
 * absent.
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

public final class ItemContactHeadSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemContactHead;

  @NonNull
  public final TextView tvItemContactHead;

  @NonNull
  public final View viewItemContactHead;

  @NonNull
  public final View viewItemContactHeadArrow;

  /**
   * Only bind calls this constructor, and only after confirming each view was found, so the
   * non-null annotations hold for every instance.
   */
  private ItemContactHeadSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemContactHead, @NonNull TextView tvItemContactHead,
      @NonNull View viewItemContactHead, @NonNull View viewItemContactHeadArrow) {
    this.rootView = rootView;
    this.ivItemContactHead = ivItemContactHead;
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
  public static ItemContactHeadSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactHeadSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the layout's top view; the
    // addView below performs the optional attachment afterwards.
    View root = inflater.inflate(R.layout.item_contact_head_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactHeadSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; id is reassigned before each one,
    // so it identifies the lookup that failed.
    missingId: {
      id = R.id.iv_item_contact_head;
      ImageView ivItemContactHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemContactHead == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout; any other root view type
      // raises ClassCastException here.
      return new ItemContactHeadSmallBinding((ConstraintLayout) rootView, ivItemContactHead,
          tvItemContactHead, viewItemContactHead, viewItemContactHeadArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
