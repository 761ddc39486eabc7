/*
 * Each row stands for one subject string and hosts a nested list of wrong topics for that subject,
 * fetched from the server with a POST JSON request. Binding a row builds a new nested
 * WrongTopicAdapter, attaches it and then requests its data. The see button in a nested row opens
 * the analysis screen at that topic.
 */
package com.qualezo.note.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.activity.AssistSearchAnalysisActivity2;
import com.qualezo.note.bean.AssistWrongTopicBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;

/**
 * @Description 错题匹配列表
 */
public class WrongTopicListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WrongTopicListAdapter(List<String> data) {
        super(R.layout.list_wrong_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        WrongTopicAdapter adapter = new WrongTopicAdapter(new ArrayList<>());
        // The position is the index within the nested list, and the activity receives a copy of
        // that list, so later changes to the adapter do not alter it.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.see:
                    AssistSearchAnalysisActivity2.startActivity(helper.itemView.getContext(), 
                            position, 
                            new ArrayList<>(adapter.getData()));
                    break;
                default:
                    break;
            }
        });
        recyclerView.setAdapter(adapter);

        // The nested adapter is created empty on each bind, so a request is sent each time the row
        // is bound, and setNewData fills the list in when it succeeds.
        if (adapter.getData().isEmpty()) {
            getData(item, new IResponseView<AssistWrongTopicBean>() {
                @Override
                public void onSuccess(AssistWrongTopicBean bean) {
                    super.onSuccess(bean);
                    adapter.setNewData(bean.getData());
                }
            });
        }
    }

    public void getData(String subject, IResponseView<AssistWrongTopicBean> iResponse) {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(GlobalUrl.API_ASSIST_ERROR_BOOK_WRONG_TOPIC)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("subject", subject)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(AssistWrongTopicBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
