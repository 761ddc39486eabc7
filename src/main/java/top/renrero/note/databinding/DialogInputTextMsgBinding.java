/*
 * Binds the dialog_input_text_msg layout, exposing an EditText, a TextView and the root
 * ConstraintLayout, the last under the name clOutsideView. inflate creates the tree and passes its
 * root to bind. bind either returns a fully populated object or throws, so no field of an instance
 * is ever null. getRoot and clOutsideView refer to the same view.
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

public final class DialogInputTextMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOutsideView;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final TextView tvConfirm;

  private DialogInputTextMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOutsideView, @NonNull EditText etInputMessage,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clOutsideView = clOutsideView;
    this.etInputMessage = etInputMessage;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and free of container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // clOutsideView is the root itself, not a child, so it needs no lookup and can never be the
      // reported id. Only et_input_message or tv_confirm can appear in the message.
      ConstraintLayout clOutsideView = (ConstraintLayout) rootView;

      id = R.id.et_input_message;
      EditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogInputTextMsgBinding((ConstraintLayout) rootView, clOutsideView, etInputMessage,
          tvConfirm);
    }
    // getResourceName turns the int id into its package:type/entry form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
