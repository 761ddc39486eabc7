/*
 * Connects the dialog_upload_offline_data_dialog layout to an ImageView, a ProgressBar and three
 * TextViews. The inflate overloads build the tree from the layout resource and funnel into bind,
 * which resolves each child by ID and only then calls the private constructor. bind either yields
 * an instance with all five child fields set or throws NullPointerException naming the first
 * absent ID, so callers never see a half-filled binding.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class DialogUploadOfflineDataDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommonDialogClose;

  @NonNull
  public final ProgressBar pbCommonDialogProgress;

  @NonNull
  public final TextView tvCommonDialogProgressTip;

  @NonNull
  public final TextView tvCommonDialogSectitle;

  @NonNull
  public final TextView tvCommonDialogTitle;

  private DialogUploadOfflineDataDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommonDialogClose, @NonNull ProgressBar pbCommonDialogProgress,
      @NonNull TextView tvCommonDialogProgressTip, @NonNull TextView tvCommonDialogSectitle,
      @NonNull TextView tvCommonDialogTitle) {
    this.rootView = rootView;
    this.ivCommonDialogClose = ivCommonDialogClose;
    this.pbCommonDialogProgress = pbCommonDialogProgress;
    this.tvCommonDialogProgressTip = tvCommonDialogProgressTip;
    this.tvCommonDialogSectitle = tvCommonDialogSectitle;
    this.tvCommonDialogTitle = tvCommonDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadOfflineDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadOfflineDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens in one place: the addView call.
    // That call requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_offline_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadOfflineDataDialogBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order: iv_common_dialog_close, pb_common_dialog_progress,
    // tv_common_dialog_progress_tip, tv_common_dialog_sectitle, tv_common_dialog_title. If the
    // progress bar and a title are both missing, only the progress bar's ID is reported.
    int id;
    missingId: {
      id = R.id.iv_common_dialog_close;
      // findChildViewById returns a generic type, so a view with this ID but a different class
      // fails with ClassCastException on this assignment, not at the null check.
      ImageView ivCommonDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonDialogClose == null) {
        break missingId;
      }

      id = R.id.pb_common_dialog_progress;
      ProgressBar pbCommonDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbCommonDialogProgress == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_progress_tip;
      TextView tvCommonDialogProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogProgressTip == null) {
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

      return new DialogUploadOfflineDataDialogBinding((RelativeLayout) rootView, ivCommonDialogClose,
          pbCommonDialogProgress, tvCommonDialogProgressTip, tvCommonDialogSectitle,
          tvCommonDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
