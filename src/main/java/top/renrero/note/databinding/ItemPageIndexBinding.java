/*
 * Gives typed access to the item_page_index layout: an indicator image, a number text view and the
 * LinearLayout root. The inflate overloads create the tree and defer to bind, which looks up the
 * two children by id and throws on the first absent one. The container field is not looked up at
 * all; it is the root itself, so it can never be missing.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemPageIndexBinding implements ViewBinding {
  /**
   * The same object as llPageIndexContainer, since bind fills both from the one root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPageIndexIndicator;

  @NonNull
  public final LinearLayout llPageIndexContainer;

  @NonNull
  public final TextView tvPageIndexNum;

  private ItemPageIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPageIndexIndicator, @NonNull LinearLayout llPageIndexContainer,
      @NonNull TextView tvPageIndexNum) {
    this.rootView = rootView;
    this.ivPageIndexIndicator = ivPageIndexIndicator;
    this.llPageIndexContainer = llPageIndexContainer;
    this.tvPageIndexNum = tvPageIndexNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root. A true attachToParent is handled by
    // the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_page_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this id is absent, the break carries it to the throw and the text view is never looked
      // up.
      id = R.id.iv_page_index_indicator;
      ImageView ivPageIndexIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPageIndexIndicator == null) {
        break missingId;
      }

      // The container is the root view cast directly. No id is set or checked for it, so it cannot
      // cause the missing-view error; a non-LinearLayout root fails here with a ClassCastException
      // instead.
      LinearLayout llPageIndexContainer = (LinearLayout) rootView;

      id = R.id.tv_page_index_num;
      TextView tvPageIndexNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndexNum == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as the container, so both fields refer to
      // the same LinearLayout.
      return new ItemPageIndexBinding((LinearLayout) rootView, ivPageIndexIndicator,
          llPageIndexContainer, tvPageIndexNum);
    }
    // id is the last id assigned, which is the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
