/*
 * Wraps an item_order_list view tree, a CardView root with a CheckableTextView, an image and four
 * text views, in a holder with one public final field per child. inflate parses the layout and
 * calls bind. bind looks up each id under the root in order and either constructs the holder or
 * throws a NullPointerException carrying the missing id's resource name.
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

import com.qualezo.note.widget.CheckableTextView;

import top.renrero.note.R;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete CardView type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Stored as CheckableTextView, so the view found under copy_no must be of that class.
   */
  @NonNull
  public final CheckableTextView copyNo;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemOrderListBinding(@NonNull CardView rootView, @NonNull CheckableTextView copyNo,
      @NonNull TextView description, @NonNull ImageView flag, @NonNull TextView price,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.copyNo = copyNo;
    this.description = description;
    this.flag = flag;
    this.price = price;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated CardView, not the parent, is what bind receives. The
    // attaching, when asked for, happens in the branch below.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are short, unprefixed names. The lookup is limited to this root's subtree, so
      // the same names in other layouts do not clash here.
      id = R.id.copy_no;
      CheckableTextView copyNo = ViewBindings.findChildViewById(rootView, id);
      if (copyNo == null) {
        break missingId;
      }

      // Each lookup reassigns id first, so a break always reports the view that was just missed.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all six children were found; the cast needs the layout root to be a
      // CardView.
      return new ItemOrderListBinding((CardView) rootView, copyNo, description, flag, price, time,
          title);
    }
    // Converts the int id into its package:type/entry name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
