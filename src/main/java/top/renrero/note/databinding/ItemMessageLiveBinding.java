/*
 * Binds item_message_live, whose root is a CardView holding a FixedImageView and three TextViews,
 * to typed fields. Both inflate overloads lead to bind, which checks the four children in field
 * order. It throws with the name of the first one missing, so callers get either a complete
 * binding or an exception.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.FixedImageView;

import top.renrero.note.R;

public final class ItemMessageLiveBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FixedImageView ivItemMessageLive;

  @NonNull
  public final TextView tvItemMessageAuthor;

  @NonNull
  public final TextView tvItemMessageTime;

  @NonNull
  public final TextView tvItemMessageTitle;

  /**
   * Only bind calls this, after all four lookups returned non-null.
   */
  private ItemMessageLiveBinding(@NonNull CardView rootView,
      @NonNull FixedImageView ivItemMessageLive, @NonNull TextView tvItemMessageAuthor,
      @NonNull TextView tvItemMessageTime, @NonNull TextView tvItemMessageTitle) {
    this.rootView = rootView;
    this.ivItemMessageLive = ivItemMessageLive;
    this.tvItemMessageAuthor = tvItemMessageAuthor;
    this.tvItemMessageTime = tvItemMessageTime;
    this.tvItemMessageTitle = tvItemMessageTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLiveBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the failing view. The assignment also
      // casts the result, so a view of another class under this ID throws ClassCastException
      // rather than being reported as missing.
      id = R.id.iv_item_message_live;
      FixedImageView ivItemMessageLive = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageLive == null) {
        break missingId;
      }

      id = R.id.tv_item_message_author;
      TextView tvItemMessageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageAuthor == null) {
        break missingId;
      }

      id = R.id.tv_item_message_time;
      TextView tvItemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_item_message_title;
      TextView tvItemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemMessageLiveBinding((CardView) rootView, ivItemMessageLive,
          tvItemMessageAuthor, tvItemMessageTime, tvItemMessageTitle);
    }
    // The resource name in the message, for example one ending in id/tv_item_message_title,
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
