/*
 * Wraps the activity_scan layout so callers reach its five child views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves every child by ID and calls the private constructor only after all are found, so a
 * returned instance has no unset field. A tree lacking any of those IDs makes bind throw rather
 * than return a partial object.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.zxing.ViewfinderView;

import top.renrero.note.R;

/**
 * 扫描二维码
 */
public final class ActivityScanBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewfinderView finderViewQrCode;

  @NonNull
  public final ImageView ivScanBack;

  @NonNull
  public final ImageView ivScanLocal;

  @NonNull
  public final SurfaceView svScan;

  @NonNull
  public final TextView tvScanTitle;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewfinderView finderViewQrCode, @NonNull ImageView ivScanBack,
      @NonNull ImageView ivScanLocal, @NonNull SurfaceView svScan, @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.finderViewQrCode = finderViewQrCode;
    this.ivScanBack = ivScanBack;
    this.ivScanLocal = ivScanLocal;
    this.svScan = svScan;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without attaching, so the view handed to bind is the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that failed;
      // if iv_scan_back is absent, the first lookup succeeds, id becomes R.id.iv_scan_back, and
      // that name ends up in the message.
      id = R.id.finder_view_qr_code;
      ViewfinderView finderViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (finderViewQrCode == null) {
        break missingId;
      }

      id = R.id.iv_scan_back;
      ImageView ivScanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBack == null) {
        break missingId;
      }

      id = R.id.iv_scan_local;
      ImageView ivScanLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLocal == null) {
        break missingId;
      }

      id = R.id.sv_scan;
      SurfaceView svScan = ViewBindings.findChildViewById(rootView, id);
      if (svScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      return new ActivityScanBinding((ConstraintLayout) rootView, finderViewQrCode, ivScanBack,
          ivScanLocal, svScan, tvScanTitle);
    }
    // getResourceName yields the full "package:type/entry" form of the ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
