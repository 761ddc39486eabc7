/*
 * Wraps the activity_add_team_member layout: five ItemContactHeadSmall views and one
 * LayoutTitleActivity, found under a ConstraintLayout root. inflate builds the tree and hands its
 * root to bind. bind looks up the six children in a fixed order and passes them to the private
 * constructor. A caller either gets an object with all six fields set or a NullPointerException
 * naming the first ID that could not be found.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.ItemContactHeadSmall;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityAddTeamMemberBinding implements ViewBinding {
    /**
     * The top view of the layout; getRoot returns it so the caller can install or attach the whole
     * screen.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemContactHeadSmall itemAddTeamMemberInner;

    @NonNull
    public final ItemContactHeadSmall itemAddTeamMemberOut;

    @NonNull
    public final ItemContactHeadSmall itemAddTeamMemberPhone;

    @NonNull
    public final ItemContactHeadSmall itemAddTeamMemberTeamCode;

    @NonNull
    public final ItemContactHeadSmall itemAddTeamMemberTeamQrCode;

    @NonNull
    public final LayoutTitleActivity layoutTitleAddTeamMember;

    /**
     * Stores the views it is given and does no checks of its own; bind has already rejected nulls,
     * and the constructor being private keeps every instance going through bind.
     */
    private ActivityAddTeamMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemContactHeadSmall itemAddTeamMemberInner,
            @NonNull ItemContactHeadSmall itemAddTeamMemberOut,
            @NonNull ItemContactHeadSmall itemAddTeamMemberPhone,
            @NonNull ItemContactHeadSmall itemAddTeamMemberTeamCode,
            @NonNull ItemContactHeadSmall itemAddTeamMemberTeamQrCode,
            @NonNull LayoutTitleActivity layoutTitleAddTeamMember) {
        this.rootView = rootView;
        this.itemAddTeamMemberInner = itemAddTeamMemberInner;
        this.itemAddTeamMemberOut = itemAddTeamMemberOut;
        this.itemAddTeamMemberPhone = itemAddTeamMemberPhone;
        this.itemAddTeamMemberTeamCode = itemAddTeamMemberTeamCode;
        this.itemAddTeamMemberTeamQrCode = itemAddTeamMemberTeamQrCode;
        this.layoutTitleAddTeamMember = layoutTitleAddTeamMember;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which is the usual form when the root
        // becomes an activity's whole content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument stays false whatever attachToParent is, so inflate returns the layout
        // root rather than the parent and bind searches the right tree.
        View root = inflater.inflate(R.layout.activity_add_team_member, parent, false);
        // A true flag with a null parent makes addView throw, so passing a parent is a
        // precondition for attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddTeamMemberBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns any failed lookup into a jump to the shared error path, while id
        // still holds the ID of that lookup.
        missingId: {
            id = R.id.item_add_team_member_inner;
            // The result type is inferred from the variable, so a view with this ID that is not an
            // ItemContactHeadSmall throws ClassCastException instead of giving null.
            ItemContactHeadSmall itemAddTeamMemberInner = ViewBindings.findChildViewById(rootView, id);
            if (itemAddTeamMemberInner == null) {
                break missingId;
            }

            id = R.id.item_add_team_member_out;
            ItemContactHeadSmall itemAddTeamMemberOut = ViewBindings.findChildViewById(rootView, id);
            if (itemAddTeamMemberOut == null) {
                break missingId;
            }

            id = R.id.item_add_team_member_phone;
            ItemContactHeadSmall itemAddTeamMemberPhone = ViewBindings.findChildViewById(rootView, id);
            if (itemAddTeamMemberPhone == null) {
                break missingId;
            }

            id = R.id.item_add_team_member_team_code;
            ItemContactHeadSmall itemAddTeamMemberTeamCode = ViewBindings.findChildViewById(rootView, id);
            if (itemAddTeamMemberTeamCode == null) {
                break missingId;
            }

            id = R.id.item_add_team_member_team_qr_code;
            ItemContactHeadSmall itemAddTeamMemberTeamQrCode = ViewBindings.findChildViewById(rootView, id);
            if (itemAddTeamMemberTeamQrCode == null) {
                break missingId;
            }

            id = R.id.layout_title_add_team_member;
            LayoutTitleActivity layoutTitleAddTeamMember = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleAddTeamMember == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root is cast to ConstraintLayout,
            // matching the field's type.
            return new ActivityAddTeamMemberBinding((ConstraintLayout) rootView,
                    itemAddTeamMemberInner, itemAddTeamMemberOut, itemAddTeamMemberPhone,
                    itemAddTeamMemberTeamCode, itemAddTeamMemberTeamQrCode, layoutTitleAddTeamMember);
        }
        // getResourceName turns the integer ID back into its package:id/name form, so the message
        // names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
