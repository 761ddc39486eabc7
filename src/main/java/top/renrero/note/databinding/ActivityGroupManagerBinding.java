/*
 * Inflates activity_group_manager and binds seven of its children to final fields: two
 * ItemSettingSwitch rows, two ItemSettingSwitchTwo rows, an ItemSetting row, a title and a
 * TextView. Callers get a binding from one of the inflate overloads, or by passing an already
 * inflated view to bind; both paths end in bind. bind fetches each id in turn and builds the
 * object only after all seven are found. The first missing id stops binding with a
 * NullPointerException that carries that id's resource name, so a partly filled binding is never
 * returned.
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

import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.widget.ItemSettingSwitch;
import com.qualezo.note.widget.ItemSettingSwitchTwo;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityGroupManagerBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemSettingSwitch itemSettingAllMute;

    /**
     * Same type as itemSettingGroupVerification; only the id used in bind decides which of the two
     * views lands in which field.
     */
    @NonNull
    public final ItemSettingSwitchTwo itemSettingAllowSharedGroup;

    @NonNull
    public final ItemSettingSwitchTwo itemSettingGroupVerification;

    /**
     * Shares its type with itemSettingAllMute, so here too the id alone tells them apart.
     */
    @NonNull
    public final ItemSettingSwitch itemSettingOnlyOwner;

    @NonNull
    public final ItemSetting itemSettingTransferOwner;

    @NonNull
    public final LayoutTitleActivity layoutTitleGroupManager;

    @NonNull
    public final TextView tvDisbandGroup;

    /**
     * Private, so every instance comes from bind after all seven views were found non-null.
     */
    private ActivityGroupManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemSettingSwitch itemSettingAllMute,
            @NonNull ItemSettingSwitchTwo itemSettingAllowSharedGroup,
            @NonNull ItemSettingSwitchTwo itemSettingGroupVerification,
            @NonNull ItemSettingSwitch itemSettingOnlyOwner,
            @NonNull ItemSetting itemSettingTransferOwner,
            @NonNull LayoutTitleActivity layoutTitleGroupManager, @NonNull TextView tvDisbandGroup) {
        this.rootView = rootView;
        this.itemSettingAllMute = itemSettingAllMute;
        this.itemSettingAllowSharedGroup = itemSettingAllowSharedGroup;
        this.itemSettingGroupVerification = itemSettingGroupVerification;
        this.itemSettingOnlyOwner = itemSettingOnlyOwner;
        this.itemSettingTransferOwner = itemSettingTransferOwner;
        this.layoutTitleGroupManager = layoutTitleGroupManager;
        this.tvDisbandGroup = tvDisbandGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attachment; the root comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the new root instead of the parent, because the root
        // is what bind has to search; the parent still lends its layout params.
        View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order matters only for the error. If item_setting_only_owner and tv_disband_group
            // are both absent, the checks stop at item_setting_only_owner, and only that name is
            // thrown.
            id = R.id.item_setting_all_mute;
            ItemSettingSwitch itemSettingAllMute = ViewBindings.findChildViewById(rootView, id);
            if (itemSettingAllMute == null) {
                break missingId;
            }

            id = R.id.item_setting_allow_shared_group;
            ItemSettingSwitchTwo itemSettingAllowSharedGroup = ViewBindings.findChildViewById(rootView, id);
            if (itemSettingAllowSharedGroup == null) {
                break missingId;
            }

            id = R.id.item_setting_group_verification;
            ItemSettingSwitchTwo itemSettingGroupVerification = ViewBindings.findChildViewById(rootView, id);
            if (itemSettingGroupVerification == null) {
                break missingId;
            }

            id = R.id.item_setting_only_owner;
            ItemSettingSwitch itemSettingOnlyOwner = ViewBindings.findChildViewById(rootView, id);
            if (itemSettingOnlyOwner == null) {
                break missingId;
            }

            id = R.id.item_setting_transfer_owner;
            ItemSetting itemSettingTransferOwner = ViewBindings.findChildViewById(rootView, id);
            if (itemSettingTransferOwner == null) {
                break missingId;
            }

            id = R.id.layout_title_group_manager;
            LayoutTitleActivity layoutTitleGroupManager = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleGroupManager == null) {
                break missingId;
            }

            id = R.id.tv_disband_group;
            TextView tvDisbandGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvDisbandGroup == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new ActivityGroupManagerBinding((ConstraintLayout) rootView, itemSettingAllMute,
                    itemSettingAllowSharedGroup, itemSettingGroupVerification, itemSettingOnlyOwner,
                    itemSettingTransferOwner, layoutTitleGroupManager, tvDisbandGroup);
        }
        // id still holds the value set just before the failed lookup. For example, if the
        // transfer-owner row is absent, the message ends in id/item_setting_transfer_owner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
