/*
 * Binds layout_title_calendar, a ConstraintLayout root with four ImageViews and one TextView, to
 * typed fields. inflate inflates without attaching, adds the root to parent when asked, and passes
 * it to bind. bind resolves the five children in field order (left, pen, right, search, title) and
 * only then calls the private constructor. If any id is not found it throws NullPointerException
 * naming that id, so a caller never receives an instance with a null field.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class LayoutTitleCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and set only in the constructor, so they keep pointing at the views of the
   * tree bind was given.
   */
  @NonNull
  public final ImageView ivTitleCalendarLeft;

  @NonNull
  public final ImageView ivTitleCalendarPen;

  @NonNull
  public final ImageView ivTitleCalendarRight;

  @NonNull
  public final ImageView ivTitleCalendarSearch;

  @NonNull
  public final TextView tvTitleCalendarTitle;

  /**
   * Private; bind is the only path that creates instances, after confirming that all five views
   * are present.
   */
  private LayoutTitleCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleCalendarLeft, @NonNull ImageView ivTitleCalendarPen,
      @NonNull ImageView ivTitleCalendarRight, @NonNull ImageView ivTitleCalendarSearch,
      @NonNull TextView tvTitleCalendarTitle) {
    this.rootView = rootView;
    this.ivTitleCalendarLeft = ivTitleCalendarLeft;
    this.ivTitleCalendarPen = ivTitleCalendarPen;
    this.ivTitleCalendarRight = ivTitleCalendarRight;
    this.ivTitleCalendarSearch = ivTitleCalendarSearch;
    this.tvTitleCalendarTitle = tvTitleCalendarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so the caller must attach it, and the root's own layout_
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static LayoutTitleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; attachment happens in the next step, so bind always
    // receives the layout's root.
    View root = inflater.inflate(R.layout.layout_title_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_title_calendar_pen is found but iv_title_calendar_right is not, the break
    // leaves id at that right id and the search and title lookups never run.
    missingId: {
      id = R.id.iv_title_calendar_left;
      ImageView ivTitleCalendarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCalendarLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_calendar_pen;
      ImageView ivTitleCalendarPen = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCalendarPen == null) {
        break missingId;
      }

      id = R.id.iv_title_calendar_right;
      ImageView ivTitleCalendarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCalendarRight == null) {
        break missingId;
      }

      id = R.id.iv_title_calendar_search;
      ImageView ivTitleCalendarSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCalendarSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_calendar_title;
      TextView tvTitleCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCalendarTitle == null) {
        break missingId;
      }

      return new LayoutTitleCalendarBinding((ConstraintLayout) rootView, ivTitleCalendarLeft,
          ivTitleCalendarPen, ivTitleCalendarRight, ivTitleCalendarSearch, tvTitleCalendarTitle);
    }
    // Uses the root's own Resources to turn the failing id into its name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
