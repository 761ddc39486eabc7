/*
 * Binds the activity_qrcode layout, a ConstraintLayout root holding ten required views: a nested
 * container, a CardView, two ImageViews, a title bar and five TextViews. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves each id in field order and returns a
 * fully populated binding, or throws a NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityQrcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested ConstraintLayout looked up by id, separate from the private root.
     */
    @NonNull
    public final ConstraintLayout clUserInfoContainer;

    /**
     * CardView from androidx.cardview; the cv_qr_code view must be of this type or a subclass.
     */
    @NonNull
    public final CardView cvQrCode;

    @NonNull
    public final ImageView ivPortraitQrCode;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * Its id is layout_title_qr_code, not the layout_title id other layouts use, so bind looks for
     * this specific id.
     */
    @NonNull
    public final LayoutTitleActivity layoutTitleQrCode;

    @NonNull
    public final TextView tvNameOnPortraitQrCode;

    @NonNull
    public final TextView tvNameQrCode;

    @NonNull
    public final TextView tvSaveQrCode;

    @NonNull
    public final TextView tvSharedQrCode;

    @NonNull
    public final TextView tvTipQrCode;

    /**
     * Only bind calls this, passing the ten views in field order after checking each one for null.
     */
    private ActivityQrcodeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout clUserInfoContainer,
                                  @NonNull CardView cvQrCode, @NonNull ImageView ivPortraitQrCode,
                                  @NonNull ImageView ivQrCode,
                                  @NonNull LayoutTitleActivity layoutTitleQrCode,
                                  @NonNull TextView tvNameOnPortraitQrCode, @NonNull TextView tvNameQrCode,
                                  @NonNull TextView tvSaveQrCode, @NonNull TextView tvSharedQrCode,
                                  @NonNull TextView tvTipQrCode) {
        this.rootView = rootView;
        this.clUserInfoContainer = clUserInfoContainer;
        this.cvQrCode = cvQrCode;
        this.ivPortraitQrCode = ivPortraitQrCode;
        this.ivQrCode = ivQrCode;
        this.layoutTitleQrCode = layoutTitleQrCode;
        this.tvNameOnPortraitQrCode = tvNameOnPortraitQrCode;
        this.tvNameQrCode = tvNameQrCode;
        this.tvSaveQrCode = tvSaveQrCode;
        this.tvSharedQrCode = tvSharedQrCode;
        this.tvTipQrCode = tvTipQrCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so root is the layout's own root view, which is what bind
        // expects to receive.
        View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view counts as missing when findChildViewById finds nothing with its id under rootView.
     * The first such id ends the labeled block, so later views are not searched.
     */
    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            id = R.id.cl_user_info_container;
            ConstraintLayout clUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (clUserInfoContainer == null) {
                break missingId;
            }

            id = R.id.cv_qr_code;
            // If cv_qr_code exists but is not a CardView, the unchecked generic assignment throws
            // ClassCastException instead of reporting a missing id.
            CardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
            if (cvQrCode == null) {
                break missingId;
            }

            id = R.id.iv_portrait_qr_code;
            ImageView ivPortraitQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivPortraitQrCode == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.layout_title_qr_code;
            LayoutTitleActivity layoutTitleQrCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleQrCode == null) {
                break missingId;
            }

            id = R.id.tv_name_on_portrait_qr_code;
            TextView tvNameOnPortraitQrCode = ViewBindings.findChildViewById(rootView, id);
            if (tvNameOnPortraitQrCode == null) {
                break missingId;
            }

            id = R.id.tv_name_qr_code;
            TextView tvNameQrCode = ViewBindings.findChildViewById(rootView, id);
            if (tvNameQrCode == null) {
                break missingId;
            }

            id = R.id.tv_save_qr_code;
            TextView tvSaveQrCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveQrCode == null) {
                break missingId;
            }

            id = R.id.tv_shared_qr_code;
            TextView tvSharedQrCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSharedQrCode == null) {
                break missingId;
            }

            id = R.id.tv_tip_qr_code;
            TextView tvTipQrCode = ViewBindings.findChildViewById(rootView, id);
            if (tvTipQrCode == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all ten lookups, so a wrong
            // root type is reported only when every child is present.
            return new ActivityQrcodeBinding((ConstraintLayout) rootView, clUserInfoContainer, cvQrCode,
                    ivPortraitQrCode, ivQrCode, layoutTitleQrCode, tvNameOnPortraitQrCode, tvNameQrCode,
                    tvSaveQrCode, tvSharedQrCode, tvTipQrCode);
        }
        // Resolves the failed id to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
