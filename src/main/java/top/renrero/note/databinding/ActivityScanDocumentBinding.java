/*
 * Binds the activity_scan_document layout, whose FrameLayout root holds two SurfaceView children
 * exposed as surfaceMask and surfacePreview. Inflation goes through bind, which finds both
 * children by ID before constructing the object, so a binding never exists with either field
 * unset.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ActivityScanDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView surfaceMask;

  @NonNull
  public final SurfaceView surfacePreview;

  /**
   * Only bind calls this, after both lookups have succeeded; the fields are final and never
   * reassigned.
   */
  private ActivityScanDocumentBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView surfaceMask, @NonNull SurfaceView surfacePreview) {
    this.rootView = rootView;
    this.surfaceMask = surfaceMask;
    this.surfacePreview = surfacePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanDocumentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // surface_mask is checked first, so when both IDs are missing the exception names
      // surface_mask.
      id = R.id.surface_mask;
      SurfaceView surfaceMask = ViewBindings.findChildViewById(rootView, id);
      if (surfaceMask == null) {
        break missingId;
      }

      id = R.id.surface_preview;
      SurfaceView surfacePreview = ViewBindings.findChildViewById(rootView, id);
      if (surfacePreview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityScanDocumentBinding((FrameLayout) rootView, surfaceMask, surfacePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
