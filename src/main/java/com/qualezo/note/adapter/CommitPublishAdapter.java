/*
 * Binds a list of groups that can be picked for publishing and tracks picked groups in mapSelect,
 * keyed by group id. setSelect toggles a key and rebinds the whole list, and convert reads the map
 * back to set each row's selected marker. getSelectCount and getSelectId read the same map for the
 * caller. Groups already submitted are painted grey, and no click registration is added for them.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.qualezo.note.bean.PublishTeacherBean;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.WindowUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.renrero.note.R;

/**
 * 团队列表适配器
 */
public class CommitPublishAdapter extends BaseQuickAdapter<PublishTeacherBean.GroupUserBean, BaseViewHolder> {
    /**
     * A key mapped to false was picked and then unpicked; it counts as not selected everywhere.
     */
    public final Map<String, Boolean> mapSelect = new ArrayMap<>();
    private final int colorWhite, colorGray;

    public CommitPublishAdapter(Context mContext, List<PublishTeacherBean.GroupUserBean> data) {
        super(R.layout.item_commit_publish, data);
        // In box mode the background of unsubmitted rows is transparent instead of white.
        colorWhite = ContextCompat.getColor(mContext, WindowUtil.boxMode() ? R.color.transparent : R.color.white);
        colorGray = ContextCompat.getColor(mContext, R.color.color_e2e2e2);
    }

    /**
     * The first call for an id stores true, and each later call flips the value; the entry is kept
     * rather than removed. Pass a group id, since convert looks the marker up by getGroupId.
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

    /**
     * Counts only true values; for example, {a: true, b: false} gives 1.
     */
    public int getSelectCount() {
        int count = 0;
        for (Map.Entry<String, Boolean> entry : mapSelect.entrySet()) {
            if (entry != null && entry.getValue()) {
                count += 1;
            }
        }
        return count;
    }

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
    protected void convert(BaseViewHolder helper, PublishTeacherBean.GroupUserBean item) {
        // This adapter shares its layout with CommitPublishGroupUserAdapter. Here the team header,
        // the name line and the lower team line are hidden, and only tv_item_commit_publish_name1
        // shows the group name.
        helper.setGone(R.id.tv_item_commit_publish_team_name, false);
        // 头像
        String groupIcon = item.getGroupIcon();
        // 姓名
        String groupName = item.getGroupName();
        if (item.getIsSubmit() == 0) {
            helper.addOnClickListener(R.id.cl_item_commit_publish);
            helper.getView(R.id.cl_item_commit_publish).setBackgroundColor(colorWhite);
        } else {
            helper.getView(R.id.cl_item_commit_publish).setBackgroundColor(colorGray);
        }
        if (groupIcon != null && groupIcon.length() > 0) {
            ImageLoader.loadImage(mContext, groupIcon, (ImageView) helper.getView(R.id.iv_item_commit_publish_portrait));
            helper.setVisible(R.id.tv_item_commit_publish_name_on_portrait, false);
        } else {
            helper.setVisible(R.id.tv_item_commit_publish_name_on_portrait, true);
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_commit_publish_portrait));
            // The group name must be non-null here; for example, "ABCD" shows "CD" over the
            // default portrait.
            helper.setText(R.id.tv_item_commit_publish_name_on_portrait, groupName.length() <= 2 ? groupName : groupName.substring(groupName.length() - 2));

        }
        String uid = item.getGroupId();

        if (mapSelect.containsKey(uid)) {
            helper.getView(R.id.iv_item_commit_publish_select).setSelected(mapSelect.get(uid));
        } else {
            helper.getView(R.id.iv_item_commit_publish_select).setSelected(false);
        }
        helper.setText(R.id.tv_item_commit_publish_name1, groupName);
        // 团队
        helper.setVisible(R.id.tv_item_commit_publish_name1, true);
        helper.setVisible(R.id.tv_item_commit_publish_name, false);
        helper.setVisible(R.id.tv_item_commit_publish_team_name_down, false);
    }
}
