/*
 * Binds layout_thumbnail, a ConstraintLayout root with a RecyclerView and a TextView, to typed
 * fields. The flow matches the other bindings: inflate without attaching, optionally add to
 * parent, then bind resolves both children by id in order and either constructs the object or
 * throws.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both views are required; bind never constructs an instance with either field null.
   */
  @NonNull
  public final RecyclerView rvLayoutThumbnail;

  @NonNull
  public final TextView tvThumbnailTime;

  private LayoutThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutThumbnail, @NonNull TextView tvThumbnailTime) {
    this.rootView = rootView;
    this.rvLayoutThumbnail = rvLayoutThumbnail;
    this.tvThumbnailTime = tvThumbnailTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being added
    // to it yet.
    View root = inflater.inflate(R.layout.layout_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both ids are absent the exception names rv_layout_thumbnail.
      id = R.id.rv_layout_thumbnail;
      RecyclerView rvLayoutThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_time;
      TextView tvThumbnailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnailTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so its type is checked here and nowhere else.
      return new LayoutThumbnailBinding((ConstraintLayout) rootView, rvLayoutThumbnail,
          tvThumbnailTime);
    }
    // Resolves the failing id, e.g. tv_thumbnail_time when only the text view is absent, into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
