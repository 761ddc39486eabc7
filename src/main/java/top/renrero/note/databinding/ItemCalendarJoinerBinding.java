/*
 * Binds a joiner row made of a CircleImageView portrait and a name TextView inside a
 * ConstraintLayout root. It matches the detail joiner holder field for field and id for id, and
 * differs only in the layout it inflates. Code written against one will not accept the other
 * despite the same shape.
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

public final class ItemCalendarJoinerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivItemCalendarJoinerPortrait;

  @NonNull
  public final TextView tvItemCalendarJoinerName;

  private ItemCalendarJoinerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemCalendarJoinerPortrait,
      @NonNull TextView tvItemCalendarJoinerName) {
    this.rootView = rootView;
    this.ivItemCalendarJoinerPortrait = ivItemCalendarJoinerPortrait;
    this.tvItemCalendarJoinerName = tvItemCalendarJoinerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarJoinerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarJoinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_joiner, parent, false);
    if (attachToParent) {
      // parent is only nullable when attachToParent is false; with true and null this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarJoinerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The portrait is checked before the name, so a layout missing both reports
      // iv_item_calendar_joiner_portrait.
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

      return new ItemCalendarJoinerBinding((ConstraintLayout) rootView,
          ivItemCalendarJoinerPortrait, tvItemCalendarJoinerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
