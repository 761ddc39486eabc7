/*
 * Binds the new-contact request list: the requester's avatar or name fallback, name, request state
 * and optional note. State 0 shows the agree button; any other state shows a fixed status label.
 * Taps on agree and delete go to the child-click listener. getContext builds a description from
 * the request type and group name.
 */
package com.qualezo.note.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.qualezo.note.bean.NewContactBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

/**
 * 新的联系人适配器
 *
 */
public class NewContactAdapter extends BaseQuickAdapter<NewContactBean.DataBean, BaseViewHolder> {

    public NewContactAdapter(List<NewContactBean.DataBean> list) {
        super(R.layout.item_new_contact, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewContactBean.DataBean item) {
        String userIcon = item.getInviteesIcon();
        String userName = item.getInviteesName();

        // A missing icon shows the default portrait with the last two characters of the name;
        // "Zhao Lei" gives "ei".
        if (userIcon != null && userIcon.length() > 0) {
            //头像
            ImageLoader.loadImage(mContext, userIcon, (ImageView) helper.getView(R.id.iv_item_new_contact_portrait));
            //隐藏名字头像
            helper.setVisible(R.id.tv_item_new_contact_name_on_portrait, false);
        } else {
            ImageLoader.loadImage(mContext,
                    R.drawable.bg_default_portrait,
                    (ImageView) helper.getView(R.id.iv_item_new_contact_portrait));
            //显示名字头像
            helper.setVisible(R.id.tv_item_new_contact_name_on_portrait, true);
            //头像上用户名称
            helper.setText(R.id.tv_item_new_contact_name_on_portrait,
                    userName.length() <= 2 ? userName : userName.substring(userName.length() - 2));
        }
        //用户名称
        helper.setText(R.id.tv_item_new_contact_name, userName);

        //是否已经同意-同意 1同意，2不同意 ，3过期
        helper.setVisible(R.id.tv_item_new_contact_agree, item.getIsAgree() == 0);
        // Non-zero states get a label: 1 "已添加", 2 "不同意", 3 "已过期". Any other non-zero value shows
        // the label view with empty text.
        helper.setVisible(R.id.tv_item_new_contact_already_agree, item.getIsAgree() != 0)
                .setText(R.id.tv_item_new_contact_already_agree,
                        item.getIsAgree() == 1 ? "已添加" : (item.getIsAgree() == 2 ? "不同意" : (item.getIsAgree() == 3 ? "已过期" : "")));
        helper.addOnClickListener(R.id.tv_item_new_contact_agree);

        // The note is shown only when the apply explanation is non-empty.
        helper.setGone(R.id.tv_item_new_contact_content, !TextUtils.isEmpty(item.getApplyExplain()))
                .setText(R.id.tv_item_new_contact_content, item.getApplyExplain());

        helper.addOnClickListener(R.id.tv_item_new_contact_delete);

    }

    /**
     * Types 0 and 1 put the group name in quotes after different leading phrases. Type 2 uses the
     * apply explanation, or a default phrase when it is empty. Any other type gives an empty
     * string.
     */
    private String getContext(NewContactBean.DataBean item) {
        String s;
        int inviteesType = item.getInviteesType();
        switch (inviteesType) {
            case 0:
                s = "邀请你加入“" + item.getInviteesGroupName() + "”";
                break;
            case 1:
                s = "申请加入“" + item.getInviteesGroupName() + "”";
                break;
            case 2:
                if (item.getApplyExplain().length() > 0) {
                    s = item.getApplyExplain();
                } else {
                    s = "申请成为好友";
                }
                break;
            default:
                s = "";
                break;
        }
        return s;
    }
}
