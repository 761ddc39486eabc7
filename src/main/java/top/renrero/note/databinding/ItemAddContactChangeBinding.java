/*
 * Wraps one inflated add-contact-change item: it inflates the item layout, then looks up an image
 * view, a text view and a plain view by id and keeps them as final fields next to the
 * ConstraintLayout root. Both inflate overloads end in bind, so each instance they return comes
 * from the same lookup and holds non-null views. bind alone suits a view tree that was inflated
 * elsewhere.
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

public final class ItemAddContactChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemAddContactChange;

  @NonNull
  public final TextView tvItemAddContactChange;

  @NonNull
  public final View viewItemContactHead;

  private ItemAddContactChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemAddContactChange, @NonNull TextView tvItemAddContactChange,
      @NonNull View viewItemContactHead) {
    this.rootView = rootView;
    this.ivItemAddContactChange = ivItemAddContactChange;
    this.tvItemAddContactChange = tvItemAddContactChange;
    this.viewItemContactHead = viewItemContactHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddContactChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddContactChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so it can supply layout params, and the add happens on the next lines. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_add_contact_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddContactChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_add_contact_change;
      ImageView ivItemAddContactChange = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAddContactChange == null) {
        break missingId;
      }

      id = R.id.tv_item_add_contact_change;
      TextView tvItemAddContactChange = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddContactChange == null) {
        break missingId;
      }

      id = R.id.view_item_contact_head;
      View viewItemContactHead = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContactHead == null) {
        break missingId;
      }

      return new ItemAddContactChangeBinding((ConstraintLayout) rootView, ivItemAddContactChange,
          tvItemAddContactChange, viewItemContactHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
