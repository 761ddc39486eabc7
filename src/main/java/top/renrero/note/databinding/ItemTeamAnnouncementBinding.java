/*
 * Wraps item_team_announcement, a ConstraintLayout row with two inner ConstraintLayouts (content
 * and right) and four TextViews for delete, top, content and name. inflate builds the tree and
 * passes it to bind. bind resolves the six children by id in a fixed order and takes the root
 * itself as clItemTeamAnnouncement. The first id not found stops the search and is named in a
 * NullPointerException, so no partly filled binding is returned.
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

public final class ItemTeamAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemAnnouncementContent;

  @NonNull
  public final ConstraintLayout clItemAnnouncementRight;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout clItemTeamAnnouncement;

  @NonNull
  public final TextView tvItemAnnouncementDelete;

  @NonNull
  public final TextView tvItemAnnouncementTop;

  @NonNull
  public final TextView tvTeamAnnouncementContent;

  @NonNull
  public final TextView tvTeamAnnouncementName;

  /**
   * Private, so instances come only from bind once all seven views are in hand.
   */
  private ItemTeamAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemAnnouncementContent,
      @NonNull ConstraintLayout clItemAnnouncementRight,
      @NonNull ConstraintLayout clItemTeamAnnouncement,
      @NonNull TextView tvItemAnnouncementDelete, @NonNull TextView tvItemAnnouncementTop,
      @NonNull TextView tvTeamAnnouncementContent, @NonNull TextView tvTeamAnnouncementName) {
    this.rootView = rootView;
    this.clItemAnnouncementContent = clItemAnnouncementContent;
    this.clItemAnnouncementRight = clItemAnnouncementRight;
    this.clItemTeamAnnouncement = clItemTeamAnnouncement;
    this.tvItemAnnouncementDelete = tvItemAnnouncementDelete;
    this.tvItemAnnouncementTop = tvItemAnnouncementTop;
    this.tvTeamAnnouncementContent = tvTeamAnnouncementContent;
    this.tvTeamAnnouncementName = tvTeamAnnouncementName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that container. Attaching waits for the
    // addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamAnnouncementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is content, right, the root cast, then delete, top, content text and name. A null
    // breaks out with id set to that step's id, so a missing tv_item_announcement_top is reported
    // even if the name view is also absent.
    missingId: {
      id = R.id.cl_item_announcement_content;
      ConstraintLayout clItemAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (clItemAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.cl_item_announcement_right;
      ConstraintLayout clItemAnnouncementRight = ViewBindings.findChildViewById(rootView, id);
      if (clItemAnnouncementRight == null) {
        break missingId;
      }

      // The cast sits after the two container lookups, so a root of another type throws
      // ClassCastException only once both are found.
      ConstraintLayout clItemTeamAnnouncement = (ConstraintLayout) rootView;

      id = R.id.tv_item_announcement_delete;
      TextView tvItemAnnouncementDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAnnouncementDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_announcement_top;
      TextView tvItemAnnouncementTop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAnnouncementTop == null) {
        break missingId;
      }

      id = R.id.tv_team_announcement_content;
      TextView tvTeamAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.tv_team_announcement_name;
      TextView tvTeamAnnouncementName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAnnouncementName == null) {
        break missingId;
      }

      return new ItemTeamAnnouncementBinding((ConstraintLayout) rootView,
          clItemAnnouncementContent, clItemAnnouncementRight, clItemTeamAnnouncement,
          tvItemAnnouncementDelete, tvItemAnnouncementTop, tvTeamAnnouncementContent,
          tvTeamAnnouncementName);
    }
    // Only reached by a break; getResourceName expands id into the resource name put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
