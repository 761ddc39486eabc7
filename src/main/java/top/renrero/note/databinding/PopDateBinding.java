/*
 * Connects the pop_date layout, whose root is a ConstraintLayout, to a DateTimePicker and two
 * TextViews. inflate expands it without attaching, optionally adds it to a parent, and calls bind.
 * bind finds each view by ID in field order and throws at the first one absent, so a returned
 * instance holds all three.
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

import com.loper7.date_time_picker.DateTimePicker;

import top.renrero.note.R;

public final class PopDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker picker;

  @NonNull
  public final TextView tvPopupDateCancel;

  @NonNull
  public final TextView tvPopupDateSure;

  /**
   * Private, so bind is the only way in, and it passes only views it has found.
   */
  private PopDateBinding(@NonNull ConstraintLayout rootView, @NonNull DateTimePicker picker,
      @NonNull TextView tvPopupDateCancel, @NonNull TextView tvPopupDateSure) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvPopupDateCancel = tvPopupDateCancel;
    this.tvPopupDateSure = tvPopupDateSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the returned view is the layout root and not the parent. If attachToParent
    // is true, addView attaches it, throwing if parent is null.
    View root = inflater.inflate(R.layout.pop_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is picker, then tv_popup_date_cancel, then tv_popup_date_sure; id always holds the ID of
   * the lookup in progress.
   */
  @NonNull
  public static PopDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.picker;
      DateTimePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_popup_date_cancel;
      TextView tvPopupDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDateCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_date_sure;
      TextView tvPopupDateSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDateSure == null) {
        break missingId;
      }

      return new PopDateBinding((ConstraintLayout) rootView, picker, tvPopupDateCancel,
          tvPopupDateSure);
    }
    // Example: picker found and tv_popup_date_sure missing means the second lookup succeeded and
    // id is R.id.tv_popup_date_sure; getResourceName turns it into the readable name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
