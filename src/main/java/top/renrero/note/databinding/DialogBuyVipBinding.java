/*
 * Binds the dialog_buy_vip layout, a RelativeLayout root with one ImageView. inflate leads to
 * bind, which returns the root and that image or throws if the image's ID is missing.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

@SuppressWarnings("UnusedDeclaration")
public final class DialogBuyVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBuyVipDialogDopay;

  private DialogBuyVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBuyVipDialogDopay) {
    this.rootView = rootView;
    this.ivBuyVipDialogDopay = ivBuyVipDialogDopay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and without attaching it; the caller must place getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure names iv_buy_vip_dialog_dopay.
      id = R.id.iv_buy_vip_dialog_dopay;
      ImageView ivBuyVipDialogDopay = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyVipDialogDopay == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws a ClassCastException here.
      return new DialogBuyVipBinding((RelativeLayout) rootView, ivBuyVipDialogDopay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
