/*
 * Lists wrong-question papers with their volume name, grade, subject and creation date.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.WrongQuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import top.renrero.note.R;

public class WrongQuestionAdapter extends BaseQuickAdapter<WrongQuestionBean.DataBean, BaseViewHolder> {

    public WrongQuestionAdapter(List<WrongQuestionBean.DataBean> list) {
        super(R.layout.item_wrong_question, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionBean.DataBean item) {
        // Each format string resource must hold one placeholder for its value, and formatting uses
        // Locale.CHINA rather than the device locale, so results do not change with the device's
        // language settings.
        helper.setText(R.id.name, item.getVolumeName())
        .setText(R.id.grade, String.format(Locale.CHINA, mContext.getString(R.string.wrong_question_paper_grade), item.getGradeName()))
        .setText(R.id.subject, String.format(Locale.CHINA, mContext.getString(R.string.subject_format), item.getSubjectName()))
        .setText(R.id.time, String.format(Locale.CHINA, mContext.getString(R.string.wrong_question_paper_date), item.getCreateDate()));
    }
}
