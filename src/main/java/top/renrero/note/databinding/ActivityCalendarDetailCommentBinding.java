/*
 * Binds the four required children of the activity_calendar_detail_comment layout to typed final
 * fields. inflate creates the tree and hands its root to bind. bind checks bg,
 * layout_title_calendar_detail, layout_touch_voice and pop_fake_pos in that order and throws with
 * the name of the first one that is absent.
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

import com.qualezo.note.widget.FixedImageView;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.LayoutTouchVoiceComment;

import top.renrero.note.R;

public final class ActivityCalendarDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedImageView bg;

  @NonNull
  public final LayoutTitleActivity layoutTitleCalendarDetail;

  @NonNull
  public final LayoutTouchVoiceComment layoutTouchVoice;

  /**
   * Typed as plain View, so only View methods apply to it without a cast; bind accepts any view
   * class under this id.
   */
  @NonNull
  public final View popFakePos;

  private ActivityCalendarDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedImageView bg, @NonNull LayoutTitleActivity layoutTitleCalendarDetail,
      @NonNull LayoutTouchVoiceComment layoutTouchVoice, @NonNull View popFakePos) {
    this.rootView = rootView;
    this.bg = bg;
    this.layoutTitleCalendarDetail = layoutTitleCalendarDetail;
    this.layoutTouchVoice = layoutTouchVoice;
    this.popFakePos = popFakePos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root's layout_ attributes are resolved against no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calendar_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarDetailCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: a tree that has bg but lacks layout_title_calendar_detail breaks at the second
    // check with id set to that view's id, so the last two views are never looked up.
    missingId: {
      id = R.id.bg;
      FixedImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.layout_title_calendar_detail;
      LayoutTitleActivity layoutTitleCalendarDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCalendarDetail == null) {
        break missingId;
      }

      id = R.id.layout_touch_voice;
      LayoutTouchVoiceComment layoutTouchVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchVoice == null) {
        break missingId;
      }

      id = R.id.pop_fake_pos;
      View popFakePos = ViewBindings.findChildViewById(rootView, id);
      if (popFakePos == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a root of another class that has every child
      // fails here with ClassCastException.
      return new ActivityCalendarDetailCommentBinding((ConstraintLayout) rootView, bg,
          layoutTitleCalendarDetail, layoutTouchVoice, popFakePos);
    }
    // id still names the view whose lookup broke out of the block above; getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
