/*
 * Shows location search results as two text lines: the address, and below it the city followed by
 * the detailed address. Taps on the first line are reported as child clicks.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.LocationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class SearchPlaceAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {

    public SearchPlaceAdapter(List<LocationBean> datas) {
        super(R.layout.item_search_place, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean locationBean) {
        helper.setText(R.id.tv_item_search_place1, locationBean.getAddress());
        // City and detail are joined with no separator.
        helper.setText(R.id.tv_item_search_place2, locationBean.getCity()+locationBean.getAddressDetail());
        helper.addOnClickListener(R.id.tv_item_search_place1);
    }

}
