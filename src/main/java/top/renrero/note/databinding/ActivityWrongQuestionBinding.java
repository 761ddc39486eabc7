/*
 * Inflates activity_wrong_question, or wraps an existing tree of it, and exposes its
 * ConstraintLayout root with a LayoutTitleActivity, a RecyclerView and a Material Components
 * TabLayout. bind finds the three by ID in that order and builds the binding only when each is
 * present. A missing one ends bind with a NullPointerException naming it.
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
import com.google.android.material.tabs.TabLayout;

import top.renrero.note.R;

public final class ActivityWrongQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleWrongQuestion;

  /**
   * Field names follow the IDs; here the IDs are camelCase, so bind uses R.id.recyclerView and
   * R.id.tabLayout rather than snake_case names.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityWrongQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleWrongQuestion, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutTitleWrongQuestion = layoutTitleWrongQuestion;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root; a supplied parent still shapes its
    // LayoutParams, and attachToParent true needs that parent non-null.
    View root = inflater.inflate(R.layout.activity_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title_wrong_question;
      LayoutTitleActivity layoutTitleWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWrongQuestion == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityWrongQuestionBinding((ConstraintLayout) rootView, layoutTitleWrongQuestion,
          recyclerView, tabLayout);
    }
    // Runs only after a break: id holds the failed lookup, such as R.id.tabLayout when the first
    // two views were found and the tab layout was not, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
