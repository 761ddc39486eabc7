/*
 * Fills order rows with a formatted price, the product name, a type icon and the creation date.
 * Taps on the copy control go to the adapter's child-click listener.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.OrderListBean;
import com.qualezo.note.util.SpannableBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    public OrderListAdapter(List<OrderListBean.DataBean> datas) {
        super(R.layout.item_order_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean bean) {
        // Type 1 shows the virtual-item check icon; every other type, including unknown ones,
        // shows the physical-item icon.
        helper
                .setText(R.id.price, new SpannableBuilder().price(bean.getOrderPrice()))
                .setText(R.id.title, bean.getName())
                .setImageResource(R.id.flag, bean.getType() == 1 ? R.mipmap.vip_virtual_check : R.mipmap.vip_real_check)
                .setText(R.id.time, bean.getCreateDate())
        ;
        // Only the copy control is registered for child clicks.
        helper.addOnClickListener(R.id.copy_no);

    }

}
