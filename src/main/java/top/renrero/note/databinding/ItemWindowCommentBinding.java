/*
 * Binds the item_window_comment layout: an avatar, three TextViews for content, description and
 * name, and a plain placeholder View, all under a ConstraintLayout. bind resolves the children by
 * id, except that cl is the root itself. As a result, getRoot and the cl field return the same
 * object. inflate creates the tree and delegates to bind, which either returns a complete holder
 * or throws NullPointerException naming the first absent id.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ItemWindowCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final View placeholderView;

  private ItemWindowCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout cl, @NonNull TextView content,
      @NonNull TextView description, @NonNull TextView name, @NonNull View placeholderView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cl = cl;
    this.content = content;
    this.description = description;
    this.name = name;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_window_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindowCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // cl is taken from the root by casting, not by a lookup, so it can never be reported
      // missing. A root that is not a ConstraintLayout throws ClassCastException here. That
      // happens after the avatar check but before the content check.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // placeholderView is typed only as View, so any view class with this id satisfies the
      // lookup.
      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as cl. Changing the root's
      // layout params or children through either reference affects both.
      return new ItemWindowCommentBinding((ConstraintLayout) rootView, avatar, cl, content,
          description, name, placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
