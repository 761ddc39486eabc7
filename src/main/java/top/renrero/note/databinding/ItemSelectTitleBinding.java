/*
 * Wraps item_select_title, a ConstraintLayout holding one title text, so callers reach that text
 * through a typed field. inflate creates the view and passes it to bind, which finds the text,
 * casts the root and returns the holder, or throws a NullPointerException naming
 * tv_item_select_title when the text is absent.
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

public final class ItemSelectTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemSelectTitle;

  private ItemSelectTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemSelectTitle) {
    this.rootView = rootView;
    this.tvItemSelectTitle = tvItemSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; attachToParent true adds it afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTitleBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_item_select_title;
      TextView tvItemSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectTitle == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout fails here with ClassCastException, after the text
      // has been found.
      return new ItemSelectTitleBinding((ConstraintLayout) rootView, tvItemSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
