/*
 * Binds the item_window_entry layout, which stacks an entry image, a RecyclerView and a
 * LayoutWindowMessage inside a LinearLayout. The inflate overloads build the tree and pass it to
 * bind. bind checks all three children in order and throws NullPointerException naming the first
 * absent id. A returned holder therefore always has non-null fields that callers can use directly,
 * for example to give recyclerView an adapter.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.FixedImageView;
import com.qualezo.note.widget.LayoutWindowMessage;

import top.renrero.note.R;

public final class ItemWindowEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedImageView entry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutWindowMessage windowMsg;

  private ItemWindowEntryBinding(@NonNull LinearLayout rootView, @NonNull FixedImageView entry,
      @NonNull RecyclerView recyclerView, @NonNull LayoutWindowMessage windowMsg) {
    this.rootView = rootView;
    this.entry = entry;
    this.recyclerView = recyclerView;
    this.windowMsg = windowMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindowEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindowEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs. Passing
    // parent still gives that root proper layout params.
    View root = inflater.inflate(R.layout.item_window_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindowEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // If entry exists but recyclerView does not, id is R.id.recyclerView at the break, and that
      // is the id reported. The windowMsg lookup is never attempted.
      id = R.id.entry;
      FixedImageView entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.windowMsg;
      LayoutWindowMessage windowMsg = ViewBindings.findChildViewById(rootView, id);
      if (windowMsg == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a root of another type fails with
      // ClassCastException only once all three children are found.
      return new ItemWindowEntryBinding((LinearLayout) rootView, entry, recyclerView, windowMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
