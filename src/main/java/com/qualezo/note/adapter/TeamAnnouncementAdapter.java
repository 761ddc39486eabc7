/*
 * Lists team announcements with their content, author and update time, plus a top or cancel-top
 * action whose label and colour follow each item's pinned flag. Clicks on that action, on the
 * delete button and on the content go to the adapter's child click listener.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualezo.note.bean.TeamAnnouncementBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class TeamAnnouncementAdapter extends BaseQuickAdapter<TeamAnnouncementBean.DataBean, BaseViewHolder> {

    private final int COLOR_TOP, COLOR_CANCEL_TOP;
    private final String TOP, CANCEL_TOP;

    /**
     * Strings and colours are resolved once here, so binding does not look them up again for each
     * row.
     */
    public TeamAnnouncementAdapter(Context mContext, List<TeamAnnouncementBean.DataBean> data) {
        super(R.layout.item_team_announcement, data);
        TOP = mContext.getString(R.string.to_top);
        CANCEL_TOP = mContext.getString(R.string.cancel_to_top);
        COLOR_TOP = ContextCompat.getColor(mContext, R.color.color_ffbc19);
        COLOR_CANCEL_TOP = ContextCompat.getColor(mContext, R.color.color_999999);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAnnouncementBean.DataBean item) {
        helper.setText(R.id.tv_team_announcement_content, item.getNoticeContent());
        helper.setText(R.id.tv_team_announcement_name, item.getName() + " 最近更新于 " + item.getCreateTime());
        // A flag of 0 offers the top action in the first colour. Any other value counts as pinned
        // and shows the cancel action instead.
        TextView topView = helper.getView(R.id.tv_item_announcement_top);
        // 置顶状态(0 不置顶，1置顶)
        if (item.getIsTop() == 0) {
            topView.setText(TOP);
            topView.setBackgroundColor(COLOR_TOP);
        } else {
            topView.setText(CANCEL_TOP);
            topView.setBackgroundColor(COLOR_CANCEL_TOP);
        }

        // Registered on every bind, so all three views in each row report clicks with that row's
        // position.
        helper.addOnClickListener(R.id.tv_item_announcement_top,
                R.id.tv_item_announcement_delete,
                R.id.cl_item_announcement_content);
    }
}
