/*
 * A sectioned version of the group picker: header rows show a section title, and content rows show
 * a member with name and title, read from SectionGroupUser.t. Selection lives in mapSelect under
 * the composite key id + "_" + groupId, so the same member under two groups is tracked separately.
 * setSelect toggles a key and rebinds all rows, and getSelectCount and getSelectId read the map
 * for the caller.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.qualezo.note.bean.PublishTeacherBean;
import com.qualezo.note.bean.SectionGroupUser;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.WindowUtil;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.renrero.note.R;

/**
 * 团队列表适配器
 */

public class CommitPublishGroupUserAdapter extends BaseSectionQuickAdapter<SectionGroupUser, BaseViewHolder> {
    /**
     * Keys are composite, such as "12_7" for id 12 in group 7. Callers of setSelect must pass keys
     * of this form, or the row markers will not reflect them.
     */
    public final Map<String, Boolean> mapSelect = new ArrayMap<>();
    private final int colorWhite, colorGray;

    public CommitPublishGroupUserAdapter(Context mContext, List<SectionGroupUser> data) {
        // The first layout is for content rows and the second for section headers.
        super(R.layout.item_commit_publish, R.layout.item_commit_publish_header, data);
        colorWhite = ContextCompat.getColor(mContext, WindowUtil.boxMode() ? R.color.transparent : R.color.white);
        colorGray = ContextCompat.getColor(mContext, R.color.color_e2e2e2);
    }

    /**
     * The first call stores true and later calls flip the value; the entry is not removed.
     */
    public void setSelect(String uid) {
        if (mapSelect.containsKey(uid)) {
            boolean b = mapSelect.get(uid);
            mapSelect.put(uid, !b);
        } else {
            mapSelect.put(uid, true);
        }

        notifyDataSetChanged();
    }

    public int getSelectCount() {
        int count = 0;
        for (Map.Entry<String, Boolean> entry : mapSelect.entrySet()) {
            if (entry != null && entry.getValue()) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Returns the composite keys themselves, so callers get id_groupId strings rather than plain
     * ids.
     */
    public List<String> getSelectId() {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : mapSelect.entrySet()) {
            if (entry != null && entry.getValue()) {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionGroupUser item) {
        // Header rows only set the section title; no click or selection state is bound for them.
        helper.setText(R.id.tv_item_commit_publish_team_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionGroupUser entity) {
        // Content rows hide the header text and use the lower name and title lines of the shared
        // layout, the opposite of CommitPublishAdapter.
        helper.setGone(R.id.tv_item_commit_publish_team_name, false);
        PublishTeacherBean.GroupUserBean item = entity.t;
        // 头像
        String groupIcon = item.getGroupIcon();
        // 姓名
        String groupName = item.getGroupName();
        // Submitted members get the grey background and no click registration. Unsubmitted ones
        // get white, or transparent in box mode.
        if (item.getIsSubmit() == 0) {
            helper.addOnClickListener(R.id.cl_item_commit_publish);
            helper.getView(R.id.cl_item_commit_publish).setBackgroundColor(colorWhite);
        } else {
            helper.getView(R.id.cl_item_commit_publish).setBackgroundColor(colorGray);
        }
        if (groupIcon != null && groupIcon.length() > 0) {
            ImageLoader.loadImage(mContext, groupIcon, (ImageView) helper.getView(R.id.iv_item_commit_publish_portrait));
            helper.setVisible(R.id.tv_item_commit_publish_name_on_portrait, false);
            helper.getView(R.id.iv_item_commit_publish_select).setSelected(mapSelect.containsKey(item.getId() + "_" + item.getGroupId()));
        } else {
            helper.setVisible(R.id.tv_item_commit_publish_name_on_portrait, true);
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_commit_publish_portrait));
            helper.setText(R.id.tv_item_commit_publish_name_on_portrait, groupName.length() <= 2 ? groupName : groupName.substring(groupName.length() - 2));
        }
        String uid = item.getId() + "_" + item.getGroupId();

        // The marker takes the stored value, so a key toggled back to false shows as unselected.
        if (mapSelect.containsKey(item.getId() + "_" + item.getGroupId())) {
            helper.getView(R.id.iv_item_commit_publish_select).setSelected(mapSelect.get(uid));
        } else {
            helper.getView(R.id.iv_item_commit_publish_select).setSelected(false);
        }
        // 姓名
        helper.setText(R.id.tv_item_commit_publish_name, groupName);
        // 团队
        helper.setText(R.id.tv_item_commit_publish_team_name_down, item.getTitle());
        helper.setVisible(R.id.tv_item_commit_publish_name1, false);
        helper.setVisible(R.id.tv_item_commit_publish_name, true);
        helper.setVisible(R.id.tv_item_commit_publish_team_name_down, true);
    }
}
