/*
 * Binds the practice search item layout: inflate builds the view tree and bind pulls out a
 * MyWebView and a CheckableTextView by id. It then keeps them with the ConstraintLayout root in a
 * holder whose fields never change after construction.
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

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.MyWebView;

import top.renrero.note.R;

public final class ItemAssistSearchPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyWebView content;

  @NonNull
  public final CheckableTextView see;

  private ItemAssistSearchPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyWebView content, @NonNull CheckableTextView see) {
    this.rootView = rootView;
    this.content = content;
    this.see = see;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistSearchPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistSearchPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so callers that pass
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_assist_search_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistSearchPracticeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so when a lookup returns null and the block is left, the
    // message names that view; lookups run in order, so with both views missing only content is
    // reported.
    missingId: {
      id = R.id.content;
      MyWebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.see;
      CheckableTextView see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
        break missingId;
      }

      return new ItemAssistSearchPracticeBinding((ConstraintLayout) rootView, content, see);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
