/*
 * Binds phone contact rows with a name, a number and a badge of the name's last two characters. A
 * letter header shows only on the first row of each sort letter, found through the SectionIndexer
 * methods that scan mList, which setNewData keeps matched to the adapter's data.
 */
package com.qualezo.note.adapter;

import android.widget.SectionIndexer;

import com.qualezo.note.bean.ContactListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class ContactListAdapter extends BaseQuickAdapter<ContactListBean, BaseViewHolder> implements SectionIndexer {
    /**
     * Copy of the list reference used for the section lookups.
     */
    private List<ContactListBean> mList;

    public ContactListAdapter(List<ContactListBean> data) {
        super(R.layout.item_contact_list, data);
        mList = data;
    }

    @Override
    public void setNewData(List<ContactListBean> data) {
        mList = data;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactListBean item) {
        // Layout position is used with no header offset, so it indexes mList correctly only while
        // no header view is added.
        int position = helper.getLayoutPosition();
        int section = getSectionForPosition(position);
        // Example: with letters B, B, C, only rows 0 and 2 show a header.
        if (position == getPositionForSection(section)) {
            helper.setVisible(R.id.tv_item_contact_list_letter, true);
            helper.setText(R.id.tv_item_contact_list_letter, item.getSortLetters());
        } else {
            helper.setGone(R.id.tv_item_contact_list_letter, false);
        }
        String name = item.getName();
        // Names of up to two characters show whole; "Alice" shows "ce".
        helper.setText(R.id.tv_item_contact_list_name_on_portrait, name.length() <= 2 ? name : name.substring(name.length() - 2));
        helper.setText(R.id.tv_item_contact_list_name, name);
        helper.setText(R.id.tv_item_contact_list_number, item.getNumber());
        helper.addOnClickListener(R.id.cl_item_contact_list);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the first index whose upper-cased first sort character matches, or -1.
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
        return new Object[0];
    }
}
