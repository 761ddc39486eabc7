/*
 * Binds item_calendar_task_item, whose root is a CardView holding three TextViews: date,
 * indicatorColor and name. inflate creates the tree and passes it to bind. bind looks up each
 * child in a fixed order, stops at the first missing one and names its ID in a
 * NullPointerException, so a returned binding has every field set.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemCalendarTaskItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView indicatorColor;

  /**
   * The root view again, cast in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final TextView name;

  private ItemCalendarTaskItemBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull TextView indicatorColor, @NonNull CardView item, @NonNull TextView name) {
    this.rootView = rootView;
    this.date = date;
    this.indicatorColor = indicatorColor;
    this.item = item;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below handles attachToParent, not the inflater, so parent must be non-null when
    // the flag is true.
    View root = inflater.inflate(R.layout.item_calendar_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, then indicatorColor, then name. If both date and name are absent, only
    // date is reported, because the block exits at the first failure.
    missingId: {
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }
      TextView indicatorColor = ViewBindings.findChildViewById(rootView, R.id.indicatorColor);
      if (indicatorColor == null) {
        id = R.id.indicatorColor;
        break missingId;
      }
      // The root view itself is taken by a cast rather than a search. The cast comes after the
      // first two lookups, so a missing date or indicatorColor is reported before a wrong root
      // type can raise ClassCastException.
      CardView item = (CardView) rootView;

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      return new ItemCalendarTaskItemBinding((CardView) rootView, date, indicatorColor, item, name);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
