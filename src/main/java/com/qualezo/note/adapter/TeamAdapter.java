/*
 * Renders a team side list in which each item's team type picks a layout variant: the personal
 * space, a submission entry, an add-team entry, or any other team. A full bind sets the avatar,
 * name, colour and unread badge. A partial bind driven by an integer payload refreshes only the
 * badge, so an unread count can change without the avatar being redrawn. The active item's name
 * gets one colour and the rest another.
 */
package com.qualezo.note.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.global.TeamTypeEnum;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.widget.LayoutLeftMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.renrero.note.R;

public class TeamAdapter extends BaseQuickAdapter<UserGroupBean, BaseViewHolder> {

    /**
     * Holds the list passed to the second constructor; with the no-argument constructor it stays
     * an empty list.
     */
    private List<UserGroupBean> mList = new ArrayList<>();
    private LayoutLeftMenu.OnClickListener mListener;

    public TeamAdapter() {
        super(R.layout.item_group);
    }

    public TeamAdapter(List<UserGroupBean> userGroupBeans) {
        super(R.layout.item_group, userGroupBeans);
        mList = userGroupBeans;
    }

    public void setOnClickListener(LayoutLeftMenu.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, UserGroupBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (!payloads.isEmpty()) {
            // 在这里进行数据更新
            for (Integer payload : ((List<Integer>) (List) payloads)) {
                switch (payload) {
                    case 0:
                        // The badge shows only when unread is above zero and the team type is
                        // personal or normal. For example, unread 3 on a normal team shows "3",
                        // while unread 3 on a submission entry stays hidden.
                        boolean showCount = item.getUnRead() > 0 &&
                                Arrays.asList(TeamTypeEnum.PERSONAL.getNum(), TeamTypeEnum.NORMAL.getNum()).contains(item.getTeamType());
                        // setGone with false removes the badge from the layout, so zero unread
                        // leaves no empty space.
                        helper.setGone(R.id.tv_item_count, showCount);
                        helper.setText(R.id.tv_item_count, String.valueOf(item.getUnRead()));
                        break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGroupBean item) {
        // The personal space uses the app launcher icon, hides the initial-text background, and
        // shows a badge that follows the unread count.
        if (item.getTeamType() == TeamTypeEnum.PERSONAL.getNum()) {

            helper.setVisible(R.id.view_team_bg, false);
            helper.setVisible(R.id.tv_team_name_first, false);
            helper.setVisible(R.id.iv_team_avatar, true);

            helper.setGone(R.id.tv_item_count, item.getUnRead() > 0);
            helper.setText(R.id.tv_item_count, String.valueOf(item.getUnRead()));

            helper.setImageResource(R.id.iv_team_avatar, R.mipmap.ic_launcher);
            helper.setText(R.id.tv_team_name, item.getTeamName());
            if (item.isActive()) {
                helper.setTextColor(R.id.tv_team_name,
                        ContextCompat.getColor(MyApplication.getInstance(), R.color.color_638bfb));
            } else {
                helper.setTextColor(R.id.tv_team_name,
                        ContextCompat.getColor(MyApplication.getInstance(), R.color.color_9d9d9d));
            }
        } else if (item.getTeamType() == TeamTypeEnum.SUB_ITEM.getNum()) {

            // Submission and add entries are fixed actions: each has a bundled icon, the inactive
            // name colour and never a badge.
            helper.setVisible(R.id.view_team_bg, false);
            helper.setVisible(R.id.tv_team_name_first, false);
            helper.setVisible(R.id.iv_team_avatar, true);

            helper.setImageResource(R.id.iv_team_avatar, R.drawable.icon_team_submiss);

            helper.setText(R.id.tv_team_name, item.getTeamName());
            helper.setTextColor(R.id.tv_team_name,
                    ContextCompat.getColor(MyApplication.getInstance(), R.color.color_9d9d9d));
            helper.setGone(R.id.tv_item_count, false);
        } else if (item.getTeamType() == TeamTypeEnum.ADD_ITEM.getNum()) {

            helper.setVisible(R.id.view_team_bg, false);
            helper.setVisible(R.id.tv_team_name_first, false);
            helper.setVisible(R.id.iv_team_avatar, true);

            helper.setImageResource(R.id.iv_team_avatar, R.drawable.icon_team_add);

            helper.setText(R.id.tv_team_name, item.getTeamName());
            helper.setTextColor(R.id.tv_team_name,
                    ContextCompat.getColor(MyApplication.getInstance(), R.color.color_9d9d9d));
            helper.setGone(R.id.tv_item_count, false);
        } else {
            // Any other type is treated as a regular team. Its badge shows for any unread count
            // above zero, whereas the payload path also checks the type.
            helper.setGone(R.id.tv_item_count, item.getUnRead() > 0);
            helper.setText(R.id.tv_item_count, String.valueOf(item.getUnRead()));

            ImageView imageView = helper.getView(R.id.iv_team_avatar);
            if (TextUtils.isEmpty(item.getIcon())) {
                // INVISIBLE, unlike GONE, keeps the avatar's layout space while the background
                // view and the name text are shown.
                imageView.setVisibility(View.INVISIBLE);
                helper.setVisible(R.id.view_team_bg, true);
                helper.setVisible(R.id.tv_team_name_first, true);
            } else {
                imageView.setVisibility(View.VISIBLE);

                helper.setVisible(R.id.view_team_bg, false);
                helper.setVisible(R.id.tv_team_name_first, false);
                ImageLoader.loadImage(mContext, item.getIcon(), imageView);
            }
            helper.setText(R.id.tv_team_name, item.getTeamName());
            // The full team name also goes to the overlay text used when there is no icon.
            helper.setText(R.id.tv_team_name_first, item.getTeamName());
            // Active teams get the highlight colour; inactive ones get the muted colour.
            if (item.isActive()) {
                helper.setTextColor(R.id.tv_team_name,
                        ContextCompat.getColor(MyApplication.getInstance(), R.color.color_638bfb));
            } else {
                helper.setTextColor(R.id.tv_team_name,
                        ContextCompat.getColor(MyApplication.getInstance(), R.color.color_9d9d9d));
            }
        }
    }
}
