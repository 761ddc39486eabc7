/*
 * Binds each membership product to a list row showing its name, discounted price, struck-through
 * original price and a buy button. Buy clicks go to one listener, which is set after construction
 * and may be absent.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.qualezo.note.bean.VipGoodsServerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import top.renrero.note.R;

public class VipGoodsAdapter extends BaseQuickAdapter<VipGoodsServerBean.VipType, BaseViewHolder> {
    /**
     * The single receiver for buy clicks; it stays null until setOnPayClickListener is called, and
     * while it is null clicks do nothing.
     */
    private OnPayClickListener listener;
    private final Context mContext;

    public VipGoodsAdapter(Context context) {
        super(R.layout.item_vip_goods_info);
        mContext = context;
    }

    public void setOnPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, VipGoodsServerBean.VipType item) {
        helper.setText(R.id.tv_vip_goods_name, item.getName())
                .setText(R.id.tv_vip_goods_totalfee, item.getDiscountedPrice().toString())
                .setText(R.id.tv_vip_goods_originfee, mContext.getText(R.string.vip_goods_origin_fee_tip).toString() + item.getOriginalPrice())
                .setText(R.id.bt_vip_goods_buy_submit, item.isCanBuy() ? R.string.vip_goods_buy_submit : R.string.vip_goods_buy_submit_already);
        ((TextView) (helper.getView(R.id.tv_vip_goods_originfee))).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The lambda captures this row's item, so rebinding a recycled row replaces the listener
        // with one for the new item; items whose isCanBuy is false ignore the click, and the
        // button label shows the already-bought text.
        helper.getView(R.id.bt_vip_goods_buy_submit).setOnClickListener(view -> {
            if (item.isCanBuy() && listener != null) {
                listener.onPayClicked(item);
            }
        });
    }

    public interface OnPayClickListener {
        void onPayClicked(VipGoodsServerBean.VipType vipType);
    }
}
