/*
 * Builds or wraps the activity_work_image_detail view tree and exposes its MyConstraintLayout root
 * along with a LayoutPlayDraw, a LayoutTitleActivity, a PenView and a ScrollDrawView. Control runs
 * from either inflate overload into bind, which checks the four IDs one after another. bind calls
 * the private constructor only once every view is found. Fields and flow match the window-video
 * binding; only the layout and three of the IDs differ.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.surfaceview.PenView;
import com.qualezo.note.surfaceview.ScrollDrawView;
import com.qualezo.note.widget.LayoutPlayDraw;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.MyConstraintLayout;

import top.renrero.note.R;

public final class ActivityWorkImageDetailBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot as a MyConstraintLayout.
   */
  @NonNull
  private final MyConstraintLayout rootView;

  @NonNull
  public final LayoutPlayDraw layoutPlayDrawWorkImageDetail;

  @NonNull
  public final LayoutTitleActivity layoutTitleWorkImageDetail;

  @NonNull
  public final PenView penViewWorkImageDetail;

  @NonNull
  public final ScrollDrawView scrollLayout;

  /**
   * Stores the four views bind found; being private, it can only be reached through bind.
   */
  private ActivityWorkImageDetailBinding(@NonNull MyConstraintLayout rootView,
      @NonNull LayoutPlayDraw layoutPlayDrawWorkImageDetail,
      @NonNull LayoutTitleActivity layoutTitleWorkImageDetail,
      @NonNull PenView penViewWorkImageDetail, @NonNull ScrollDrawView scrollLayout) {
    this.rootView = rootView;
    this.layoutPlayDrawWorkImageDetail = layoutPlayDrawWorkImageDetail;
    this.layoutTitleWorkImageDetail = layoutTitleWorkImageDetail;
    this.penViewWorkImageDetail = penViewWorkImageDetail;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public MyConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so nothing is attached and the root's XML
    // layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkImageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_play_draw_work_image_detail;
      LayoutPlayDraw layoutPlayDrawWorkImageDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayDrawWorkImageDetail == null) {
        break missingId;
      }

      id = R.id.layout_title_work_image_detail;
      LayoutTitleActivity layoutTitleWorkImageDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWorkImageDetail == null) {
        break missingId;
      }

      id = R.id.pen_view_work_image_detail;
      PenView penViewWorkImageDetail = ViewBindings.findChildViewById(rootView, id);
      if (penViewWorkImageDetail == null) {
        // Worked case: with the play-draw and title views present but pen_view_work_image_detail
        // absent, id holds that pen view ID at this break. The error names it, and scroll_layout
        // is never searched.
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollDrawView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Cast holds only for a MyConstraintLayout root; any other root type throws
      // ClassCastException.
      return new ActivityWorkImageDetailBinding((MyConstraintLayout) rootView,
          layoutPlayDrawWorkImageDetail, layoutTitleWorkImageDetail, penViewWorkImageDetail,
          scrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
