/*
 * Holds the views of the BanXue service screen, a submit text view and a title bar. The inflate
 * overloads build the tree and pass it to bind, which finds both children by ID before it creates
 * the binding. If either is missing, bind throws a NullPointerException naming the first absent
 * one, so an instance always holds both views.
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

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

/**
 * Holds the views of activity_ban_xue_service (the BanXue service screen), each looked up once by ID.
 */
public final class ActivityBanXueServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to ConstraintLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btVipBuySubmit;

  @NonNull
  public final LayoutTitleActivity title;

  private ActivityBanXueServiceBinding(@NonNull ConstraintLayout rootView,
          @NonNull TextView btVipBuySubmit, @NonNull LayoutTitleActivity title) {
    this.rootView = rootView;
    this.btVipBuySubmit = btVipBuySubmit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBanXueServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBanXueServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView attaches on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.activity_ban_xue_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBanXueServiceBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Checked before the title, so if both are missing the message names bt_vip_buy_submit.
      id = R.id.bt_vip_buy_submit;
      TextView btVipBuySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btVipBuySubmit == null) {
        break missingId;
      }

      id = R.id.title;
      LayoutTitleActivity title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityBanXueServiceBinding((ConstraintLayout) rootView, btVipBuySubmit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
