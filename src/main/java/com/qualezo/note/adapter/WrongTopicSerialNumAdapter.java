/*
 * Lists a paper's wrong topics, each with its stem rendered as web content, a serial number and a
 * see button.
 */
package com.qualezo.note.adapter;

import android.text.TextUtils;

import com.qualezo.note.bean.WrongQuestionBean;
import com.qualezo.note.widget.MyWebView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

/**
 * @Description 错题列表
 */
public class WrongTopicSerialNumAdapter extends BaseQuickAdapter<WrongQuestionBean.TopicBean, BaseViewHolder> {

    public WrongTopicSerialNumAdapter(List<WrongQuestionBean.TopicBean> data) {
        super(R.layout.item_assist_search_practice_paper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionBean.TopicBean item) {
        MyWebView webView = helper.getView(R.id.content);
        webView.loadData(item.getDry());
        // Clicks on see go to the item child click listener.
        helper.addOnClickListener(R.id.see);
        // An empty or null topicSort falls back to the 1-based layout position, e.g. the third row
        // shows 3.
        helper.setText(R.id.serialNum, !TextUtils.isEmpty(item.getTopicSort()) ? item.getTopicSort() : String.valueOf(helper.getLayoutPosition() + 1));
    }
}
