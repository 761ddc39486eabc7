/*
 * Binds the activity_thumbnail_and_mark layout to typed references. inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up eight child views by id and
 * passes them, with the root, to the private constructor. Callers either inflate through here or
 * call bind on a tree already inflated from the same layout. bind requires the root to be a
 * ConstraintLayout and every child id to be present, and throws otherwise. All references are
 * final and fixed at construction, so the binding reflects the tree as it stood when bound.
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

public final class ActivityThumbnailAndMarkBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleThumbnailAndMark;

  @NonNull
  public final LinearLayout llThumbnail;

  @NonNull
  public final RecyclerView rvMark;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvThumbnail;

  @NonNull
  public final TextView tvThumbnailNext;

  @NonNull
  public final View viewMark;

  @NonNull
  public final View viewThumbnail;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * here as null.
   */
  private ActivityThumbnailAndMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleThumbnailAndMark, @NonNull LinearLayout llThumbnail,
      @NonNull RecyclerView rvMark, @NonNull TextView tvMark, @NonNull TextView tvThumbnail,
      @NonNull TextView tvThumbnailNext, @NonNull View viewMark, @NonNull View viewThumbnail) {
    this.rootView = rootView;
    this.layoutTitleThumbnailAndMark = layoutTitleThumbnailAndMark;
    this.llThumbnail = llThumbnail;
    this.rvMark = rvMark;
    this.tvMark = tvMark;
    this.tvThumbnail = tvThumbnail;
    this.tvThumbnailNext = tvThumbnailNext;
    this.viewMark = viewMark;
    this.viewThumbnail = viewThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThumbnailAndMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThumbnailAndMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the returned View as the layout's own root rather
    // than the parent, which bind needs; parent still supplies layout params. attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_thumbnail_and_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThumbnailAndMarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layout_title_thumbnail_and_mark;
      LayoutTitleActivity layoutTitleThumbnailAndMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleThumbnailAndMark == null) {
        break missingId;
      }

      id = R.id.ll_thumbnail;
      LinearLayout llThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (llThumbnail == null) {
        break missingId;
      }

      id = R.id.rv_mark;
      RecyclerView rvMark = ViewBindings.findChildViewById(rootView, id);
      if (rvMark == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail;
      TextView tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_next;
      TextView tvThumbnailNext = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnailNext == null) {
        break missingId;
      }

      id = R.id.view_mark;
      View viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      id = R.id.view_thumbnail;
      View viewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (viewThumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityThumbnailAndMarkBinding((ConstraintLayout) rootView,
          layoutTitleThumbnailAndMark, llThumbnail, rvMark, tvMark, tvThumbnail, tvThumbnailNext,
          viewMark, viewThumbnail);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
