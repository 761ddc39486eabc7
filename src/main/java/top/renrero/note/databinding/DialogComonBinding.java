/*
 * Binds the dialog_comon layout, whose RelativeLayout root must contain four TextViews. inflate
 * produces the tree and forwards its root to bind. bind looks the children up one by one in a
 * fixed order and stores them in public final fields. The object keeps no state beyond those
 * references. Callers read the fields and call getRoot to get the view to place on screen.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class DialogComonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommonDialogSectitle;

  @NonNull
  public final TextView tvCommonDialogTitle;

  @NonNull
  public final TextView tvOk;

  private DialogComonBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCommonDialogSectitle, @NonNull TextView tvCommonDialogTitle,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommonDialogSectitle = tvCommonDialogSectitle;
    this.tvCommonDialogTitle = tvCommonDialogTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind casts. When
    // attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_comon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookup order decides which id is reported. For example, if both tv_common_dialog_title and
    // tv_ok are absent, id still holds tv_common_dialog_title when the block is left, so that name
    // appears in the message.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_sectitle;
      TextView tvCommonDialogSectitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogSectitle == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_title;
      TextView tvCommonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This is reached only after
      // all four lookups succeed.
      return new DialogComonBinding((RelativeLayout) rootView, tvCancel, tvCommonDialogSectitle,
          tvCommonDialogTitle, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
