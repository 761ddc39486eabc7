/*
 * Wraps the item_vip_good_right layout so callers reach its one description TextView through a
 * typed field rather than by id. Both inflate overloads build the view tree and pass it to bind,
 * which checks that the child exists and returns the holder. bind can also be called on a view
 * that was inflated some other way. getRoot hands back the LinearLayoutCompat that bind received.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ItemVipGoodRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvVipGoodRightDesc;

  private ItemVipGoodRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvVipGoodRightDesc) {
    this.rootView = rootView;
    this.tvVipGoodRightDesc = tvVipGoodRightDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGoodRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGoodRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params for the
    // root. Attaching, if requested, happens as a separate step below.
    View root = inflater.inflate(R.layout.item_vip_good_right, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException. The one-argument overload passes false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGoodRightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_vip_good_right_desc;
      TextView tvVipGoodRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodRightDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayoutCompat.
      return new ItemVipGoodRightBinding((LinearLayoutCompat) rootView, tvVipGoodRightDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
