/*
 * Binds editable internship entries of a résumé, keeping each row's CVBean in step with the user's
 * input. The name comes from a text field and the dates from a date popup. The work content is
 * written in InputActivity and returned through a callback. Each picker stores its result in the
 * bean first and then refreshes the row's tip.
 */
package com.qualezo.note.adapter;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import com.qualezo.note.activity.InputActivity;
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
 * 实习经历
 */
public class CVInternshipAdapter extends BaseQuickAdapter<CVBean, BaseViewHolder> {


    public CVInternshipAdapter(List<CVBean> data) {
        super(R.layout.item_cv_internship, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, CVBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CVBean item) {
        ItemSettingEdit name = helper.getView(io.rong.callkit.R.id.name);
        // The watcher writes the edited name into the bean bound in this call.
        name.addTextWatchCallback(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                item.setName(editable.toString());
            }
        });
        // The row shows its own entry, also when its view last showed another one.
        name.setText(item.getName());
        ((ItemSetting) helper.getView(com.vivo.push.R.id.content)).setTip2(item.getContent());
        ((ItemSetting) helper.getView(R.id.dateStart)).setTip2(item.getDateStart() > 0 ? TimeUtil.getDateWithYearMonth(item.getDateStart()) : null);
        ((ItemSetting) helper.getView(R.id.dateEnd)).setTip2(item.getDateEnd() > 0 ? TimeUtil.getDateWithYearMonth(item.getDateEnd()) : null);
        // The popup starts at the stored date; a picked date updates the bean and the tip.
        helper.getView(R.id.dateStart).setOnClickListener(v -> new XPopup.Builder(mContext)
                .asCustom(new PopDate(mContext, 2, item.getDateStart()).setClickListener(date -> {
                    item.setDateStart(date);
                    ((ItemSetting) helper.getView(R.id.dateStart)).setTip2(TimeUtil.getDateWithYearMonth(date));
                }))
                .show());
        helper.getView(R.id.dateEnd).setOnClickListener(v -> new XPopup.Builder(mContext)
                .asCustom(new PopDate(mContext, 2, item.getDateEnd()).setClickListener(date -> {
                    item.setDateEnd(date);
                    ((ItemSetting) helper.getView(R.id.dateEnd)).setTip2(TimeUtil.getDateWithYearMonth(date));
                }))
                .show());
        // The context must be an Activity for this cast. InputActivity opens with the stored
        // content, a title and a hint, and the text it returns replaces the bean's content and the
        // row's tip.
        helper.getView(com.vivo.push.R.id.content).setOnClickListener(v -> InputActivity.startActivity((Activity) this.mContext, content -> {
            item.setContent(content);
            ((ItemSetting) helper.getView(com.vivo.push.R.id.content)).setTip2(content);
        }, 0, item.getContent(), this.mContext.getString(R.string.cv_work_content), this.mContext.getString(R.string.plz_input)));
    }
}
