/*
 * Binds the item_workspace_window layout: an image and a text under a CardView root. bind does not
 * look the CardView up by id but casts the root. It then stores that same object in both the
 * private rootView_ returned by getRoot and the public rootView field. The inflate overloads build
 * the tree and call bind, which throws NullPointerException naming the first missing child.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemWorkspaceWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView text;

  private ItemWorkspaceWindowBinding(@NonNull CardView rootView_, @NonNull ImageView img,
      @NonNull CardView rootView, @NonNull TextView text) {
    this.rootView_ = rootView_;
    this.img = img;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemWorkspaceWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workspace_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast once here and reused for both CardView fields. A root that is not a
      // CardView throws ClassCastException after img is found but before text is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // cardView is passed twice, so rootView_ and rootView refer to one object. Changes made
      // through the public field are visible through getRoot.
      return new ItemWorkspaceWindowBinding(cardView, img, cardView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
