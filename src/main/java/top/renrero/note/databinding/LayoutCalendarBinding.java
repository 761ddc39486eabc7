/*
 * Binds the layout_calendar layout, whose ConstraintLayout root holds one RecyclerView. inflate
 * builds the tree, attaches it to the parent only when asked, and delegates to bind. bind confirms
 * the RecyclerView exists and returns the holder, or throws NullPointerException with the missing
 * id's resource name.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLayoutCalendar;

  private LayoutCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutCalendar) {
    this.rootView = rootView;
    this.rvLayoutCalendar = rvLayoutCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root while
    // still taking layout params from the parent.
    View root = inflater.inflate(R.layout.layout_calendar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_layout_calendar;
      RecyclerView rvLayoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutCalendar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type raises ClassCastException
      // once the RecyclerView has been found.
      return new LayoutCalendarBinding((ConstraintLayout) rootView, rvLayoutCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
