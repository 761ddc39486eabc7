/*
 * Binds the activity_module_activation_code_get layout, whose root is a LinearLayout, to three
 * typed fields: an image, a title bar and a text view. inflate builds the tree, and bind checks
 * that each child exists before constructing the object. A layout edited without updating this
 * class therefore fails loudly on first use.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.FixedImageView;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityModuleActivationCodeGetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are assigned only by the private constructor, and bind calls it only after every
   * lookup returned non-null, so callers never need a null check.
   */
  @NonNull
  public final FixedImageView imgType;

  @NonNull
  public final LayoutTitleActivity layoutTitle;

  @NonNull
  public final TextView title;

  private ActivityModuleActivationCodeGetBinding(@NonNull LinearLayout rootView,
      @NonNull FixedImageView imgType, @NonNull LayoutTitleActivity layoutTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.layoutTitle = layoutTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleActivationCodeGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleActivationCodeGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_module_activation_code_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleActivationCodeGetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run imgType, then layout_title, then title. If layout_title and title were both
      // absent, the block is left at the layout_title check and the exception names that id.
      id = R.id.imgType;
      FixedImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityModuleActivationCodeGetBinding((LinearLayout) rootView, imgType,
          layoutTitle, title);
    }
    // getResourceName turns the int id into its full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
