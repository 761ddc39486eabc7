/*
 * Holds the views of the practice-list screen. Both inflate overloads build the view tree and hand
 * it to bind, and bind either returns a binding that holds the title bar and recycler view or
 * throws. Every instance is therefore built through bind, and none of its fields is null once it
 * exists.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

/**
 * Holds the views of activity_assist_search_practice (the practice list screen), each looked up once by ID.
 */
public final class ActivityAssistSearchPracticeBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; bind casts the view it receives to ConstraintLayout, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleSearchPractice;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAssistSearchPracticeBinding(@NonNull ConstraintLayout rootView,
          @NonNull LayoutTitleActivity layoutTitleSearchPractice,
          @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitleSearchPractice = layoutTitleSearchPractice;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistSearchPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistSearchPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; addView then
    // attaches, and it throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_assist_search_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistSearchPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Views are checked in field order, so when both are absent the title's ID is the one
      // reported.
      id = R.id.layout_title_search_practice;
      LayoutTitleActivity layoutTitleSearchPractice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSearchPractice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityAssistSearchPracticeBinding((ConstraintLayout) rootView,
          layoutTitleSearchPractice, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
