/*
 * Shows a list of strings with one highlighted row and reports row taps through its own
 * OnItemClickListner instead of the library's listeners. The host sets the highlight with
 * setSelectPosition and swaps data with setDatas. Neither method redraws rows, so the host must
 * notify the adapter afterwards.
 */
package com.qualezo.note.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class SelectAadapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnItemClickListner listner;
    private int selectPosition = -1;

    public SelectAadapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String model) {
        // The position is captured at bind time and used later by the click handler, so the
        // callback reports the layout position the row had when it was last bound.
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_select_dialog_item_content, model);
        // The highlighted row gets a gray background with blue text; all other rows get white with
        // dark text.
        if (position == selectPosition) {
            helper.setBackgroundColor(R.id.ll_item_collect, mContext.getResources().getColor(R.color.color_e4e4e7));
            helper.setTextColor(R.id.tv_select_dialog_item_content, mContext.getResources().getColor(R.color.color_136cf2));
        } else {
            helper.setBackgroundColor(R.id.ll_item_collect, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_select_dialog_item_content, mContext.getResources().getColor(R.color.color_212121));
        }
        helper.setOnClickListener(R.id.ll_item_collect, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (listner != null) {
                    listner.onItemClicked(position, model);
                }
            }
        });
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    public void setDatas(List<String> datas) {
        // Replaces the backing list without notifying, so rows update only after the caller
        // triggers a refresh.
        this.mData = datas;
    }

    public void setOnItemClickListner(OnItemClickListner listner) {
        this.listner = listner;
    }

    public interface OnItemClickListner {
        void onItemClicked(int position, String model);
    }
}
