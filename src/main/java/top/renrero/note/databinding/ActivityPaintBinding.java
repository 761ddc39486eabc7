/*
 * Binds the activity_paint layout, exposing two LinearLayout sections, a RecyclerView, a title bar
 * and two TextViews beneath a ConstraintLayout root. inflate creates the tree, and bind resolves
 * all six children by id in a fixed order before the private constructor stores them. An instance
 * therefore always holds every view. A layout change that drops or renames one surfaces as an
 * exception from bind naming it.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityPaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutMyDevice;

  @NonNull
  public final LinearLayout layoutOtherDevice;

  @NonNull
  public final RecyclerView layoutOtherDeviceGrid;

  @NonNull
  public final LayoutTitleActivity layoutTitlePaint;

  @NonNull
  public final TextView tvMyDevice;

  @NonNull
  public final TextView tvOtherDevice;

  /**
   * Takes the views in the same order bind finds them, and every argument comes from bind's
   * successful lookups.
   */
  private ActivityPaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMyDevice, @NonNull LinearLayout layoutOtherDevice,
      @NonNull RecyclerView layoutOtherDeviceGrid, @NonNull LayoutTitleActivity layoutTitlePaint,
      @NonNull TextView tvMyDevice, @NonNull TextView tvOtherDevice) {
    this.rootView = rootView;
    this.layoutMyDevice = layoutMyDevice;
    this.layoutOtherDevice = layoutOtherDevice;
    this.layoutOtherDeviceGrid = layoutOtherDeviceGrid;
    this.layoutTitlePaint = layoutTitlePaint;
    this.tvMyDevice = tvMyDevice;
    this.tvOtherDevice = tvOtherDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches, so root is always the
    // layout's own top view before bind sees it.
    View root = inflater.inflate(R.layout.activity_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run layout_my_device, layout_other_device, layout_other_device_grid,
      // layout_title_paint, tv_my_device, tv_other_device. With tv_my_device and tv_other_device
      // both missing, the first four pass and the message names tv_my_device.
      id = R.id.layout_my_device;
      LinearLayout layoutMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDevice == null) {
        break missingId;
      }

      id = R.id.layout_other_device;
      LinearLayout layoutOtherDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherDevice == null) {
        break missingId;
      }

      id = R.id.layout_other_device_grid;
      RecyclerView layoutOtherDeviceGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherDeviceGrid == null) {
        break missingId;
      }

      id = R.id.layout_title_paint;
      LayoutTitleActivity layoutTitlePaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlePaint == null) {
        break missingId;
      }

      id = R.id.tv_my_device;
      TextView tvMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDevice == null) {
        break missingId;
      }

      id = R.id.tv_other_device;
      TextView tvOtherDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDevice == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order. The views share types in
      // pairs, so swapping two LinearLayouts or two TextViews would still compile.
      return new ActivityPaintBinding((ConstraintLayout) rootView, layoutMyDevice,
          layoutOtherDevice, layoutOtherDeviceGrid, layoutTitlePaint, tvMyDevice, tvOtherDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
