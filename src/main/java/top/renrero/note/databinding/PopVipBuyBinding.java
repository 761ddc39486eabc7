/*
 * Inflates or wraps pop_vip_buy and binds its submit text view and two CheckableTextView options,
 * vipReal and vipVirtual. Every path ends in bind, which checks the three IDs in turn and returns
 * a binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * absent ID. getRoot returns the ConstraintLayout root.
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

import com.qualezo.note.widget.CheckableTextView;

import top.renrero.note.R;

/**
 * Holds the views of pop_vip_buy (the membership purchase popup), each looked up once by ID.
 */
public final class PopVipBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btVipBuySubmit;

  /**
   * The field is typed CheckableTextView, so the generic lookup in bind is cast to that type. A
   * view of another class under this ID fails with ClassCastException there rather than coming
   * back null.
   */
  @NonNull
  public final CheckableTextView vipReal;

  @NonNull
  public final CheckableTextView vipVirtual;

  private PopVipBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btVipBuySubmit,
          @NonNull CheckableTextView vipReal, @NonNull CheckableTextView vipVirtual) {
    this.rootView = rootView;
    this.btVipBuySubmit = btVipBuySubmit;
    this.vipReal = vipReal;
    this.vipVirtual = vipVirtual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the addView below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVipBuyBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.bt_vip_buy_submit;
      TextView btVipBuySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btVipBuySubmit == null) {
        break missingId;
      }

      id = R.id.vip_real;
      CheckableTextView vipReal = ViewBindings.findChildViewById(rootView, id);
      if (vipReal == null) {
        break missingId;
      }

      id = R.id.vip_virtual;
      CheckableTextView vipVirtual = ViewBindings.findChildViewById(rootView, id);
      if (vipVirtual == null) {
        break missingId;
      }

      // Reached only with all three views non-null. The root must be a ConstraintLayout, or the
      // cast throws.
      return new PopVipBuyBinding((ConstraintLayout) rootView, btVipBuySubmit, vipReal, vipVirtual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
