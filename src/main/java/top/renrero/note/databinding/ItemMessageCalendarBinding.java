/*
 * Wraps the item_message_calendar layout so callers reach its eight child views as typed final
 * fields instead of looking each one up. Both inflate overloads end in bind, which checks every
 * required child in a fixed order and either builds the object or throws. The root is held
 * privately and handed out by getRoot, typed as the LinearLayout that bind casts it to. Nothing is
 * reassigned after construction, so a binding always points at the same views.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemMessageCalendarBinding implements ViewBinding {
  /**
   * Private; callers get the root through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemMessageCalendar;

  @NonNull
  public final ImageView ivItemMessageCalendarDescribe;

  @NonNull
  public final LinearLayout llDescribe;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvItemMessageCalendarDescribe;

  @NonNull
  public final TextView tvItemMessageCalendarPosition;

  @NonNull
  public final TextView tvItemMessageCalendarTheme;

  @NonNull
  public final TextView tvItemMessageCalendarTime;

  /**
   * Private, so bind is the only way to get an instance, and bind passes an argument here only
   * after it has checked that none is null.
   */
  private ItemMessageCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemMessageCalendar, @NonNull ImageView ivItemMessageCalendarDescribe,
      @NonNull LinearLayout llDescribe, @NonNull TextView tvBtn,
      @NonNull TextView tvItemMessageCalendarDescribe,
      @NonNull TextView tvItemMessageCalendarPosition,
      @NonNull TextView tvItemMessageCalendarTheme,
      @NonNull TextView tvItemMessageCalendarTime) {
    this.rootView = rootView;
    this.ivItemMessageCalendar = ivItemMessageCalendar;
    this.ivItemMessageCalendarDescribe = ivItemMessageCalendarDescribe;
    this.llDescribe = llDescribe;
    this.tvBtn = tvBtn;
    this.tvItemMessageCalendarDescribe = tvItemMessageCalendarDescribe;
    this.tvItemMessageCalendarPosition = tvItemMessageCalendarPosition;
    this.tvItemMessageCalendarTheme = tvItemMessageCalendarTheme;
    this.tvItemMessageCalendarTime = tvItemMessageCalendarTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without layout params
    // taken from a parent; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; passing parent
    // still lets it build matching layout params. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_message_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCalendarBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. With
      // several views absent, only the first in this order is reported: if both this view and
      // tv_btn are missing, the message names iv_item_message_calendar.
      id = R.id.iv_item_message_calendar;
      ImageView ivItemMessageCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageCalendar == null) {
        break missingId;
      }

      id = R.id.iv_item_message_calendar_describe;
      ImageView ivItemMessageCalendarDescribe = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageCalendarDescribe == null) {
        break missingId;
      }

      id = R.id.ll_describe;
      LinearLayout llDescribe = ViewBindings.findChildViewById(rootView, id);
      if (llDescribe == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_message_calendar_describe;
      TextView tvItemMessageCalendarDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageCalendarDescribe == null) {
        break missingId;
      }

      id = R.id.tv_item_message_calendar_position;
      TextView tvItemMessageCalendarPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageCalendarPosition == null) {
        break missingId;
      }

      id = R.id.tv_item_message_calendar_theme;
      TextView tvItemMessageCalendarTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageCalendarTheme == null) {
        break missingId;
      }

      id = R.id.tv_item_message_calendar_time;
      TextView tvItemMessageCalendarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageCalendarTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemMessageCalendarBinding((LinearLayout) rootView, ivItemMessageCalendar,
          ivItemMessageCalendarDescribe, llDescribe, tvBtn, tvItemMessageCalendarDescribe,
          tvItemMessageCalendarPosition, tvItemMessageCalendarTheme, tvItemMessageCalendarTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, for
    // example one ending in id/tv_btn when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning a half-filled object, so the @NonNull fields hold for
    // every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
