/*
 * Binds the participants of a calendar entry to portrait rows, showing a default portrait with a
 * short name when no icon is set.
 */
package com.qualezo.note.adapter;

import android.widget.ImageView;

import com.qualezo.note.bean.CalendarDetailBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class CalendarDetailJoinerAdapter extends BaseQuickAdapter<CalendarDetailBean.ParticipantBean, BaseViewHolder> {
    public CalendarDetailJoinerAdapter(List<CalendarDetailBean.ParticipantBean> data) {
        super(R.layout.item_calendar_detail_joiner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarDetailBean.ParticipantBean item) {
        // A null participant leaves the row exactly as it was last bound.
        if (item == null) {
            return;
        }
        String friendIcon = item.getFriendIcon();
        String name = item.getName();
        // With no icon the name keeps its last two characters; for example, "ABCD" shows "CD", and
        // "AB" shows in full.
        if (friendIcon == null || friendIcon.length() <= 0) {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_calendar_joiner_portrait));
            helper.setVisible(R.id.tv_item_calendar_joiner_name, true);
            helper.setText(R.id.tv_item_calendar_joiner_name, name.length() > 2 ? name.substring(name.length() - 2) : name);
        } else {
            ImageLoader.loadImage(mContext, friendIcon, (ImageView) helper.getView(R.id.iv_item_calendar_joiner_portrait));
            helper.setVisible(R.id.tv_item_calendar_joiner_name, false);
        }
    }
}
