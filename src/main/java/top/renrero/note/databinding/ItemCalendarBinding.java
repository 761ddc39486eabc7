/*
 * Binds a calendar day cell: a ConstraintLayout root with Gregorian and traditional date texts, a
 * message count, two event icons with their texts and a background view. bind casts the root
 * first, then looks up eight views in order, stopping at the first id with no view and reporting
 * it by name. Unlike the other calendar holders, one public field, clItemCalendar, is not looked
 * up at all but is the root itself.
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

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the very same object as rootView, since bind passes the cast root for both, so
   * getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clItemCalendar;

  /**
   * The event icons and texts come in numbered pairs, event1 and event2, each looked up
   * separately, so both slots must exist in the layout even if only one is filled.
   */
  @NonNull
  public final CircleImageView ivItemCalendarEvent1;

  @NonNull
  public final CircleImageView ivItemCalendarEvent2;

  @NonNull
  public final TextView tvGregorian;

  @NonNull
  public final TextView tvItemCalendarEvent1;

  @NonNull
  public final TextView tvItemCalendarEvent2;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvTraditional;

  @NonNull
  public final View viewItemCalendarBg;

  private ItemCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCalendar, @NonNull CircleImageView ivItemCalendarEvent1,
      @NonNull CircleImageView ivItemCalendarEvent2, @NonNull TextView tvGregorian,
      @NonNull TextView tvItemCalendarEvent1, @NonNull TextView tvItemCalendarEvent2,
      @NonNull TextView tvMessageCount, @NonNull TextView tvTraditional,
      @NonNull View viewItemCalendarBg) {
    this.rootView = rootView;
    this.clItemCalendar = clItemCalendar;
    this.ivItemCalendarEvent1 = ivItemCalendarEvent1;
    this.ivItemCalendarEvent2 = ivItemCalendarEvent2;
    this.tvGregorian = tvGregorian;
    this.tvItemCalendarEvent1 = tvItemCalendarEvent1;
    this.tvItemCalendarEvent2 = tvItemCalendarEvent2;
    this.tvMessageCount = tvMessageCount;
    this.tvTraditional = tvTraditional;
    this.viewItemCalendarBg = viewItemCalendarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any missing-view check.
      ConstraintLayout clItemCalendar = (ConstraintLayout) rootView;

      // Lookups run in field order; with iv_item_calendar_event2 and tv_gregorian both absent, the
      // first break leaves id at iv_item_calendar_event2, and only that name appears in the
      // message.
      id = R.id.iv_item_calendar_event1;
      CircleImageView ivItemCalendarEvent1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCalendarEvent1 == null) {
        break missingId;
      }

      id = R.id.iv_item_calendar_event2;
      CircleImageView ivItemCalendarEvent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCalendarEvent2 == null) {
        break missingId;
      }

      id = R.id.tv_gregorian;
      TextView tvGregorian = ViewBindings.findChildViewById(rootView, id);
      if (tvGregorian == null) {
        break missingId;
      }

      id = R.id.tv_item_calendar_event1;
      TextView tvItemCalendarEvent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarEvent1 == null) {
        break missingId;
      }

      id = R.id.tv_item_calendar_event2;
      TextView tvItemCalendarEvent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarEvent2 == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_traditional;
      TextView tvTraditional = ViewBindings.findChildViewById(rootView, id);
      if (tvTraditional == null) {
        break missingId;
      }

      id = R.id.view_item_calendar_bg;
      View viewItemCalendarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewItemCalendarBg == null) {
        break missingId;
      }

      // rootView is cast again here although clItemCalendar already holds the cast value; both
      // arguments end up as the same object.
      return new ItemCalendarBinding((ConstraintLayout) rootView, clItemCalendar,
          ivItemCalendarEvent1, ivItemCalendarEvent2, tvGregorian, tvItemCalendarEvent1,
          tvItemCalendarEvent2, tvMessageCount, tvTraditional, viewItemCalendarBg);
    }
    // Reached only through a break, with id still equal to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
