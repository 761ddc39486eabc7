/*
 * Wraps the popup_edit_name layout, exposing its text field and three text views as final fields
 * that are found once by id. The inflate methods build the tree and pass it to bind. bind looks up
 * the four children in a fixed order and throws on the first missing one, so an instance exists
 * only after all four are found.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class PopupEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPopupEditName;

  @NonNull
  public final TextView tvPopupEditNameCancel;

  @NonNull
  public final TextView tvPopupEditNameEditName1;

  @NonNull
  public final TextView tvPopupEditNameSure;

  private PopupEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPopupEditName, @NonNull TextView tvPopupEditNameCancel,
      @NonNull TextView tvPopupEditNameEditName1, @NonNull TextView tvPopupEditNameSure) {
    this.rootView = rootView;
    this.etPopupEditName = etPopupEditName;
    this.tvPopupEditNameCancel = tvPopupEditNameCancel;
    this.tvPopupEditNameEditName1 = tvPopupEditNameEditName1;
    this.tvPopupEditNameSure = tvPopupEditNameSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself; parent, if given, only provides layout
    // parameters, and attaching is done by addView so bind sees the layout root.
    View root = inflater.inflate(R.layout.popup_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if tv_popup_edit_name_cancel is missing, id still holds that id at the break, the
    // edit_name1 and sure lookups are skipped, and the message names tv_popup_edit_name_cancel.
    missingId: {
      id = R.id.et_popup_edit_name;
      EditText etPopupEditName = ViewBindings.findChildViewById(rootView, id);
      if (etPopupEditName == null) {
        break missingId;
      }

      id = R.id.tv_popup_edit_name_cancel;
      TextView tvPopupEditNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupEditNameCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_edit_name_edit_name1;
      TextView tvPopupEditNameEditName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupEditNameEditName1 == null) {
        break missingId;
      }

      id = R.id.tv_popup_edit_name_sure;
      TextView tvPopupEditNameSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupEditNameSure == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout; the cast runs only after all
      // four children were found.
      return new PopupEditNameBinding((ConstraintLayout) rootView, etPopupEditName,
          tvPopupEditNameCancel, tvPopupEditNameEditName1, tvPopupEditNameSure);
    }
    // getResourceName converts the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
