/*
 * Holds the views of the messages tab: a FrameLayout container, a search icon, a menu bar, a title
 * bar and a plain click view. inflate builds the tree and bind looks up the five children in field
 * order, building the binding only when all five are found. The first missing one ends bind with a
 * NullPointerException that names it. Every field of a finished binding is therefore non-null, and
 * viewMessageClick stays typed as a plain View.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutMenuMessage;
import com.qualezo.note.widget.LayoutTitleFragment;

import top.renrero.note.R;

/**
 * Holds the views of fragment_message (the messages tab), each looked up once by ID.
 */
public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to ConstraintLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final LayoutMenuMessage layoutMenuMessage;

  @NonNull
  public final LayoutTitleFragment layoutTitleMessage;

  @NonNull
  public final View viewMessageClick;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
          @NonNull ImageView ivIconSearch, @NonNull LayoutMenuMessage layoutMenuMessage,
          @NonNull LayoutTitleFragment layoutTitleMessage, @NonNull View viewMessageClick) {
    this.rootView = rootView;
    this.container = container;
    this.ivIconSearch = ivIconSearch;
    this.layoutMenuMessage = layoutMenuMessage;
    this.layoutTitleMessage = layoutTitleMessage;
    this.viewMessageClick = viewMessageClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so the parent only supplies layout params; with attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.layout_menu_message;
      LayoutMenuMessage layoutMenuMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuMessage == null) {
        break missingId;
      }

      id = R.id.layout_title_message;
      LayoutTitleFragment layoutTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleMessage == null) {
        break missingId;
      }

      // Needs no cast beyond View, so any view type with this ID passes the check.
      id = R.id.view_message_click;
      View viewMessageClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageClick == null) {
        break missingId;
      }

      return new FragmentMessageBinding((ConstraintLayout) rootView, container, ivIconSearch,
          layoutMenuMessage, layoutTitleMessage, viewMessageClick);
    }
    // Example: with only layout_menu_message absent, id is left at that resource, and it alone is
    // named even though two later views were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
