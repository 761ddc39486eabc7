/*
 * Binds the activity_assist_search_analysis layout. It inflates the layout, or takes a root that
 * is already inflated, then looks up every required child view by ID and keeps each one in a
 * public final field, so callers reach the views without their own lookups. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance has all
 * of its fields set and non-null. bind stops at the first ID it cannot find and throws, naming
 * that ID. The root must be a LinearLayout, because bind casts to it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.surfaceview.PenView;
import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.FixedImageView;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.MyWebView;
import com.qualezo.note.widget.WriteRotateView;

import top.renrero.note.R;

/**
 * Holds the root and forty child views. The references are final, so they show the view tree as it
 * was when bind ran; a view swapped into the tree later is not reflected here.
 */
public final class ActivityAssistSearchAnalysisBinding implements ViewBinding {
  /**
   * Root of the layout. It stays private and is exposed through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child found under the ID of the same name, unless a comment
   * names a different ID. The declared type of each field is the type its lookup result is cast
   * to.
   */
  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final ImageView answerIv;

  /**
   * center through center3 are typed as plain View, so any view class the layout uses under these
   * IDs satisfies the lookup.
   */
  @NonNull
  public final View center;

  @NonNull
  public final View center1;

  @NonNull
  public final View center2;

  @NonNull
  public final View center3;

  /**
   * Looked up under R.id.cl_animation.
   */
  @NonNull
  public final ConstraintLayout clAnimation;

  @NonNull
  public final TextView end;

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

  /**
   * ivWriteCircle, ivWritePen, ivWritePenConnect and ivWriteReset come from iv_write_circle,
   * iv_write_pen, iv_write_pen_connect and iv_write_reset.
   */
  @NonNull
  public final WriteRotateView ivWriteCircle;

  @NonNull
  public final ImageView ivWritePen;

  @NonNull
  public final ImageView ivWritePenConnect;

  @NonNull
  public final ImageView ivWriteReset;

  /**
   * Looked up under R.id.layout_title_search_analysis.
   */
  @NonNull
  public final LayoutTitleActivity layoutTitleSearchAnalysis;

  /**
   * Looked up under R.id.ll_send. The None binding looks up the same ID, also as a LinearLayout.
   */
  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final CheckableTextView nextStep;

  /**
   * Looked up under R.id.pen_view_conversation.
   */
  @NonNull
  public final PenView penViewConversation;

  /**
   * The None binding uses the same pic ID with the same FixedImageView type, and likewise
   * picContainer and picHint.
   */
  @NonNull
  public final FixedImageView pic;

  @NonNull
  public final ConstraintLayout picContainer;

  @NonNull
  public final TextView picHint;

  @NonNull
  public final LinearLayout picView;

  @NonNull
  public final ConstraintLayout practiceContainer;

  @NonNull
  public final ImageView practiceIv;

  @NonNull
  public final ConstraintLayout rethinkContainer;

  @NonNull
  public final ImageView rethinkIv;

  @NonNull
  public final CheckableTextView stemAdd;

  @NonNull
  public final ConstraintLayout stemContainer;

  @NonNull
  public final MyWebView stemContent;

  @NonNull
  public final TextView stemHint;

  @NonNull
  public final TextView subjectAndType;

  /**
   * tvSend1 to tvSend3 come from tv_send1, tv_send2 and tv_send3. Of these, only tv_send3 is also
   * looked up by the None binding.
   */
  @NonNull
  public final TextView tvSend1;

  @NonNull
  public final TextView tvSend2;

  @NonNull
  public final TextView tvSend3;

  /**
   * Looked up under R.id.v_line as a plain View.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ImageView videoIv;

  /**
   * Private, so an instance exists only after bind found every view. The parameters follow field
   * declaration order, and the call in bind must keep that order. Many parameters share a type, so
   * swapping two of them would still compile but would put views in the wrong fields.
   */
  private ActivityAssistSearchAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout answerContainer, @NonNull ImageView answerIv,
      @NonNull View center, @NonNull View center1, @NonNull View center2, @NonNull View center3,
      @NonNull ConstraintLayout clAnimation, @NonNull TextView end,
      @NonNull ConstraintLayout hintContainer, @NonNull MyWebView hintContent,
      @NonNull LinearLayout hintGroup, @NonNull TextView hintHint, @NonNull TextView hintTitle,
      @NonNull WriteRotateView ivWriteCircle, @NonNull ImageView ivWritePen,
      @NonNull ImageView ivWritePenConnect, @NonNull ImageView ivWriteReset,
      @NonNull LayoutTitleActivity layoutTitleSearchAnalysis, @NonNull LinearLayout llSend,
      @NonNull CheckableTextView nextStep, @NonNull PenView penViewConversation,
      @NonNull FixedImageView pic, @NonNull ConstraintLayout picContainer,
      @NonNull TextView picHint, @NonNull LinearLayout picView,
      @NonNull ConstraintLayout practiceContainer, @NonNull ImageView practiceIv,
      @NonNull ConstraintLayout rethinkContainer, @NonNull ImageView rethinkIv,
      @NonNull CheckableTextView stemAdd, @NonNull ConstraintLayout stemContainer,
      @NonNull MyWebView stemContent, @NonNull TextView stemHint,
      @NonNull TextView subjectAndType, @NonNull TextView tvSend1, @NonNull TextView tvSend2,
      @NonNull TextView tvSend3, @NonNull View vLine, @NonNull ConstraintLayout videoContainer,
      @NonNull ImageView videoIv) {
    // Only stores references; no view is read or changed here.
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerIv = answerIv;
    this.center = center;
    this.center1 = center1;
    this.center2 = center2;
    this.center3 = center3;
    this.clAnimation = clAnimation;
    this.end = end;
    this.hintContainer = hintContainer;
    this.hintContent = hintContent;
    this.hintGroup = hintGroup;
    this.hintHint = hintHint;
    this.hintTitle = hintTitle;
    this.ivWriteCircle = ivWriteCircle;
    this.ivWritePen = ivWritePen;
    this.ivWritePenConnect = ivWritePenConnect;
    this.ivWriteReset = ivWriteReset;
    this.layoutTitleSearchAnalysis = layoutTitleSearchAnalysis;
    this.llSend = llSend;
    this.nextStep = nextStep;
    this.penViewConversation = penViewConversation;
    this.pic = pic;
    this.picContainer = picContainer;
    this.picHint = picHint;
    this.picView = picView;
    this.practiceContainer = practiceContainer;
    this.practiceIv = practiceIv;
    this.rethinkContainer = rethinkContainer;
    this.rethinkIv = rethinkIv;
    this.stemAdd = stemAdd;
    this.stemContainer = stemContainer;
    this.stemContent = stemContent;
    this.stemHint = stemHint;
    this.subjectAndType = subjectAndType;
    this.tvSend1 = tvSend1;
    this.tvSend2 = tvSend2;
    this.tvSend3 = tvSend3;
    this.vLine = vLine;
    this.videoContainer = videoContainer;
    this.videoIv = videoIv;
  }

  /**
   * Returns the same root that bind received, narrowed from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and the layout_ attributes on the root
   * element have no parent to build layout params from.
   */
  @NonNull
  public static ActivityAssistSearchAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params, and the view is attached by hand only when asked.
   * Passing true for attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityAssistSearchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root. With true, inflate would return parent,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_assist_search_analysis, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a lookup fails, the root stays attached to
      // parent while the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order with ViewBindings.findChildViewById, which searches the
   * children of rootView rather than rootView itself. The generic result is cast to each local's
   * type, so a view of the wrong class throws ClassCastException instead of giving null.
   */
  @NonNull
  public static ActivityAssistSearchAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when the block is left by break, id holds the ID that was
    // not found. All checks share the single throw after the block.
    missingId: {
      id = R.id.answerContainer;
      ConstraintLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      // null means no view below the root has this ID, or the root is not a ViewGroup. Breaking
      // here leaves id at R.id.answerContainer.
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

      id = R.id.cl_animation;
      ConstraintLayout clAnimation = ViewBindings.findChildViewById(rootView, id);
      if (clAnimation == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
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

      id = R.id.iv_write_circle;
      WriteRotateView ivWriteCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteCircle == null) {
        break missingId;
      }

      id = R.id.iv_write_pen;
      ImageView ivWritePen = ViewBindings.findChildViewById(rootView, id);
      if (ivWritePen == null) {
        break missingId;
      }

      id = R.id.iv_write_pen_connect;
      ImageView ivWritePenConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivWritePenConnect == null) {
        break missingId;
      }

      id = R.id.iv_write_reset;
      ImageView ivWriteReset = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteReset == null) {
        break missingId;
      }

      id = R.id.layout_title_search_analysis;
      LayoutTitleActivity layoutTitleSearchAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSearchAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.nextStep;
      CheckableTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.pen_view_conversation;
      PenView penViewConversation = ViewBindings.findChildViewById(rootView, id);
      if (penViewConversation == null) {
        break missingId;
      }

      id = R.id.pic;
      FixedImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.picContainer;
      ConstraintLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.picHint;
      TextView picHint = ViewBindings.findChildViewById(rootView, id);
      if (picHint == null) {
        break missingId;
      }

      id = R.id.picView;
      LinearLayout picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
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

      id = R.id.stemAdd;
      CheckableTextView stemAdd = ViewBindings.findChildViewById(rootView, id);
      if (stemAdd == null) {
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

      id = R.id.stemHint;
      TextView stemHint = ViewBindings.findChildViewById(rootView, id);
      if (stemHint == null) {
        break missingId;
      }

      id = R.id.subjectAndType;
      TextView subjectAndType = ViewBindings.findChildViewById(rootView, id);
      if (subjectAndType == null) {
        break missingId;
      }

      id = R.id.tv_send1;
      TextView tvSend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSend1 == null) {
        break missingId;
      }

      id = R.id.tv_send2;
      TextView tvSend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSend2 == null) {
        break missingId;
      }

      id = R.id.tv_send3;
      TextView tvSend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSend3 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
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

      // Reached only when all forty lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAssistSearchAnalysisBinding((LinearLayout) rootView, answerContainer,
          answerIv, center, center1, center2, center3, clAnimation, end, hintContainer, hintContent,
          hintGroup, hintHint, hintTitle, ivWriteCircle, ivWritePen, ivWritePenConnect,
          ivWriteReset, layoutTitleSearchAnalysis, llSend, nextStep, penViewConversation, pic,
          picContainer, picHint, picView, practiceContainer, practiceIv, rethinkContainer, rethinkIv,
          stemAdd, stemContainer, stemContent, stemHint, subjectAndType, tvSend1, tvSend2, tvSend3,
          vLine, videoContainer, videoIv);
    }
    // Turns the int ID into its full resource name. For example, if hintGroup is the first ID
    // missing, the message ends with a name of the form package:id/hintGroup instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException; no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
