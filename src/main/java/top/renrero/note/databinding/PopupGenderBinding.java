/*
 * Wraps the popup_gender layout, a nested ConstraintLayout plus three text views, so callers reach
 * them through final fields instead of repeated id lookups. inflate builds the tree and hands it
 * to bind. bind finds the four children in order and throws a NullPointerException naming the
 * first one absent.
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

import top.renrero.note.R;

public final class PopupGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested layout found by R.id.cl under the root; it is a separate view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupGenderCancel;

  @NonNull
  public final TextView tvPopupGenderMan;

  @NonNull
  public final TextView tvPopupGenderWoman;

  private PopupGenderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupGenderCancel, @NonNull TextView tvPopupGenderMan,
      @NonNull TextView tvPopupGenderWoman) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupGenderCancel = tvPopupGenderCancel;
    this.tvPopupGenderMan = tvPopupGenderMan;
    this.tvPopupGenderWoman = tvPopupGenderWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the popup's own root, which bind needs for its
    // cast; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.popup_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups start with cl, so a tree lacking cl fails on it before any text view is checked.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_gender_cancel;
      TextView tvPopupGenderCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupGenderCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_gender_man;
      TextView tvPopupGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupGenderMan == null) {
        break missingId;
      }

      id = R.id.tv_popup_gender_woman;
      TextView tvPopupGenderWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupGenderWoman == null) {
        break missingId;
      }

      // Only reached with all four children non-null; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PopupGenderBinding((ConstraintLayout) rootView, cl, tvPopupGenderCancel,
          tvPopupGenderMan, tvPopupGenderWoman);
    }
    // id still holds the value of the failed lookup, which getResourceName turns into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
