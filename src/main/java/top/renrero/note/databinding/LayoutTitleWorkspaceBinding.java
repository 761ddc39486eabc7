/*
 * Binds the layout_title_workspace layout: a back ImageView, a CheckableTextView named operate and
 * a title TextView, under a ConstraintLayout root. inflate creates the tree and delegates to bind.
 * bind checks each required child in a fixed order and throws on the first one absent, so a
 * returned binding always has all three fields set.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;

import top.renrero.note.R;

public final class LayoutTitleWorkspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayoutTitleWithIconBack;

  @NonNull
  public final CheckableTextView operate;

  @NonNull
  public final TextView tvTitleFragment;

  private LayoutTitleWorkspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLayoutTitleWithIconBack, @NonNull CheckableTextView operate,
      @NonNull TextView tvTitleFragment) {
    this.rootView = rootView;
    this.ivLayoutTitleWithIconBack = ivLayoutTitleWithIconBack;
    this.operate = operate;
    this.tvTitleFragment = tvTitleFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Only the explicit addView does, so with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_title_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleWorkspaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // This id constant is also used by LayoutTitleWithIconBinding. There is no clash, because
      // each lookup searches only within the rootView passed to bind.
      id = R.id.iv_layout_title_with_icon_back;
      ImageView ivLayoutTitleWithIconBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTitleWithIconBack == null) {
        break missingId;
      }

      id = R.id.operate;
      // findChildViewById is generic, and its result type follows the local variable. A view with
      // this id that is not a CheckableTextView therefore throws ClassCastException here.
      CheckableTextView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.tv_title_fragment;
      TextView tvTitleFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFragment == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all child checks, so a missing child is reported
      // before a wrong root type.
      return new LayoutTitleWorkspaceBinding((ConstraintLayout) rootView,
          ivLayoutTitleWithIconBack, operate, tvTitleFragment);
    }
    // Reports the id captured at the break as a resource name. This uses NullPointerException
    // instead of returning null, so callers never see a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
