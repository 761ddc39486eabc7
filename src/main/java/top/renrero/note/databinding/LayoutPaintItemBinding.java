/*
 * Wraps the paint item layout, exposing four TextViews. inflate builds R.layout.layout_paint_item
 * and passes the root to bind, which resolves the four ids in order and throws naming the first
 * missing one. The ids tv_paint_id and tv_paint_name are also bound by the pool item binding. Each
 * lookup is confined to its own root, so the two layouts do not interfere.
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

public final class LayoutPaintItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPaintConnect;

  @NonNull
  public final TextView tvPaintEdit;

  @NonNull
  public final TextView tvPaintId;

  @NonNull
  public final TextView tvPaintName;

  /**
   * Private; bind is its only caller and supplies only views it has found.
   */
  private LayoutPaintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPaintConnect, @NonNull TextView tvPaintEdit, @NonNull TextView tvPaintId,
      @NonNull TextView tvPaintName) {
    this.rootView = rootView;
    this.tvPaintConnect = tvPaintConnect;
    this.tvPaintEdit = tvPaintEdit;
    this.tvPaintId = tvPaintId;
    this.tvPaintName = tvPaintName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value as the layout root;
    // addView below attaches only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_paint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaintItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order; for example, if tv_paint_edit is absent, id is
    // R.id.tv_paint_edit at the break and tv_paint_id and tv_paint_name are never searched.
    missingId: {
      id = R.id.tv_paint_connect;
      TextView tvPaintConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintConnect == null) {
        break missingId;
      }

      id = R.id.tv_paint_edit;
      TextView tvPaintEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintEdit == null) {
        break missingId;
      }

      id = R.id.tv_paint_id;
      TextView tvPaintId = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintId == null) {
        break missingId;
      }

      id = R.id.tv_paint_name;
      TextView tvPaintName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintName == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a ConstraintLayout for the
      // cast.
      return new LayoutPaintItemBinding((ConstraintLayout) rootView, tvPaintConnect, tvPaintEdit,
          tvPaintId, tvPaintName);
    }
    // Reached only by a break; names the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
