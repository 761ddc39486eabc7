/*
 * Binds editable education entries of a résumé, writing each edit straight back into that row's
 * CVBean. Name and specialty are taken from text fields. The start and end dates are picked in a
 * date popup and shown as year and month. The bound list therefore holds the user's input, ready
 * to be read back by whatever owns it.
 */
package com.qualezo.note.adapter;

import android.text.Editable;
import android.view.View;

import com.qualezo.note.bean.CVBean;
import com.qualezo.note.common.OnSimpleTextWatchCallback;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.widget.ItemSettingEdit;
import com.qualezo.note.widget.pop.PopDate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

import top.renrero.note.R;

/**
 * 教育经历
 */
public class CVEduAdapter extends BaseQuickAdapter<CVBean, BaseViewHolder> {
    public CVEduAdapter(List<CVBean> data) {
        super(R.layout.item_cv_edu, data);
    }

    /**
     * Payload updates are handed to the base class unchanged.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, CVBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CVBean item) {
        ItemSettingEdit name = helper.getView(io.rong.callkit.R.id.name);
        ItemSettingEdit specialty = helper.getView(R.id.specialty);
        // The watcher writes into the bean bound in this call, so typed text lands in this row's
        // entry.
        name.addTextWatchCallback(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                item.setName(editable.toString());
            }
        });
        specialty.addTextWatchCallback(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                item.setSpecialty(editable.toString());
            }
        });
        // The row shows its own entry, also when its view last showed another one.
        name.setText(item.getName());
        specialty.setText(item.getSpecialty());
        ((ItemSetting) helper.getView(R.id.dateStart)).setTip2(item.getDateStart() > 0 ? TimeUtil.getDateWithYearMonth(item.getDateStart()) : null);
        ((ItemSetting) helper.getView(R.id.dateEnd)).setTip2(item.getDateEnd() > 0 ? TimeUtil.getDateWithYearMonth(item.getDateEnd()) : null);
        // The popup opens at the current start date; a picked date is stored in the bean first,
        // then shown on the row.
        helper.getView(R.id.dateStart).setOnClickListener(v -> new XPopup.Builder(mContext)
                .asCustom(new PopDate(mContext, 2, item.getDateStart()).setClickListener(date -> {
                    item.setDateStart(date);
                    ((ItemSetting) helper.getView(R.id.dateStart)).setTip2(TimeUtil.getDateWithYearMonth(date));
                }))
                .show());
        // The end date works in the same way as the start date.
        helper.getView(R.id.dateEnd).setOnClickListener(v -> new XPopup.Builder(mContext)
                .asCustom(new PopDate(mContext, 2, item.getDateEnd()).setClickListener(date -> {
                    item.setDateEnd(date);
                    ((ItemSetting) helper.getView(R.id.dateEnd)).setTip2(TimeUtil.getDateWithYearMonth(date));
                }))
                .show());
    }
}
