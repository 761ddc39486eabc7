/*
 * Binds the activity_team_announcement layout. The inflate methods create the view tree and hand
 * it to bind, which finds six required children by ID and stores them, together with the root
 * ConstraintLayout, in final fields. A missing child stops bind at that point and raises an
 * exception that carries the child's resource name.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ActivityTeamAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTeamAnnouncement;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLayoutTitleBack;

  /**
   * The binding sets nothing on this list. Any adapter or layout manager has to be attached by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvTeamAnnouncement;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  private ActivityTeamAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTeamAnnouncement, @NonNull ImageView ivAdd,
      @NonNull ImageView ivLayoutTitleBack, @NonNull RecyclerView rvTeamAnnouncement,
      @NonNull TextView tvAdd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTeamAnnouncement = clTeamAnnouncement;
    this.ivAdd = ivAdd;
    this.ivLayoutTitleBack = ivLayoutTitleBack;
    this.rvTeamAnnouncement = rvTeamAnnouncement;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no LayoutParams from
   * a container.
   */
  @NonNull
  public static ActivityTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, which bind needs, and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_team_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, a layout without iv_add breaks out there with id
    // equal to R.id.iv_add, and iv_layout_title_back and the later IDs are not searched.
    missingId: {
      id = R.id.cl_team_announcement;
      ConstraintLayout clTeamAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (clTeamAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_layout_title_back;
      ImageView ivLayoutTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTitleBack == null) {
        break missingId;
      }

      id = R.id.rv_team_announcement;
      RecyclerView rvTeamAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout. Any other root class throws
      // ClassCastException here even if all six children were found.
      return new ActivityTeamAnnouncementBinding((ConstraintLayout) rootView, clTeamAnnouncement,
          ivAdd, ivLayoutTitleBack, rvTeamAnnouncement, tvAdd, tvTitle);
    }
    // Converts the numeric ID to its resource name so the exception message points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
