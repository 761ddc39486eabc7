/*
 * Binds the activity_assist_search_answer_rethink layout, whose root must be a ConstraintLayout,
 * to two child views. Both inflate overloads end in bind. bind looks up both children, throws
 * naming the first ID it cannot find, and otherwise calls the private constructor, so every
 * instance has both fields non-null.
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

import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.MyWebView;

import top.renrero.note.R;

public final class ActivityAssistSearchAnswerRethinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.content, searching only below the root.
   */
  @NonNull
  public final MyWebView content;

  /**
   * Looked up under R.id.layout_title_search_answer_rethink.
   */
  @NonNull
  public final LayoutTitleActivity layoutTitleSearchAnswerRethink;

  private ActivityAssistSearchAnswerRethinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyWebView content,
      @NonNull LayoutTitleActivity layoutTitleSearchAnswerRethink) {
    this.rootView = rootView;
    this.content = content;
    this.layoutTitleSearchAnswerRethink = layoutTitleSearchAnswerRethink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistSearchAnswerRethinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent. The view is inflated unattached,
   * added, and then bound.
   */
  @NonNull
  public static ActivityAssistSearchAnswerRethinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assist_search_answer_rethink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistSearchAnswerRethinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Set before the lookup, so the throw below names this ID if content is absent.
      id = R.id.content;
      MyWebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_title_search_answer_rethink;
      LayoutTitleActivity layoutTitleSearchAnswerRethink = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSearchAnswerRethink == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires a ConstraintLayout root.
      return new ActivityAssistSearchAnswerRethinkBinding((ConstraintLayout) rootView, content,
          layoutTitleSearchAnswerRethink);
    }
    // The int ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
