/*
 * Wraps item_select_dialog, an item whose LinearLayout root holds one content text. inflate builds
 * the view and hands it to bind; bind casts the root, finds the text by id and returns a holder,
 * or throws a NullPointerException naming the text's resource if it is absent.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout llItemCollect;

  @NonNull
  public final TextView tvSelectDialogItemContent;

  private ItemSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemCollect, @NonNull TextView tvSelectDialogItemContent) {
    this.rootView = rootView;
    this.llItemCollect = llItemCollect;
    this.tvSelectDialogItemContent = tvSelectDialogItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is taken as llItemCollect without any lookup, so it can never be reported
      // missing; a root of another type throws ClassCastException instead.
      LinearLayout llItemCollect = (LinearLayout) rootView;

      id = R.id.tv_select_dialog_item_content;
      TextView tvSelectDialogItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDialogItemContent == null) {
        break missingId;
      }

      return new ItemSelectDialogBinding((LinearLayout) rootView, llItemCollect,
          tvSelectDialogItemContent);
    }
    // The only id that can reach this line is tv_select_dialog_item_content, the single lookup in
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
