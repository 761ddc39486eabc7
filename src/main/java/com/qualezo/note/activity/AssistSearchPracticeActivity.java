/*
 * Lists the similar practice questions passed in by the caller. Tapping a row's "see" view looks
 * that question up by id through a POST search. A non-empty result opens the analysis screen; an
 * empty result or a failure opens the no-result screen with no picture. The list comes in as a
 * serialized extra and is owned by the adapter.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualezo.note.adapter.PracticeAdapter;
import com.qualezo.note.bean.AssistSearchResultBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAssistSearchPracticeBinding;

/**
 * 大家喜欢的相似题
 */
public class AssistSearchPracticeActivity extends BaseActivity<IBasePresenter, ActivityAssistSearchPracticeBinding> {

    private PracticeAdapter mAdapter;

    /**
     * The list goes through the intent as a Serializable extra.
     */
    public static void startActivity(Context mContext, ArrayList<AssistSearchResultBean.PracticeBean> data) {
        Intent intent = new Intent(mContext, AssistSearchPracticeActivity.class);
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast matches the type put in by startActivity. A launch without the extra hands the
        // adapter null.
        ArrayList<AssistSearchResultBean.PracticeBean> data = (ArrayList<AssistSearchResultBean.PracticeBean>) getIntent().getSerializableExtra("data");

        mAdapter = new PracticeAdapter(data);
        mAdapter.setOnItemChildClickListener(listener);
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleSearchPractice.setOnClickListener(this::finish);
    }

    /**
     * Only clicks on the child with id see start a lookup. Other child clicks are ignored.
     */
    private final BaseQuickAdapter.OnItemChildClickListener listener = (adapter, view, pos) -> {
        if (view.getId() == R.id.see) {
            showLoading();
            // The question id comes from the adapter's current data at the clicked position.
            search(mAdapter.getData().get(pos).getQuestId(), new IResponseView<AssistSearchResultBean>() {
                @Override
                public void onSuccess(AssistSearchResultBean bean) {
                    super.onSuccess(bean);
                    hideLoading();
                    if (bean == null || bean.getData().isEmpty()) {
                        // A null path makes the no-result screen hide its picture area.
                        AssistSearchNoneActivity.startActivity(AssistSearchPracticeActivity.this, null);
                    } else {
                        // A null first argument and mode 1 are passed to the analysis screen along
                        // with the found questions.
                        AssistSearchAnalysisActivity.startActivity(AssistSearchPracticeActivity.this, null, bean.getData(), 1);
                    }
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    super.onFailure(code, errorMsg);
                    hideLoading();
                    AssistSearchNoneActivity.startActivity(AssistSearchPracticeActivity.this, null);
                }
            });
        }
    };

    /**
     * Posts a JSON body with keyword "questId" and value id, and parses the reply as
     * AssistSearchResultBean into iResponse.
     */
    private void search(String id, IResponseView<AssistSearchResultBean> iResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ASSIST_ERROR_BOOK_SEARCH_QUESTION2)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("keyword", "questId")
                .addParams("value", id)
                .setOnResponseClass(AssistSearchResultBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

}
