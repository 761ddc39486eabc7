/*
 * setData fills the row from one team entry; exactly one of the two picture views is visible
 * afterwards.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.qualezo.note.bean.MyCreateJoinTeamBean;
import com.qualezo.note.util.ImageLoader;

import top.renrero.note.databinding.ItemCreateTeamBinding;

/**
 * Row of a team in "my teams": its picture (or its members' avatars when it has none), its name
 * and the team badge.
 */
public class ItemCreateTeam extends FrameLayout {
    private final ItemCreateTeamBinding mBinding;

    public ItemCreateTeam(Context context) {
        this(context, null);
    }

    public ItemCreateTeam(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemCreateTeamBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(MyCreateJoinTeamBean.DataBean item) {
        mBinding.tvCreateItemName.setText(item.getGroupName());
        String url = item.getIcon();
        // A null or empty icon URL switches to the group view built from the member list.
        if (!TextUtils.isEmpty(url)) {
            // Each call sets the visibility of both views, so a row filled again never shows both.
            mBinding.ivCreateItem.setVisibility(View.VISIBLE);
            mBinding.ivCreateItemGroup.setVisibility(View.GONE);
            ImageLoader.loadImage(getContext(), url, mBinding.ivCreateItem);
        } else {
            mBinding.ivCreateItem.setVisibility(View.GONE);
            mBinding.ivCreateItemGroup.setVisibility(View.VISIBLE);
            mBinding.ivCreateItemGroup.setList(item.getUserList());
        }
        Integer isTeam = item.getIsTeam();
        // getIsTeam returns an Integer, so null is checked before unboxing; only the value 1 shows
        // the badge.
        mBinding.tvItemCreateTeam.setVisibility(isTeam != null && isTeam == 1 ? View.VISIBLE : View.GONE);
    }
}
