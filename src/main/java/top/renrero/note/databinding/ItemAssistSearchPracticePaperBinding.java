/*
 * Holds the views of a numbered practice item: besides the same content web view and see toggle as
 * the plain practice item, bind also looks up a serialNum text view, and the root is a
 * RelativeLayout rather than a ConstraintLayout. Views are found once in bind and kept in final
 * fields, so callers read them directly instead of searching again.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.MyWebView;

import top.renrero.note.R;

public final class ItemAssistSearchPracticePaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyWebView content;

  @NonNull
  public final CheckableTextView see;

  @NonNull
  public final TextView serialNum;

  private ItemAssistSearchPracticePaperBinding(@NonNull RelativeLayout rootView,
      @NonNull MyWebView content, @NonNull CheckableTextView see, @NonNull TextView serialNum) {
    this.rootView = rootView;
    this.content = content;
    this.see = see;
    this.serialNum = serialNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistSearchPracticePaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistSearchPracticePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assist_search_practice_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistSearchPracticePaperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves this labeled block early, skipping the constructor and
    // falling through to the exception below with id still set to the failed lookup.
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

      id = R.id.serialNum;
      TextView serialNum = ViewBindings.findChildViewById(rootView, id);
      if (serialNum == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemAssistSearchPracticePaperBinding((RelativeLayout) rootView, content, see,
          serialNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
