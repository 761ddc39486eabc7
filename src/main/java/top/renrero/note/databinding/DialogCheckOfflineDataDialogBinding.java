/*
 * Binds the dialog_check_offline_data_dialog layout: a RelativeLayout root with a close ImageView,
 * a ProgressBar, and title, second-title and progress-tip text views. inflate creates the tree and
 * hands the root to bind. bind looks up the five children by ID in a fixed order and returns them
 * with the root, or throws naming the first missing ID. The fields are final, so a binding always
 * refers to the views of the one inflation it came from.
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

@SuppressWarnings("UnusedDeclaration")
public final class DialogCheckOfflineDataDialogBinding implements ViewBinding {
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

  private DialogCheckOfflineDataDialogBinding(@NonNull RelativeLayout rootView,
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
  public static DialogCheckOfflineDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckOfflineDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout params come from that parent. With
    // the one-argument inflate the parent is null, so none are built from it.
    View root = inflater.inflate(R.layout.dialog_check_offline_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckOfflineDataDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run close button, progress bar, progress tip, second title, then title; the first
    // absent one stops the chain.
    missingId: {
      id = R.id.iv_common_dialog_close;
      ImageView ivCommonDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonDialogClose == null) {
        break missingId;
      }

      // pb_common_dialog_progress must be a ProgressBar or a subclass; any other view type with
      // that ID fails at this assignment.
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

      // Reached only after all five lookups found their views.
      return new DialogCheckOfflineDataDialogBinding((RelativeLayout) rootView, ivCommonDialogClose,
          pbCommonDialogProgress, tvCommonDialogProgressTip, tvCommonDialogSectitle,
          tvCommonDialogTitle);
    }
    // The message is the fixed prefix plus the full resource name of id, the lookup that broke the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
