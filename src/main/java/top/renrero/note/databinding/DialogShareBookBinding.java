/*
 * Connects the dialog_share_book layout to a RecyclerView and three TextViews. inflate builds the
 * view tree and passes its root to bind, which looks up the four children by ID in a fixed order
 * and hands them to the private constructor. An instance exists only if every lookup succeeds, so
 * its fields are never null.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class DialogShareBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvShareBookBooklist;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommonDialogTitle;

  @NonNull
  public final TextView tvOk;

  private DialogShareBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvShareBookBooklist, @NonNull TextView tvCancel,
      @NonNull TextView tvCommonDialogTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.rvShareBookBooklist = rvShareBookBooklist;
    this.tvCancel = tvCancel;
    this.tvCommonDialogTitle = tvCommonDialogTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. With a non-null parent, the root only takes
    // that parent's layout params, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.dialog_share_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBookBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. The first null result breaks out with id still set to
    // that ID, and the lookups after it are skipped.
    int id;
    missingId: {
      id = R.id.rv_share_book_booklist;
      RecyclerView rvShareBookBooklist = ViewBindings.findChildViewById(rootView, id);
      if (rvShareBookBooklist == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The root is cast only here, after all four children were found, so a root that is not a
      // RelativeLayout but has every ID present ends in ClassCastException.
      return new DialogShareBookBinding((RelativeLayout) rootView, rvShareBookBooklist, tvCancel,
          tvCommonDialogTitle, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
