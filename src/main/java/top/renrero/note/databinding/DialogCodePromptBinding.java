/*
 * Binds the dialog_code_prompt layout. inflate creates the tree, and bind checks for three
 * TextViews under its root and returns an object of final references. The root is exposed twice,
 * through getRoot and through dialogPromptLayout, and both refer to the same ConstraintLayout. Any
 * missing child stops binding with a NullPointerException naming its resource, so callers get
 * either a complete binding or none. The object keeps no other state, so its fields stay valid as
 * long as the inflated views do.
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

public final class DialogCodePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogPromptLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  private DialogCodePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogPromptLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.dialogPromptLayout = dialogPromptLayout;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root keeps only the layout attributes the layout
    // file gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attachToRoot true the inflater would return
    // parent instead of the layout root that bind expects. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_code_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodePromptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root doubles as this field, so the cast runs before any lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException, and no missing-id message is
      // produced.
      ConstraintLayout dialogPromptLayout = (ConstraintLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // If tv_cancel is found but tv_content is absent, id holds tv_content when the block is
      // left, so the message names tv_content and tv_sure is never searched.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogCodePromptBinding((ConstraintLayout) rootView, dialogPromptLayout, tvCancel,
          tvContent, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
