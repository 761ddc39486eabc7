/*
 * Resolves the icon, four text views and second image of the popup_calendar_tip layout into final
 * fields of one binding object. The inflate overloads create the view tree and pass its root to
 * bind, while bind alone can wrap a tree inflated elsewhere. bind checks each id in sequence, and
 * only a fully resolved set reaches the private constructor.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class PopupCalendarTipBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivPopupCalendarTip;

  public final TextView tvPopupCalendarTipCancel;

  public final TextView tvPopupCalendarTipLook;

  public final TextView tvPopupCalendarTipTime;

  public final TextView tvPopupCalendarTipTitle;

  /**
   * Declared as ImageView, so the view carrying write_content in the layout must be an ImageView
   * or a subclass.
   */
  public final ImageView writeContent;

  private PopupCalendarTipBinding(ConstraintLayout rootView, ImageView ivPopupCalendarTip,
      TextView tvPopupCalendarTipCancel, TextView tvPopupCalendarTipLook,
      TextView tvPopupCalendarTipTime, TextView tvPopupCalendarTipTitle, ImageView writeContent) {
    this.rootView = rootView;
    this.ivPopupCalendarTip = ivPopupCalendarTip;
    this.tvPopupCalendarTipCancel = tvPopupCalendarTipCancel;
    this.tvPopupCalendarTipLook = tvPopupCalendarTipLook;
    this.tvPopupCalendarTipTime = tvPopupCalendarTipTime;
    this.tvPopupCalendarTipTitle = tvPopupCalendarTipTitle;
    this.writeContent = writeContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopupCalendarTipBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  public static PopupCalendarTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately means the inflated root, not
    // the parent, is what bind receives.
    View root = inflater.inflate(R.layout.popup_calendar_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupCalendarTipBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_popup_calendar_tip;
      ImageView ivPopupCalendarTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupCalendarTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_calendar_tip_cancel;
      TextView tvPopupCalendarTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCalendarTipCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_calendar_tip_look;
      TextView tvPopupCalendarTipLook = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCalendarTipLook == null) {
        break missingId;
      }

      id = R.id.tv_popup_calendar_tip_time;
      TextView tvPopupCalendarTipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCalendarTipTime == null) {
        break missingId;
      }

      id = R.id.tv_popup_calendar_tip_title;
      TextView tvPopupCalendarTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCalendarTipTitle == null) {
        break missingId;
      }

      id = R.id.write_content;
      // findChildViewById casts to the declared type, so a layout view of a different class under
      // this id surfaces as ClassCastException at this assignment rather than as the missing-id
      // error.
      ImageView writeContent = ViewBindings.findChildViewById(rootView, id);
      if (writeContent == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast then requires the
      // layout's top element to be a ConstraintLayout.
      return new PopupCalendarTipBinding((ConstraintLayout) rootView, ivPopupCalendarTip,
          tvPopupCalendarTipCancel, tvPopupCalendarTipLook, tvPopupCalendarTipTime,
          tvPopupCalendarTipTitle, writeContent);
    }
    // Turns the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
