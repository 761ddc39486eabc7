/*
 * Shows each wrong topic's question title as web content in a row that has a see button.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.AssistWrongTopicBean;
import com.qualezo.note.widget.MyWebView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

/**
 * @Description 错题列表
 */
public class WrongTopicAdapter extends BaseQuickAdapter<AssistWrongTopicBean.DataBean, BaseViewHolder> {

    public WrongTopicAdapter(List<AssistWrongTopicBean.DataBean> data) {
        super(R.layout.item_assist_search_practice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssistWrongTopicBean.DataBean item) {
        MyWebView webView = (MyWebView) helper.getView(R.id.content);
        webView.loadData(item.getQuestTitle());
        // Clicks on see go to the item child click listener, which WrongTopicListAdapter sets to
        // open the analysis page.
        helper.addOnClickListener(R.id.see);
    }
}
