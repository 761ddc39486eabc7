/*
 * Holds the views of the calendar tab: a CalendarView, an add button image and a calendar title
 * bar. inflate produces the tree and bind resolves the three children in field order, returning a
 * binding only when every lookup succeeds. The first absent view stops bind with a
 * NullPointerException carrying its resource name, so a built binding holds three non-null views.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.qualezo.note.widget.LayoutTitleCalendar;

import top.renrero.note.R;

/**
 * Holds the views of fragment_calendar (the calendar tab), each looked up once by ID.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to ConstraintLayout, and any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivAddCalendar;

  @NonNull
  public final LayoutTitleCalendar layoutTitleCalendar;

  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
          @NonNull CalendarView calendarView, @NonNull ImageView ivAddCalendar,
          @NonNull LayoutTitleCalendar layoutTitleCalendar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivAddCalendar = ivAddCalendar;
    this.layoutTitleCalendar = layoutTitleCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this step; the root is attached below on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Runs only when calendar_view was found; a missing image here reports iv_add_calendar even
      // if the title is also missing.
      id = R.id.iv_add_calendar;
      ImageView ivAddCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCalendar == null) {
        break missingId;
      }

      id = R.id.layout_title_calendar;
      LayoutTitleCalendar layoutTitleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCalendar == null) {
        break missingId;
      }

      return new FragmentCalendarBinding((ConstraintLayout) rootView, calendarView, ivAddCalendar,
          layoutTitleCalendar);
    }
    // getResourceName gives the full name of the ID stored last, which is the first view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
