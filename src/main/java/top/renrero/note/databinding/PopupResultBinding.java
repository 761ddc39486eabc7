/*
 * Binds the popup_result layout: a root ConstraintLayout holding one TextView, tvPopupResultTip.
 * inflate builds the tree and passes it to bind, which checks that TextView before creating the
 * binding.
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

public final class PopupResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopupResultTip;

  private PopupResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopupResultTip) {
    this.rootView = rootView;
    this.tvPopupResultTip = tvPopupResultTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the root, not the parent, is returned. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // With a single lookup, a break here always means tv_popup_result_tip is absent.
    missingId: {
      id = R.id.tv_popup_result_tip;
      TextView tvPopupResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupResultTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new PopupResultBinding((ConstraintLayout) rootView, tvPopupResultTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
