/*
 * Binds contact rows for a list that runs in one of two modes, chosen in init by whether
 * UserManager has a current group id. In personal mode, a row shows a letter header when it is the
 * first row with its sort letter, found through the SectionIndexer methods that scan mList. In
 * group mode, the first row carries a header with the team name and member count. setExpand
 * switches between showing the full list and showing one row whose contact body is hidden, so only
 * that header stays visible. mList always holds the full data, so counts and section lookups use
 * it even while collapsed.
 */
package com.qualezo.note.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;

public class ContactAdapter extends BaseQuickAdapter<ContactBean.DataBean, BaseViewHolder> implements SectionIndexer {
    /**
     * Full data set, kept apart from the adapter's own data because that may be the one-row
     * collapsed list.
     */
    private List<ContactBean.DataBean> mList;
    /**
     * Reused holder for the collapsed view; it is cleared and refilled with mList's first contact
     * each time the list collapses.
     */
    private List<ContactBean.DataBean> mList2 = new ArrayList<>();
    /**
     * 0 means personal mode and 1 means group mode; only init sets it.
     */
    private int type = 0;
    private String groupName;
    public ContactAdapter(List<ContactBean.DataBean> data) {
        super(R.layout.item_contact, data);
        mList = data;
        init();
    }

    /**
     * Re-reads the group id and team name from UserManager, so calling it again after the current
     * group changes also switches the mode.
     */
    private void init() {
        String currentGroupId = UserManager.getCurrentGroupId();
        groupName = UserManager.getTeamName();
        if (TextUtils.isEmpty(currentGroupId)){ //个人通讯录
            type = 0;
        }else{  //群聊通讯录
            type = 1;
        }
    }

    /**
     * Stores the new full list, resets to expanded and re-reads the mode before passing the data
     * to the base adapter, so every refresh starts expanded.
     */
    @Override
    public void setNewData(List<ContactBean.DataBean> data) {
        mList = data;
        isExpand = true;
        init();
        super.setNewData(data);
    }

    private boolean isExpand = true;
    public void setExpand(){
        setExpand(!isExpand);
    }
    /**
     * Collapsing shows only mList's first element, or an empty list when mList is null or empty;
     * expanding restores mList itself.
     */
    private void setExpand(boolean isExpand){
        this.isExpand = isExpand;
        if (isExpand){
            super.setNewData(mList);
        }else{
            mList2.clear();
            if (mList != null && mList.size() > 0){
                ContactBean.DataBean bean = mList.get(0);
                mList2.add(bean);
            }
            super.setNewData(mList2);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean.DataBean item) {
        // Subtracting the header count makes position an index into mList rather than into the
        // layout.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        int section = getSectionForPosition(position);
        String name = item.getName();
        // setGone with false hides the view as GONE, so the divider shows only in group mode and
        // never above the first row.
        helper.setGone(R.id.divider,!(type==0 || position==0));

        if (type == 0){ //个人
            helper.setVisible(R.id.cl_item_contact, true);
            helper.setGone(R.id.iv_item_contact_expand_type, false);
            // Example: with sort letters A, A, B, rows 0 and 2 get a header, because
            // getPositionForSection returns the first index holding each letter.
            if (position == getPositionForSection(section)) {
                helper.setVisible(R.id.ll_item_contact_letter, true);
                helper.setText(R.id.tv_item_contact_letter, item.getSortLetters());
            } else {
                helper.setGone(R.id.ll_item_contact_letter, false);
            }
        }else{ //群聊
            ImageView ivShouQi = (ImageView) helper.getView(R.id.iv_item_contact_expand_type);
            if (isExpand){ //展开状态
                ivShouQi.setImageResource(R.drawable.icon_down_arrow);
                if (position == 0){
                    helper.setVisible(R.id.ll_item_contact_letter, true);
                    // The count comes from mList, so it stays the full member count, e.g. a name
                    // followed by "(12)".
                    helper.setText(R.id.tv_item_contact_letter,groupName+"("+mList.size()+")");
                }else{
                    helper.setGone(R.id.ll_item_contact_letter, false);
                }
                helper.setVisible(R.id.cl_item_contact, true);
            }else{ //收起状态
                ivShouQi.setImageResource(R.drawable.icon_right_arrow);
                helper.setVisible(R.id.ll_item_contact_letter, true);
                helper.setText(R.id.tv_item_contact_letter,groupName+"("+mList.size()+")");
                // In collapsed state the single row shows only the header with a right arrow.
                helper.setGone(R.id.cl_item_contact, false);
            }
            helper.setVisible(R.id.iv_item_contact_expand_type, true);
        }
        helper.setText(R.id.tv_item_contact_name, item.getName());
        helper.addOnClickListener(R.id.cl_item_contact);
        helper.addOnClickListener(R.id.ll_item_contact_letter);
        String portraitUrl = item.getFriendIcon();
        if (portraitUrl != null && portraitUrl.length() > 0) {
            ImageLoader.loadImage(mContext, portraitUrl, helper.getView(R.id.iv_item_contact_portrait));
            helper.setVisible(R.id.tv_item_contact_name_on_portrait, false);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, helper.getView(R.id.iv_item_contact_portrait));
            helper.setVisible(R.id.tv_item_contact_name_on_portrait, true);
            // Without a portrait, the default background shows the name's last two characters,
            // e.g. "ABCD" gives "CD"; shorter names show whole.
            helper.setText(R.id.tv_item_contact_name_on_portrait, name.length() > 2 ? name.substring(name.length() - 2) : name);
        }
        if(item.getGroupName().length() > 0){
            helper.setText(R.id.tv_item_contact_group_name,item.getGroupName());
            helper.setGone(R.id.tv_item_contact_group_name, false);
        } else{
            helper.setGone(R.id.tv_item_contact_group_name, false);
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // The first character of the row's sort letters, as an int code, serves as its section id.
        return mList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first row whose upper-cased first sort character equals
        // sectionIndex; returns -1 if none matches.
        for (int i = 0; i < mList.size(); i++) {
            String sortStr = mList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section labels are given; only the mapping between positions and sections is used.
        return new Object[0];
    }
}
