/*
 * Wraps the pool variant of the paint item, a LinearLayout root with two TextViews. inflate builds
 * R.layout.layout_paint_item_pool and passes the root to bind, which looks up both ids and throws
 * naming the first one missing.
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

public final class LayoutPaintItemPoolBinding implements ViewBinding {
  /**
   * LinearLayout rather than ConstraintLayout, matching the cast in bind; getRoot returns this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaintId;

  @NonNull
  public final TextView tvPaintName;

  private LayoutPaintItemPoolBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPaintId,
      @NonNull TextView tvPaintName) {
    this.rootView = rootView;
    this.tvPaintId = tvPaintId;
    this.tvPaintName = tvPaintName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaintItemPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaintItemPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; addView attaches only on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_paint_item_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaintItemPoolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // If tv_paint_id is missing, the break happens before tv_paint_name is searched, so only the
    // first failure is reported.
    missingId: {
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

      // The cast throws ClassCastException if the root is any other class, a ConstraintLayout
      // included.
      return new LayoutPaintItemPoolBinding((LinearLayout) rootView, tvPaintId, tvPaintName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
