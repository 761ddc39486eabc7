/*
 * Holds the views of the related-videos screen, a title bar above a recycler view. inflate creates
 * the view tree and passes it to bind, which looks up each required child by ID and builds the
 * binding only when all of them are found. Any missing view ends in a NullPointerException that
 * names it, so a finished binding never holds null.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

/**
 * Holds the views of activity_assist_search_video (the related videos screen), each looked up once by ID.
 */
public final class ActivityAssistSearchVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout and throws
   * ClassCastException if the layout's root is of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleSearchVideo;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAssistSearchVideoBinding(@NonNull ConstraintLayout rootView,
          @NonNull LayoutTitleActivity layoutTitleSearchVideo, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitleSearchVideo = layoutTitleSearchVideo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and the caller must add it to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; when asked, attaching happens in the next
    // step, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_assist_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistSearchVideoBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.layout_title_search_video;
      LayoutTitleActivity layoutTitleSearchVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSearchVideo == null) {
        break missingId;
      }

      // Example: a tree with the title but no recycler view leaves id at R.id.recyclerView, and
      // the exception names that resource.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityAssistSearchVideoBinding((ConstraintLayout) rootView,
          layoutTitleSearchVideo, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
