/*
 * Wraps the item_calendar_task layout and exposes its one RecyclerView child, so callers need no
 * lookups by ID. A caller gets an instance from inflate, which builds the view tree and hands it
 * to bind, or calls bind directly on a view that already holds this layout. bind checks that the
 * child exists, then fixes both references for the binding's lifetime.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemCalendarTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calendarItemTask;

  private ItemCalendarTaskBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calendarItemTask) {
    this.rootView = rootView;
    this.calendarItemTask = calendarItemTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are resolved against it. Attaching stays off
    // here and is done by hand below, so attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_calendar_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarTaskBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the labeled block lets it jump past the constructor with the missing ID
    // in hand, so the error path below is written once.
    missingId: {
      RecyclerView calendarItemTask = ViewBindings.findChildViewById(rootView, R.id.calendarItemTask);
      if (calendarItemTask == null) {
        id = R.id.calendarItemTask;
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCalendarTaskBinding((LinearLayout) rootView, calendarItemTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
