/*
 * Lists country codes with a check mark on one chosen row. Row taps are reported through its own
 * OnItemClickListner with the position and the CoutryCodeBean. The host sets the selection and the
 * data; neither setter redraws rows, so the host must refresh the adapter afterwards.
 */
package com.qualezo.note.adapter;

import android.view.View;

import com.qualezo.note.bean.CoutryCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class SelectCountryAadapter extends BaseQuickAdapter<CoutryCodeBean, BaseViewHolder> {

    private OnItemClickListner listner;
    private int selectPosition = -1;

    public SelectCountryAadapter(int layoutResId, List<CoutryCodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoutryCodeBean model) {
        final int position = helper.getLayoutPosition();
        // The row text is getCnm, then getNm in parentheses, a space, and getNum after a plus
        // sign; for example the values X, Y and 12 give X(Y) +12.
        String content = model.getCnm() + "(" + model.getNm() + ") " + "+" + model.getNum();
        helper.setText(R.id.tv_select_dialog_item_content, content);
        // Rows other than the selected one hide the check mark with setVisible, which keeps its
        // space in the layout.
        if (position == selectPosition) {
            helper.setVisible(R.id.iv_select_dialog_item_checked, true);
        } else {
            helper.setVisible(R.id.iv_select_dialog_item_checked, false);
        }
        helper.setOnClickListener(R.id.ll_item_collect, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored, and the position reported is the
                // one captured at bind time.
                if (listner != null) {
                    listner.onItemClicked(position, model);
                }
            }
        });
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    public void setDatas(List<CoutryCodeBean> datas) {
        this.mData = datas;
    }

    public void setOnItemClickListner(OnItemClickListner listner) {
        this.listner = listner;
    }

    public interface OnItemClickListner {
        void onItemClicked(int position, CoutryCodeBean model);
    }
}
