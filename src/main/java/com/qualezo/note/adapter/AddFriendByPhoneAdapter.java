/*
 * Binds each user found by phone number to a row showing a portrait, the name and an add button.
 * The two button labels are read from resources once, in the constructor. Each bind either loads
 * the user's icon or shows a default portrait with a short name over it. The user's flag decides
 * the button's label and whether it takes clicks.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.qualezo.note.bean.UserInfoByPhoneBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class AddFriendByPhoneAdapter extends BaseQuickAdapter<UserInfoByPhoneBean.DataBean, BaseViewHolder> {
    /**
     * Both labels are read once in the constructor, so binding a row does no resource lookup.
     */
    private final String add;
    private final String alreadyAdd;

    public AddFriendByPhoneAdapter(Context mContext, List<UserInfoByPhoneBean.DataBean> data) {
        super(R.layout.item_get_user_info_by_phone, data);
        add = mContext.getString(R.string.add);
        alreadyAdd = mContext.getString(R.string.already_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoByPhoneBean.DataBean item) {
        String userIcon = item.getUserIcon();
        String name = item.getName();
        // With no icon the last two characters of the name go over the default portrait; for
        // example, "ABCDE" shows "DE", and "AB" shows in full.
        if (userIcon == null || userIcon.length() <= 0) {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_get_user_info_by_phone_portrait));
            helper.setVisible(R.id.tv_item_get_user_info_by_phone_name_on_portrait, true);
            helper.setText(R.id.tv_item_get_user_info_by_phone_name_on_portrait, name.length() <= 2 ? name : name.substring(name.length() - 2));
        } else {
            ImageLoader.loadImage(mContext, userIcon, (ImageView) helper.getView(R.id.iv_item_get_user_info_by_phone_portrait));
            helper.setVisible(R.id.tv_item_get_user_info_by_phone_name_on_portrait, false);
        }
        helper.setText(R.id.tv_item_get_user_info_by_phone_name, name);
        // setGone shows the view when its flag is true, so the button is hidden for rows whose
        // user is already added.
        helper.setGone(R.id.tv_item_get_user_info_by_phone_add, !item.isFlag());
        if (item.isFlag()) {
            helper.setText(R.id.tv_item_get_user_info_by_phone_add, alreadyAdd);
        } else {
            helper.setText(R.id.tv_item_get_user_info_by_phone_add, add);
            // Only rows whose user is not yet added register the button for the adapter's
            // child-click callback.
            helper.addOnClickListener(R.id.tv_item_get_user_info_by_phone_add);
        }
    }
}
