/*
 * Gives typed access to the item_popup_calendar layout, whose ConstraintLayout root holds a
 * CircleImageView point and three text views for location, time and title. The inflate overloads
 * build the tree and call bind. bind looks up the four children by id in that order and either
 * constructs the holder or throws a NullPointerException that names the first id it could not
 * find.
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

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemPopupCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as CircleImageView, so the view under this id must be of that class.
   */
  @NonNull
  public final CircleImageView ivItemPopupCalendarPoint;

  @NonNull
  public final TextView tvItemPopupCalendarLocation;

  @NonNull
  public final TextView tvItemPopupCalendarTime;

  @NonNull
  public final TextView tvItemPopupCalendarTitle;

  private ItemPopupCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemPopupCalendarPoint,
      @NonNull TextView tvItemPopupCalendarLocation, @NonNull TextView tvItemPopupCalendarTime,
      @NonNull TextView tvItemPopupCalendarTitle) {
    this.rootView = rootView;
    this.ivItemPopupCalendarPoint = ivItemPopupCalendarPoint;
    this.tvItemPopupCalendarLocation = tvItemPopupCalendarLocation;
    this.tvItemPopupCalendarTime = tvItemPopupCalendarTime;
    this.tvItemPopupCalendarTitle = tvItemPopupCalendarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return is the item root, not the parent; the branch below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after the block. For example, with both time and title
    // absent, the message names tv_item_popup_calendar_time, since it is checked before the title.
    missingId: {
      id = R.id.iv_item_popup_calendar_point;
      CircleImageView ivItemPopupCalendarPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPopupCalendarPoint == null) {
        break missingId;
      }

      // id is reassigned ahead of each lookup so the failure message names this view if it is
      // missing.
      id = R.id.tv_item_popup_calendar_location;
      TextView tvItemPopupCalendarLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopupCalendarLocation == null) {
        break missingId;
      }

      id = R.id.tv_item_popup_calendar_time;
      TextView tvItemPopupCalendarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopupCalendarTime == null) {
        break missingId;
      }

      id = R.id.tv_item_popup_calendar_title;
      TextView tvItemPopupCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopupCalendarTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs a ConstraintLayout root.
      return new ItemPopupCalendarBinding((ConstraintLayout) rootView, ivItemPopupCalendarPoint,
          tvItemPopupCalendarLocation, tvItemPopupCalendarTime, tvItemPopupCalendarTitle);
    }
    // The id left from the failed lookup is turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
