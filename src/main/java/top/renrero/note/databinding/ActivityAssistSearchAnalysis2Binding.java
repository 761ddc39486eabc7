/*
 * Inflates or binds the activity_assist_search_analysis2 layout and holds typed, final references
 * to its root and its child views. Both inflate overloads end in bind, which looks up each
 * required id in a fixed order and builds the object only when every lookup succeeds. The first id
 * that is not found stops the search and is turned into a NullPointerException naming that
 * resource. Callers then read views from the fields instead of calling findViewById themselves.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.MyWebView;

import top.renrero.note.R;

/**
 * All references are final and set once by the private constructor, so a new layout needs a new
 * instance from inflate or bind rather than changes to this one.
 */
public final class ActivityAssistSearchAnalysis2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final ImageView answerIv;

  /**
   * The four center fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View center;

  @NonNull
  public final View center1;

  @NonNull
  public final View center2;

  @NonNull
  public final View center3;

  @NonNull
  public final ConstraintLayout hintContainer;

  @NonNull
  public final MyWebView hintContent;

  @NonNull
  public final LinearLayout hintGroup;

  @NonNull
  public final TextView hintHint;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final LayoutTitleActivity layoutTitleSearchAnalysis;

  @NonNull
  public final TextView next;

  @NonNull
  public final CheckableTextView nextStep;

  @NonNull
  public final RelativeLayout none;

  @NonNull
  public final ConstraintLayout practiceContainer;

  @NonNull
  public final ImageView practiceIv;

  @NonNull
  public final TextView preview;

  @NonNull
  public final ConstraintLayout rethinkContainer;

  @NonNull
  public final ImageView rethinkIv;

  @NonNull
  public final ConstraintLayout stemContainer;

  @NonNull
  public final MyWebView stemContent;

  @NonNull
  public final TextView subjectAndType;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ImageView videoIv;

  private ActivityAssistSearchAnalysis2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerContainer, @NonNull ImageView answerIv,
      @NonNull View center, @NonNull View center1, @NonNull View center2, @NonNull View center3,
      @NonNull ConstraintLayout hintContainer, @NonNull MyWebView hintContent,
      @NonNull LinearLayout hintGroup, @NonNull TextView hintHint, @NonNull TextView hintTitle,
      @NonNull LayoutTitleActivity layoutTitleSearchAnalysis, @NonNull TextView next,
      @NonNull CheckableTextView nextStep, @NonNull RelativeLayout none,
      @NonNull ConstraintLayout practiceContainer, @NonNull ImageView practiceIv,
      @NonNull TextView preview, @NonNull ConstraintLayout rethinkContainer,
      @NonNull ImageView rethinkIv, @NonNull ConstraintLayout stemContainer,
      @NonNull MyWebView stemContent, @NonNull TextView subjectAndType,
      @NonNull ConstraintLayout videoContainer, @NonNull ImageView videoIv) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerIv = answerIv;
    this.center = center;
    this.center1 = center1;
    this.center2 = center2;
    this.center3 = center3;
    this.hintContainer = hintContainer;
    this.hintContent = hintContent;
    this.hintGroup = hintGroup;
    this.hintHint = hintHint;
    this.hintTitle = hintTitle;
    this.layoutTitleSearchAnalysis = layoutTitleSearchAnalysis;
    this.next = next;
    this.nextStep = nextStep;
    this.none = none;
    this.practiceContainer = practiceContainer;
    this.practiceIv = practiceIv;
    this.preview = preview;
    this.rethinkContainer = rethinkContainer;
    this.rethinkIv = rethinkIv;
    this.stemContainer = stemContainer;
    this.stemContent = stemContent;
    this.subjectAndType = subjectAndType;
    this.videoContainer = videoContainer;
    this.videoIv = videoIv;
  }

  /**
   * Returns the exact view passed to bind, typed as ConstraintLayout, for the caller to install as
   * its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's width and
   * height attributes are not applied until the root is added to a parent.
   */
  @NonNull
  public static ActivityAssistSearchAnalysis2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistSearchAnalysis2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams are generated from it, but attaching is always false
    // here: with true, LayoutInflater returns the parent, not the inflated root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.activity_assist_search_analysis2, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding starts from the inflated root, so the result is the same as calling bind on a view
    // inflated elsewhere.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one set through setContentView.
   * The lookups run in field order and stop at the first absent id.
   */
  @NonNull
  public static ActivityAssistSearchAnalysis2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup and skips the return. For
    // example, if hintTitle is absent, the ten lookups before it succeed, id is R.id.hintTitle
    // when the break runs, and the ids after it are never checked.
    missingId: {
      id = R.id.answerContainer;
      ConstraintLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answerIv;
      ImageView answerIv = ViewBindings.findChildViewById(rootView, id);
      if (answerIv == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.center1;
      View center1 = ViewBindings.findChildViewById(rootView, id);
      if (center1 == null) {
        break missingId;
      }

      id = R.id.center2;
      View center2 = ViewBindings.findChildViewById(rootView, id);
      if (center2 == null) {
        break missingId;
      }

      id = R.id.center3;
      View center3 = ViewBindings.findChildViewById(rootView, id);
      if (center3 == null) {
        break missingId;
      }

      id = R.id.hintContainer;
      ConstraintLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.hintContent;
      MyWebView hintContent = ViewBindings.findChildViewById(rootView, id);
      if (hintContent == null) {
        break missingId;
      }

      id = R.id.hintGroup;
      LinearLayout hintGroup = ViewBindings.findChildViewById(rootView, id);
      if (hintGroup == null) {
        break missingId;
      }

      id = R.id.hintHint;
      TextView hintHint = ViewBindings.findChildViewById(rootView, id);
      if (hintHint == null) {
        break missingId;
      }

      id = R.id.hintTitle;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      // The resource id is layout_title_search_analysis, while the field and local use the
      // camel-case form layoutTitleSearchAnalysis; the lookup goes by the R.id name.
      id = R.id.layout_title_search_analysis;
      LayoutTitleActivity layoutTitleSearchAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSearchAnalysis == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // nextStep is typed as CheckableTextView, unlike the TextView next above, so a view with
      // this id of any other class would fail the assignment.
      id = R.id.nextStep;
      CheckableTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.none;
      RelativeLayout none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.practiceContainer;
      ConstraintLayout practiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceContainer == null) {
        break missingId;
      }

      id = R.id.practiceIv;
      ImageView practiceIv = ViewBindings.findChildViewById(rootView, id);
      if (practiceIv == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rethinkContainer;
      ConstraintLayout rethinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (rethinkContainer == null) {
        break missingId;
      }

      id = R.id.rethinkIv;
      ImageView rethinkIv = ViewBindings.findChildViewById(rootView, id);
      if (rethinkIv == null) {
        break missingId;
      }

      id = R.id.stemContainer;
      ConstraintLayout stemContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemContainer == null) {
        break missingId;
      }

      id = R.id.stemContent;
      MyWebView stemContent = ViewBindings.findChildViewById(rootView, id);
      if (stemContent == null) {
        break missingId;
      }

      id = R.id.subjectAndType;
      TextView subjectAndType = ViewBindings.findChildViewById(rootView, id);
      if (subjectAndType == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoIv;
      ImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, even though every child was found.
      return new ActivityAssistSearchAnalysis2Binding((ConstraintLayout) rootView, answerContainer,
          answerIv, center, center1, center2, center3, hintContainer, hintContent, hintGroup,
          hintHint, hintTitle, layoutTitleSearchAnalysis, next, nextStep, none, practiceContainer,
          practiceIv, preview, rethinkContainer, rethinkIv, stemContainer, stemContent,
          subjectAndType, videoContainer, videoIv);
    }
    // getResourceName gives the full "package:type/name" form, for example
    // "top.renrero.note:id/videoIv", so the message names the exact view. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
