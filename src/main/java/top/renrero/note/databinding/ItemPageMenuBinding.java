/*
 * Binds the item_page_menu layout's ConstraintLayout root, one text view and one plain View to
 * final fields. inflate builds the tree and calls bind. bind resolves the two ids in order and
 * throws a NullPointerException with the first missing id's name, so a returned holder has every
 * field set.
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

public final class ItemPageMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemPageMenu;

  /**
   * Declared as a plain View, so any widget type with this id is accepted.
   */
  @NonNull
  public final View viewItemPageMenu;

  private ItemPageMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemPageMenu,
      @NonNull View viewItemPageMenu) {
    this.rootView = rootView;
    this.tvItemPageMenu = tvItemPageMenu;
    this.viewItemPageMenu = viewItemPageMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind gets the item root. The addView below, which needs a non-null
    // parent, does the optional attaching.
    View root = inflater.inflate(R.layout.item_page_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageMenuBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, skipping the constructor.
    missingId: {
      id = R.id.tv_item_page_menu;
      TextView tvItemPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPageMenu == null) {
        break missingId;
      }

      id = R.id.view_item_page_menu;
      View viewItemPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPageMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemPageMenuBinding((ConstraintLayout) rootView, tvItemPageMenu, viewItemPageMenu);
    }
    // Turns the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
