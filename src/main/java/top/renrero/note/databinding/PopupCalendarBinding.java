/*
 * Collects typed references to the six views of the popup_calendar layout behind one object whose
 * getRoot returns the layout root. Callers either inflate a fresh copy, optionally attaching it to
 * a parent, or hand an existing view to bind. In both cases bind searches the root's children for
 * each id in a fixed order and stops at the first absent one, turning it into an exception that
 * names the resource.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class PopupCalendarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A separate container found by id under the root, not the root itself, even though both are
   * ConstraintLayouts.
   */
  public final ConstraintLayout clPopupCalendar;

  public final ImageView ivPopupCalendarDown;

  public final ImageView ivPopupCalendarUp;

  public final LinearLayout llCalendar;

  public final ScrollView svPopupCalendar;

  public final TextView tvPopupCalendarAdd;

  private PopupCalendarBinding(ConstraintLayout rootView, ConstraintLayout clPopupCalendar,
      ImageView ivPopupCalendarDown, ImageView ivPopupCalendarUp, LinearLayout llCalendar,
      ScrollView svPopupCalendar, TextView tvPopupCalendarAdd) {
    this.rootView = rootView;
    this.clPopupCalendar = clPopupCalendar;
    this.ivPopupCalendarDown = ivPopupCalendarDown;
    this.ivPopupCalendarUp = ivPopupCalendarUp;
    this.llCalendar = llCalendar;
    this.svPopupCalendar = svPopupCalendar;
    this.tvPopupCalendarAdd = tvPopupCalendarAdd;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopupCalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent after inflation instead of by the inflater, so root stays the
    // popup's own top view and bind can search beneath it.
    View root = inflater.inflate(R.layout.popup_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupCalendarBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are missing: if both ll_calendar and
    // sv_popup_calendar are absent, the message names ll_calendar because the block exits on the
    // first null.
    missingId: {
      id = R.id.cl_popup_calendar;
      ConstraintLayout clPopupCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clPopupCalendar == null) {
        break missingId;
      }

      id = R.id.iv_popup_calendar_down;
      ImageView ivPopupCalendarDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupCalendarDown == null) {
        break missingId;
      }

      id = R.id.iv_popup_calendar_up;
      ImageView ivPopupCalendarUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupCalendarUp == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.sv_popup_calendar;
      ScrollView svPopupCalendar = ViewBindings.findChildViewById(rootView, id);
      if (svPopupCalendar == null) {
        break missingId;
      }

      id = R.id.tv_popup_calendar_add;
      TextView tvPopupCalendarAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCalendarAdd == null) {
        break missingId;
      }

      return new PopupCalendarBinding((ConstraintLayout) rootView, clPopupCalendar,
          ivPopupCalendarDown, ivPopupCalendarUp, llCalendar, svPopupCalendar, tvPopupCalendarAdd);
    }
    // getResourceName throws Resources.NotFoundException when id is not a defined resource, so the
    // NullPointerException below is raised only for ids the resource table knows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
