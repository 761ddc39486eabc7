/*
 * Holds the views of one joiner row for a calendar detail screen: a round portrait image and a
 * name text under a ConstraintLayout root. The layout is inflated, then bind finds the portrait
 * and the name by id, in that order, and stores them. A row missing either view raises a
 * NullPointerException naming it instead of returning a partial holder.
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

public final class ItemCalendarDetailJoinerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivItemCalendarJoinerPortrait;

  @NonNull
  public final TextView tvItemCalendarJoinerName;

  private ItemCalendarDetailJoinerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemCalendarJoinerPortrait,
      @NonNull TextView tvItemCalendarJoinerName) {
    this.rootView = rootView;
    this.ivItemCalendarJoinerPortrait = ivItemCalendarJoinerPortrait;
    this.tvItemCalendarJoinerName = tvItemCalendarJoinerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout bind received, the view to add to a parent or list.
    return rootView;
  }

  @NonNull
  public static ItemCalendarDetailJoinerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDetailJoinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the detail joiner layout, which is the one thing setting this holder apart from the
    // calendar joiner holder with identical fields.
    View root = inflater.inflate(R.layout.item_calendar_detail_joiner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDetailJoinerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_calendar_joiner_portrait;
      CircleImageView ivItemCalendarJoinerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCalendarJoinerPortrait == null) {
        break missingId;
      }

      id = R.id.tv_item_calendar_joiner_name;
      TextView tvItemCalendarJoinerName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarJoinerName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after both lookups pass; any other root
      // type throws ClassCastException.
      return new ItemCalendarDetailJoinerBinding((ConstraintLayout) rootView,
          ivItemCalendarJoinerPortrait, tvItemCalendarJoinerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
