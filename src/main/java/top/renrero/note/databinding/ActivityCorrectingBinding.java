/*
 * Gives typed access to the nineteen child views of the activity_correcting layout, whose top
 * element must be a LinearLayout. The inflate overloads create the tree and hand its root to bind,
 * and bind may also run on a tree that already exists. bind resolves each ID in a fixed order and
 * throws at the first absent one; otherwise it passes all nineteen views to the private
 * constructor. The final fields then keep pointing into that same tree for the life of the
 * instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.FixedImageView;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.LayoutTouchVoiceComment;
import com.qualezo.note.widget.MyWebView;

import top.renrero.note.R;

public final class ActivityCorrectingBinding implements ViewBinding {
  /**
   * Kept private behind getRoot. The cast in bind fixes its type as LinearLayout, so changing the
   * layout's top element to another class breaks binding with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedImageView ivPic;

  @NonNull
  public final LayoutTitleActivity layoutTitleCorrecting;

  @NonNull
  public final LayoutTouchVoiceComment layoutTouchVoice;

  @NonNull
  public final LinearLayout llCorrect;

  @NonNull
  public final LinearLayout llCorrectBtn;

  @NonNull
  public final LinearLayout llCorrecting;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llErrorBtn;

  @NonNull
  public final LinearLayout llPartiallyCorrect;

  @NonNull
  public final LinearLayout llPartiallyCorrectBtn;

  @NonNull
  public final FixedImageView pic;

  @NonNull
  public final ConstraintLayout picContainer;

  @NonNull
  public final TextView picHint;

  /**
   * Typed as plain View, as is vLine. Callers get only View methods from these two fields, and the
   * lookup accepts any view class under their IDs without a cast failure.
   */
  @NonNull
  public final View popFakePos;

  @NonNull
  public final CheckableTextView see;

  @NonNull
  public final ConstraintLayout stemContainer;

  @NonNull
  public final MyWebView stemContent;

  @NonNull
  public final TextView subjectAndType;

  @NonNull
  public final View vLine;

  /**
   * Private and reached only from bind after every lookup has succeeded. Many parameters share a
   * type (seven LinearLayouts besides the root, two FixedImageViews, two ConstraintLayouts, two
   * TextViews), so the argument order in bind must track this list exactly; a swap among
   * same-typed views would still compile.
   */
  private ActivityCorrectingBinding(@NonNull LinearLayout rootView,
      @NonNull FixedImageView ivPic, @NonNull LayoutTitleActivity layoutTitleCorrecting,
      @NonNull LayoutTouchVoiceComment layoutTouchVoice, @NonNull LinearLayout llCorrect,
      @NonNull LinearLayout llCorrectBtn, @NonNull LinearLayout llCorrecting,
      @NonNull LinearLayout llError, @NonNull LinearLayout llErrorBtn,
      @NonNull LinearLayout llPartiallyCorrect, @NonNull LinearLayout llPartiallyCorrectBtn,
      @NonNull FixedImageView pic, @NonNull ConstraintLayout picContainer, @NonNull TextView picHint,
      @NonNull View popFakePos, @NonNull CheckableTextView see,
      @NonNull ConstraintLayout stemContainer, @NonNull MyWebView stemContent,
      @NonNull TextView subjectAndType, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.layoutTitleCorrecting = layoutTitleCorrecting;
    this.layoutTouchVoice = layoutTouchVoice;
    this.llCorrect = llCorrect;
    this.llCorrectBtn = llCorrectBtn;
    this.llCorrecting = llCorrecting;
    this.llError = llError;
    this.llErrorBtn = llErrorBtn;
    this.llPartiallyCorrect = llPartiallyCorrect;
    this.llPartiallyCorrectBtn = llPartiallyCorrectBtn;
    this.pic = pic;
    this.picContainer = picContainer;
    this.picHint = picHint;
    this.popFakePos = popFakePos;
    this.see = see;
    this.stemContainer = stemContainer;
    this.stemContent = stemContent;
    this.subjectAndType = subjectAndType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no LayoutParams from a
   * parent until it is added somewhere.
   */
  @NonNull
  public static ActivityCorrectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With true, inflate would return the parent, and bind would then
    // search and cast the parent instead of the layout root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_correcting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrectingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so on a break it names the first missing view in this
    // order. The block returns only when all nineteen lookups succeed, and falling out of it
    // always leads to the throw.
    missingId: {
      id = R.id.iv_pic;
      // The generic lookup returns null for an absent ID. A present view of a different class
      // fails the cast to FixedImageView with ClassCastException rather than taking the break.
      FixedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_title_correcting;
      LayoutTitleActivity layoutTitleCorrecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCorrecting == null) {
        break missingId;
      }

      id = R.id.layout_touch_voice;
      LayoutTouchVoiceComment layoutTouchVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchVoice == null) {
        break missingId;
      }

      id = R.id.ll_correct;
      LinearLayout llCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llCorrect == null) {
        break missingId;
      }

      id = R.id.ll_correct_btn;
      LinearLayout llCorrectBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectBtn == null) {
        break missingId;
      }

      id = R.id.ll_correcting;
      LinearLayout llCorrecting = ViewBindings.findChildViewById(rootView, id);
      if (llCorrecting == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_error_btn;
      LinearLayout llErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (llErrorBtn == null) {
        break missingId;
      }

      id = R.id.ll_partially_correct;
      LinearLayout llPartiallyCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llPartiallyCorrect == null) {
        break missingId;
      }

      id = R.id.ll_partially_correct_btn;
      LinearLayout llPartiallyCorrectBtn = ViewBindings.findChildViewById(rootView, id);
      if (llPartiallyCorrectBtn == null) {
        break missingId;
      }

      id = R.id.pic;
      FixedImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // Several IDs here are camelCase (picContainer, picHint, stemContainer, stemContent,
      // subjectAndType) while the rest are snake_case. Each R.id name must match the layout's id
      // spelling exactly, so renaming an id in the layout means changing the matching lookup.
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

      id = R.id.pop_fake_pos;
      View popFakePos = ViewBindings.findChildViewById(rootView, id);
      if (popFakePos == null) {
        break missingId;
      }

      id = R.id.see;
      CheckableTextView see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // By this point every local is non-null; the cast succeeds only when rootView is a
      // LinearLayout.
      return new ActivityCorrectingBinding((LinearLayout) rootView, ivPic, layoutTitleCorrecting,
          layoutTouchVoice, llCorrect, llCorrectBtn, llCorrecting, llError, llErrorBtn,
          llPartiallyCorrect, llPartiallyCorrectBtn, pic, picContainer, picHint, popFakePos, see,
          stemContainer, stemContent, subjectAndType, vLine);
    }
    // Converts the stored ID to its full name, package:id/entry. If only the last lookup failed,
    // the name would end in id/v_line, so the exception message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
