/*
 * Connects the pop_ban_xue_buy layout, whose root is a ConstraintLayout, to eight typed views,
 * including a CheckBox and a Button. inflate expands the layout detached, adds it to a parent on
 * request, then calls bind. bind finds each view by ID in field order and throws on the first one
 * absent. The instance then only holds final references and returns the root through getRoot.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.ShapedImageView;

import top.renrero.note.R;

public final class PopBanXueBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView ctv;

  @NonNull
  public final ShapedImageView iv;

  @NonNull
  public final TextView price;

  @NonNull
  public final CheckBox purchase;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private, so only bind creates instances; bind passes views it has already found, so no field
   * is null.
   */
  private PopBanXueBuyBinding(@NonNull ConstraintLayout rootView, @NonNull CheckableTextView ctv,
      @NonNull ShapedImageView iv, @NonNull TextView price, @NonNull CheckBox purchase,
      @NonNull Button submit, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.ctv = ctv;
    this.iv = iv;
    this.price = price;
    this.purchase = purchase;
    this.submit = submit;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBanXueBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBanXueBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the returned view is the layout root that bind
    // expects. When attachToParent is true, addView attaches it, and throws if parent is null.
    View root = inflater.inflate(R.layout.pop_ban_xue_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ctv, iv, price, purchase, submit, tv1, tv2, tv3; id changes before each lookup
   * so the break leaves it on the failing one. The final cast throws ClassCastException if the
   * root is not a ConstraintLayout.
   */
  @NonNull
  public static PopBanXueBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctv;
      CheckableTextView ctv = ViewBindings.findChildViewById(rootView, id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purchase;
      CheckBox purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new PopBanXueBuyBinding((ConstraintLayout) rootView, ctv, iv, price, purchase, submit,
          tv1, tv2, tv3);
    }
    // Example: if the first five are found and tv1 is not, id is R.id.tv1, its resource name ends
    // the message, and tv2 and tv3 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
