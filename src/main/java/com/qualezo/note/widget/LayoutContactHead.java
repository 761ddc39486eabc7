/*
 * Builds the header shown above a contact list. It inflates its bound layout into itself, gives
 * each of the four entry items an icon, and forwards taps on the search box and on those items to
 * the ContactFragment passed in. The fragment can later push a count into the new-contact item and
 * switch the captions of two items between two string sets.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualezo.note.fragment.ContactFragment;

import top.renrero.note.R;
import top.renrero.note.databinding.LayoutContactHeadBinding;

public class LayoutContactHead extends ConstraintLayout {

    private final LayoutContactHeadBinding mBinding;

    private final ContactFragment mFragment;

    public LayoutContactHead(Context context, ContactFragment mFragment) {
        super(context);
        this.mFragment = mFragment;
        // Inflating with attachToRoot set to true makes this view the parent, so the child views
        // exist before setIcon and setListener reach them through the binding.
        mBinding = LayoutContactHeadBinding.inflate(LayoutInflater.from(context), this, true);

        // Icons and listeners are set once here; nothing in this class replaces them later.
        setIcon();
        setListener();
    }

    private void setIcon() {
        mBinding.itemContactHeadNewContact.setIcon(R.drawable.icon_new_contact);
        mBinding.itemContactHeadMyTeam.setIcon(R.drawable.icon_my_team);
        mBinding.itemContactHeadAddTeamMember.setIcon(R.drawable.icon_add_team_member);
        mBinding.itemContactHeadAddContact.setIcon(R.drawable.icon_add_contact);
    }

    private void setListener() {
        mBinding.tvLayoutContactHeadSearch.setOnClickListener(view -> {
            mFragment.onClickSearch();
        });
        mBinding.itemContactHeadNewContact.setOnClickListener(v -> {
            mFragment.onClickNewContact();
        });
        mBinding.itemContactHeadMyTeam.setOnClickListener(v -> {
            mFragment.onClickMyTeam();
        });
        mBinding.itemContactHeadAddTeamMember.setOnClickListener(v -> {
            mFragment.onClickAddTeamMember();
        });
        mBinding.itemContactHeadAddContact.setOnClickListener(v -> {
            mFragment.onClickAddContact();
        });
    }

    /**
     * Passes the count unchanged to the new-contact item's setMessage, which decides how zero or
     * other values are shown.
     */
    public void setNewContactMessage(int size) {
        mBinding.itemContactHeadNewContact.setMessage(size);
    }

    /**
     * 刷新item名称
     * @param type 0 或 1，对应两套名称
     */
    public void refreshItemName(int type) {
        // Values other than 0 or 1 match neither branch and leave the current captions as they
        // are.
        if (type == 0) {
            mBinding.itemContactHeadNewContact.setTip(getResources().getString(R.string.contact_new_fried_require_sigle));
            mBinding.itemContactHeadMyTeam.setTip(getResources().getString(R.string.my_team_group_sigle));
        } else if (type == 1) {
            mBinding.itemContactHeadNewContact.setTip(getResources().getString(R.string.contact_new_fried_require));
            mBinding.itemContactHeadMyTeam.setTip(getResources().getString(R.string.my_team_group));
        }
    }
}
