/*
 * Binds the two text views of the item_search_place layout, plus its ConstraintLayout root, to
 * final fields. inflate parses the layout and hands the root to bind. bind finds both children by
 * id and returns the holder, or throws a NullPointerException naming the first id it cannot find.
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

public final class ItemSearchPlaceBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemSearchPlace1;

  @NonNull
  public final TextView tvItemSearchPlace2;

  private ItemSearchPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemSearchPlace1, @NonNull TextView tvItemSearchPlace2) {
    this.rootView = rootView;
    this.tvItemSearchPlace1 = tvItemSearchPlace1;
    this.tvItemSearchPlace2 = tvItemSearchPlace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the value bind receives; the addView below attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two ids are checked in order, so if both are absent the message names
      // tv_item_search_place1.
      id = R.id.tv_item_search_place1;
      TextView tvItemSearchPlace1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchPlace1 == null) {
        break missingId;
      }

      id = R.id.tv_item_search_place2;
      TextView tvItemSearchPlace2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchPlace2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemSearchPlaceBinding((ConstraintLayout) rootView, tvItemSearchPlace1,
          tvItemSearchPlace2);
    }
    // Converts the failing int id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
