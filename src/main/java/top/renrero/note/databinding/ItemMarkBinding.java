/*
 * Inflates or wraps the mark item layout and keeps typed references to its circular picture, two
 * image views and page text view. The inflate overloads create the view tree and pass it to bind.
 * bind checks the four ids in turn and builds the holder only when each one is present. Otherwise
 * it throws with the resource name of the first missing id.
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

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivItemMarkPic;

  @NonNull
  public final ImageView ivItemMarkSelect;

  @NonNull
  public final ImageView ivItemMarkSubmit;

  @NonNull
  public final TextView tvItemMarkPage;

  /**
   * Private, so instances come only from bind, which has already confirmed all four children
   * exist.
   */
  private ItemMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemMarkPic, @NonNull ImageView ivItemMarkSelect,
      @NonNull ImageView ivItemMarkSubmit, @NonNull TextView tvItemMarkPage) {
    this.rootView = rootView;
    this.ivItemMarkPic = ivItemMarkPic;
    this.ivItemMarkSelect = ivItemMarkSelect;
    this.ivItemMarkSubmit = ivItemMarkSubmit;
    this.tvItemMarkPage = tvItemMarkPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order decides which id is reported. If iv_item_mark_submit is missing, pic and select are
    // already found, tv_item_mark_page is never looked up, and the message names
    // iv_item_mark_submit.
    missingId: {
      id = R.id.iv_item_mark_pic;
      CircleImageView ivItemMarkPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMarkPic == null) {
        break missingId;
      }

      id = R.id.iv_item_mark_select;
      ImageView ivItemMarkSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMarkSelect == null) {
        break missingId;
      }

      id = R.id.iv_item_mark_submit;
      ImageView ivItemMarkSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMarkSubmit == null) {
        break missingId;
      }

      id = R.id.tv_item_mark_page;
      TextView tvItemMarkPage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMarkPage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must also be a
      // ConstraintLayout or this cast throws.
      return new ItemMarkBinding((ConstraintLayout) rootView, ivItemMarkPic, ivItemMarkSelect,
          ivItemMarkSubmit, tvItemMarkPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
