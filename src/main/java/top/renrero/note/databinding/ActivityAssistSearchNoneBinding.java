/*
 * Binds the activity_assist_search_none layout, whose root must be a LinearLayout, to eight child
 * views. Both inflate overloads lead to bind, which looks up each ID in field order, stops at the
 * first one it cannot find and throws naming it. bind is the only caller of the private
 * constructor, so every field of an instance is non-null. Six of the IDs (ll_send, pic,
 * picContainer, picHint, tv_send3 and v_line) are also looked up by the analysis binding, with the
 * same field types. Code that works on those views can therefore use the matching fields of either
 * binding.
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

import top.renrero.note.R;

public final class ActivityAssistSearchNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.layout_title_search_none.
   */
  @NonNull
  public final LayoutTitleActivity layoutTitleSearchNone;

  /**
   * llSend, tvSend3 and vLine come from ll_send, tv_send3 and v_line.
   */
  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final FixedImageView pic;

  @NonNull
  public final ConstraintLayout picContainer;

  @NonNull
  public final TextView picHint;

  /**
   * Looked up under R.id.tv as a CheckableTextView. A view of another class under that ID makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final CheckableTextView tv;

  @NonNull
  public final TextView tvSend3;

  @NonNull
  public final View vLine;

  /**
   * The parameter order must match the call in bind. Several parameters share a type, so a swap
   * would still compile.
   */
  private ActivityAssistSearchNoneBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleSearchNone, @NonNull LinearLayout llSend,
      @NonNull FixedImageView pic, @NonNull ConstraintLayout picContainer,
      @NonNull TextView picHint, @NonNull CheckableTextView tv, @NonNull TextView tvSend3,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.layoutTitleSearchNone = layoutTitleSearchNone;
    this.llSend = llSend;
    this.pic = pic;
    this.picContainer = picContainer;
    this.picHint = picHint;
    this.tv = tv;
    this.tvSend3 = tvSend3;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistSearchNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent. The root is attached before bind, so
   * a failed lookup leaves it in the parent.
   */
  @NonNull
  public static ActivityAssistSearchNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assist_search_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistSearchNoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so a break leaves the first missing ID for the
    // message below.
    missingId: {
      id = R.id.layout_title_search_none;
      LayoutTitleActivity layoutTitleSearchNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSearchNone == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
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

      id = R.id.tv;
      CheckableTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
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

      // Reached only when all eight views were found. The cast requires a LinearLayout root.
      return new ActivityAssistSearchNoneBinding((LinearLayout) rootView, layoutTitleSearchNone,
          llSend, pic, picContainer, picHint, tv, tvSend3, vLine);
    }
    // Turns the ID into a name of the form package:id/entry, for example ending in id/tv when tv
    // is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
