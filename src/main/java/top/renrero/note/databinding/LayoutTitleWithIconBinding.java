/*
 * Binds the layout_title_with_icon layout: a back ImageView, a save ImageView and a title TextView
 * under a ConstraintLayout root. The inflate overloads inflate the resource and hand the root to
 * bind. bind looks up the three children in order, then builds the binding through the private
 * constructor. A caller keeps the instance and reads the public fields directly.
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

import top.renrero.note.R;

public final class LayoutTitleWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayoutTitleWithIconBack;

  @NonNull
  public final ImageView ivSaveWithIcon;

  @NonNull
  public final TextView tvTitleWithIcon;

  private LayoutTitleWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLayoutTitleWithIconBack, @NonNull ImageView ivSaveWithIcon,
      @NonNull TextView tvTitleWithIcon) {
    this.rootView = rootView;
    this.ivLayoutTitleWithIconBack = ivLayoutTitleWithIconBack;
    this.ivSaveWithIcon = ivSaveWithIcon;
    this.tvTitleWithIcon = tvTitleWithIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the attach happens separately through addView. The
    // parent still supplies layout params, which is why it is passed even when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.layout_title_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleWithIconBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves the id of the view that failed.
      // The code after the block depends on this to name it.
      id = R.id.iv_layout_title_with_icon_back;
      ImageView ivLayoutTitleWithIconBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutTitleWithIconBack == null) {
        break missingId;
      }

      id = R.id.iv_save_with_icon;
      ImageView ivSaveWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveWithIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_with_icon;
      TextView tvTitleWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWithIcon == null) {
        break missingId;
      }

      // This return is the only way out of the block without an exception. It runs only when all
      // three children were found.
      return new LayoutTitleWithIconBinding((ConstraintLayout) rootView,
          ivLayoutTitleWithIconBack, ivSaveWithIcon, tvTitleWithIcon);
    }
    // With the save icon missing, for example, id still equals R.id.iv_save_with_icon, so the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
