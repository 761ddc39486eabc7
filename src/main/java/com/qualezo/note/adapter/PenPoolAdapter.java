/*
 * Shows each pen as a row with its name and id text.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.PenBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class PenPoolAdapter extends BaseQuickAdapter<PenBean, BaseViewHolder> {

    public PenPoolAdapter(List<PenBean> datas) {
        super(R.layout.layout_paint_item_pool, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PenBean bean) {
        // Both texts are set in one chained call. No child listeners are attached, so taps reach
        // only the adapter's item-level handling.
        helper.setText(R.id.tv_paint_name, bean.getName())
                .setText(R.id.tv_paint_id, bean.getId());
    }

}
