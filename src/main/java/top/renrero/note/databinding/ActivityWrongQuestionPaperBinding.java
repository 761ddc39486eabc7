/*
 * Binds the activity_wrong_question_paper layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up ten child views by ID and returns an
 * instance holding them with the root, or throws if any one is missing. Each field is final and
 * set once in the private constructor, so an instance can only come from bind and always has every
 * view present. Callers use getRoot for the LinearLayout to display and the public fields to reach
 * each view.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

@SuppressWarnings("UnusedDeclaration")
public final class ActivityWrongQuestionPaperBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitle;

  @NonNull
  public final ConstraintLayout paper;

  @NonNull
  public final TextView paperContent;

  @NonNull
  public final TextView paperDate;

  @NonNull
  public final CheckableTextView paperDownload;

  @NonNull
  public final TextView paperGrade;

  @NonNull
  public final TextView paperSubject;

  @NonNull
  public final TextView paperTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ActivityWrongQuestionPaperBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleActivity layoutTitle, @NonNull ConstraintLayout paper,
      @NonNull TextView paperContent, @NonNull TextView paperDate,
      @NonNull CheckableTextView paperDownload, @NonNull TextView paperGrade,
      @NonNull TextView paperSubject, @NonNull TextView paperTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.paper = paper;
    this.paperContent = paperContent;
    this.paperDate = paperDate;
    this.paperDownload = paperDownload;
    this.paperGrade = paperGrade;
    this.paperSubject = paperSubject;
    this.paperTitle = paperTitle;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent. A
    // non-null parent is still used to build the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_wrong_question_paper, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; a null parent ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionPaperBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block at the first missing view, skipping the
    // constructor. Views are checked in the order listed, so with both paperDate and title absent
    // the error names paperDate.
    missingId: {
      id = R.id.layout_title;
      LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.paper;
      ConstraintLayout paper = ViewBindings.findChildViewById(rootView, id);
      if (paper == null) {
        break missingId;
      }

      id = R.id.paperContent;
      TextView paperContent = ViewBindings.findChildViewById(rootView, id);
      if (paperContent == null) {
        break missingId;
      }

      id = R.id.paperDate;
      TextView paperDate = ViewBindings.findChildViewById(rootView, id);
      if (paperDate == null) {
        break missingId;
      }

      id = R.id.paperDownload;
      CheckableTextView paperDownload = ViewBindings.findChildViewById(rootView, id);
      if (paperDownload == null) {
        break missingId;
      }

      id = R.id.paperGrade;
      TextView paperGrade = ViewBindings.findChildViewById(rootView, id);
      if (paperGrade == null) {
        break missingId;
      }

      id = R.id.paperSubject;
      TextView paperSubject = ViewBindings.findChildViewById(rootView, id);
      if (paperSubject == null) {
        break missingId;
      }

      id = R.id.paperTitle;
      TextView paperTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field of the new instance is
      // non-null.
      return new ActivityWrongQuestionPaperBinding((LinearLayout) rootView, layoutTitle, paper,
          paperContent, paperDate, paperDownload, paperGrade, paperSubject, paperTitle, recyclerView,
          title);
    }
    // Turns the numeric ID into its resource name for the message. If the ID is unknown to these
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
