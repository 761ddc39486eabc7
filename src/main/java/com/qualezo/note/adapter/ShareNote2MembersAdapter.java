/*
 * Lists group members for sharing a note and stores each member's shared flag in the bean itself.
 * Tapping a row flips that flag, reports the new count of shared members to the optional listener,
 * and rebinds every row so the check icons follow the flags. getTotalDatas collects the ids of the
 * shared members for the caller.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.ShareNoteGroupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;

public class ShareNote2MembersAdapter extends BaseQuickAdapter<ShareNoteGroupBean.GroupUserBean, BaseViewHolder> {

    private OnSelectedChange listener;

    public ShareNote2MembersAdapter(int layoutResId, List<ShareNoteGroupBean.GroupUserBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShareNoteGroupBean.GroupUserBean item) {
        if (item.isShared()) {
            helper.setImageResource(R.id.iv_item_user_checked, R.drawable.icon_share_note_group_checked);
        } else {
            helper.setImageResource(R.id.iv_item_user_checked, R.drawable.icon_share_note_group_unchecked);
        }
        helper.setText(R.id.tv_item_user_name_text, item.getName());
        helper.setText(R.id.tv_item_user_name_text_full, item.getName());
        // The listener is set again on each bind and replaces the old one, so a recycled view
        // always acts on the item bound to it now.
        helper.getView(R.id.cl_item_user_contrainer).setOnClickListener(v -> {
            item.setShared(!item.isShared());
            if (listener != null) {
                listener.onItemChange(getSelectedCount());
            }
            ShareNote2MembersAdapter.this.notifyDataSetChanged();
        });
    }

    public List<String> getTotalDatas() {
        // Returns null when the list is null or empty. When members exist but none are shared, it
        // returns an empty list instead.
        List<String> ids = null;
        if (mData != null && mData.size() > 0) {
            ids = new ArrayList<>();
            for (ShareNoteGroupBean.GroupUserBean b : mData) {
                if (b.isShared()) {
                    ids.add(b.getUserId());
                }
            }
        }
        return ids;
    }

    /**
     * Counts members whose shared flag is set; for example, three members with two shared gives 2.
     */
    private int getSelectedCount() {
        int count = 0;
        if (mData != null && mData.size() > 0) {
            for (ShareNoteGroupBean.GroupUserBean b : mData) {
                if (b.isShared()) {
                    count++;
                }
            }
        }
        return count;
    }

    public void setOnSelcetedChangeListener(OnSelectedChange listener) {
        this.listener = listener;
    }

    /**
     * Pushes the current count without waiting for a click, for example after the listener is set
     * or after the flags change elsewhere.
     */
    public void refreshCountNum() {
        if(listener != null) {
            listener.onItemChange(getSelectedCount());
        }
    }

    public interface OnSelectedChange {
        void onItemChange(int count);
    }
}
