/*
 * Wraps the about-us screen's inflated view tree and holds typed references to its logo image,
 * title bar and version text. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing tree to bind. Both paths end in bind, which looks up each required
 * child by id and builds the instance only if every one is present.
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

import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.ShapedImageView;

import top.renrero.note.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedImageView ivAboutUsLogo;

  @NonNull
  public final LayoutTitleActivity layoutTitleAboutUs;

  @NonNull
  public final TextView tvAboutUsVersion;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView ivAboutUsLogo, @NonNull LayoutTitleActivity layoutTitleAboutUs,
      @NonNull TextView tvAboutUsVersion) {
    this.rootView = rootView;
    this.ivAboutUsLogo = ivAboutUsLogo;
    this.layoutTitleAboutUs = layoutTitleAboutUs;
    this.tvAboutUsVersion = tvAboutUsVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so after a break it names the first missing child.
    // For example, with the logo present but the title bar absent, the version text is never
    // searched and the message names layout_title_about_us.
    missingId: {
      id = R.id.iv_about_us_logo;
      ShapedImageView ivAboutUsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsLogo == null) {
        break missingId;
      }

      id = R.id.layout_title_about_us;
      LayoutTitleActivity layoutTitleAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_about_us_version;
      TextView tvAboutUsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivAboutUsLogo,
          layoutTitleAboutUs, tvAboutUsVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
