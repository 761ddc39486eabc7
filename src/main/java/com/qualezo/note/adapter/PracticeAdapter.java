/*
 * Renders each practice question's title content in a MyWebView inside its row. Taps on the see
 * control are reported through the child-click listener.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.AssistSearchResultBean;
import com.qualezo.note.widget.MyWebView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class PracticeAdapter extends BaseQuickAdapter<AssistSearchResultBean.PracticeBean, BaseViewHolder> {

    public PracticeAdapter(List<AssistSearchResultBean.PracticeBean> data) {
        super(R.layout.item_assist_search_practice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssistSearchResultBean.PracticeBean bean) {
        ((MyWebView) helper.getView(R.id.content)).loadData(bean.getQuestTitle());
        // Only the see control is registered, so taps on the web content are not routed to the
        // child-click listener.
        helper.addOnClickListener(R.id.see);
    }

}
