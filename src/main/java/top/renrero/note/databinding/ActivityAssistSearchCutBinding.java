/*
 * Binds the activity_assist_search_cut layout, whose root must be a ConstraintLayout, to an image
 * view under R.id.img and a title view under R.id.layout_title_search_cut. Either inflate overload
 * ends in bind, which looks up both views in that order and throws naming the first ID it cannot
 * find. Otherwise bind builds the instance through the private constructor, so both fields are
 * non-null.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.FixedDrawAreaImageView;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityAssistSearchCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedDrawAreaImageView img;

  @NonNull
  public final LayoutTitleActivity layoutTitleSearchCut;

  private ActivityAssistSearchCutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedDrawAreaImageView img,
      @NonNull LayoutTitleActivity layoutTitleSearchCut) {
    this.rootView = rootView;
    this.img = img;
    this.layoutTitleSearchCut = layoutTitleSearchCut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistSearchCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistSearchCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not the parent. When attachToParent is true, the
    // root is added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_assist_search_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistSearchCutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img;
      FixedDrawAreaImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_title_search_cut;
      LayoutTitleActivity layoutTitleSearchCut = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSearchCut == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires a ConstraintLayout root.
      return new ActivityAssistSearchCutBinding((ConstraintLayout) rootView, img,
          layoutTitleSearchCut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
