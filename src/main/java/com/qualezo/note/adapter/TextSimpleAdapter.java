/*
 * A BaseQuickAdapter over plain strings that puts each one into tv_item_name of the item_text row
 * layout.
 */
package com.qualezo.note.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

/**
 * One line of text per row (report reasons and other short lists).
 */
public class TextSimpleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list passed in becomes the rows, one string per row.
     */
    public TextSimpleAdapter(List<String> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_name, item);
    }
}
