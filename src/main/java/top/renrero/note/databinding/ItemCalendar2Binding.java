/*
 * Binds a calendar cell whose RelativeLayout root holds a RecyclerView for tasks, an inner
 * RelativeLayout and four TextViews for the day, its badge, the week and a current-day marker.
 * bind looks up all six by id in a fixed order and hands them to the private constructor, which is
 * the only place the fields are set, so a holder always has all six. Both inflate overloads feed
 * bind, and callers who already own the view tree can call bind directly.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemCalendar2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView calendarTask;

  @NonNull
  public final RelativeLayout llCalendar;

  @NonNull
  public final TextView tvCalendarCurrentDayIndicator;

  @NonNull
  public final TextView tvCalendarDay;

  @NonNull
  public final TextView tvCalendarDayBadge;

  @NonNull
  public final TextView tvCalendarWeek;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemCalendar2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView calendarTask, @NonNull RelativeLayout llCalendar,
      @NonNull TextView tvCalendarCurrentDayIndicator, @NonNull TextView tvCalendarDay,
      @NonNull TextView tvCalendarDayBadge, @NonNull TextView tvCalendarWeek) {
    this.rootView = rootView;
    this.calendarTask = calendarTask;
    this.llCalendar = llCalendar;
    this.tvCalendarCurrentDayIndicator = tvCalendarCurrentDayIndicator;
    this.tvCalendarDay = tvCalendarDay;
    this.tvCalendarDayBadge = tvCalendarDayBadge;
    this.tvCalendarWeek = tvCalendarWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar2, parent, false);
    if (attachToParent) {
      // Runs after inflation, so an item added here has already been given layout params from
      // parent during inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendar2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarTask;
      RecyclerView calendarTask = ViewBindings.findChildViewById(rootView, id);
      if (calendarTask == null) {
        break missingId;
      }

      // llCalendar is looked up by id, while the root reaches the holder through the cast below; a
      // layout with no view of this id fails here even though its root is also a RelativeLayout.
      id = R.id.ll_calendar;
      RelativeLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.tv_calendar_current_day_indicator;
      TextView tvCalendarCurrentDayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarCurrentDayIndicator == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day;
      TextView tvCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDay == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day_badge;
      TextView tvCalendarDayBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDayBadge == null) {
        break missingId;
      }

      id = R.id.tv_calendar_week;
      TextView tvCalendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarWeek == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all six lookups, so a root of the wrong type
      // surfaces only once every view is present.
      return new ItemCalendar2Binding((RelativeLayout) rootView, calendarTask, llCalendar,
          tvCalendarCurrentDayIndicator, tvCalendarDay, tvCalendarDayBadge, tvCalendarWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
