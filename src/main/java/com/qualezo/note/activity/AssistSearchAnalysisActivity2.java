/*
 * Shows the analysis of one question at a time from a list passed in the intent, fetching each one
 * by its id with a POST request. Every search, whether the first load or a preview or next tap,
 * replies through the single response callback, which stores the result in data and rebuilds the
 * screen. Preview and next move currentPos by one and wrap at both ends of the list. Hints are
 * revealed step by step as extra web views, and the answer, rethink, practice and video sections
 * open other screens only when the current result has content for them.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.qualezo.note.bean.AssistSearchResultBean;
import com.qualezo.note.bean.AssistWrongTopicBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.widget.MyWebView;

import java.util.ArrayList;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAssistSearchAnalysis2Binding;

public class AssistSearchAnalysisActivity2 extends BaseActivity<IBasePresenter, ActivityAssistSearchAnalysis2Binding> {

    /**
     * Index into allData of the question on screen; preview and next move it by one and wrap at
     * both ends.
     */
    private int currentPos;
    private ArrayList<AssistWrongTopicBean.DataBean> allData;
    /**
     * Result of the latest successful search, null until the first one arrives; every click
     * handler checks it or reads from it.
     */
    private AssistSearchResultBean.DataBean data;
    /**
     * Index of the last hint shown: hint 0 goes into hintContent, and each nextStep click appends
     * the next one.
     */
    private int currentHintPos = 0;

    /**
     * Passes the list as an extra along with the starting index under the key progress, which
     * initData reads back.
     */
    public static void startActivity(Context mContext, int position, ArrayList<AssistWrongTopicBean.DataBean> allData) {
        mContext.startActivity(
                new Intent(mContext, AssistSearchAnalysisActivity2.class)
                        .putExtra("progress", position)
                        .putExtra("data", allData)
        );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        allData = (ArrayList<AssistWrongTopicBean.DataBean>) getIntent().getSerializableExtra("data");
        currentPos = getIntent().getIntExtra("progress", 0);
        // The first search runs without showLoading, and its result fills the screen through the
        // shared response.
        search(allData.get(currentPos).getQuestId(), response);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleSearchAnalysis.setOnClickListener(this::finish);
        // Shows the next hint as a new web view appended to hintGroup. When the hint just added is
        // the last one, the button hides after 300 ms. If data is still null or the index runs
        // past the list, the exception lands in the catch, which hides the button the same way.
        mBinding.nextStep.setOnClickListener(view -> {
            try {
                currentHintPos++;
                MyWebView web = new MyWebView(this);
                web.loadData(data.getQuestHint().get(currentHintPos));
                mBinding.hintGroup.addView(web);
                if (currentHintPos == data.getQuestHint().size() - 1)
                    new Handler().postDelayed(() -> mBinding.nextStep.setVisibility(View.GONE), 300);
            } catch (Exception e) {
                new Handler().postDelayed(() -> mBinding.nextStep.setVisibility(View.GONE), 300);
            }
        });
        mBinding.answerContainer.setOnClickListener(view -> {
            if (data != null && !TextUtils.isEmpty(data.getQuestAnswer()))
                AssistSearchAnswerRethinkActivity.startActivity(
                        this,
                        getString(R.string.assist_error_book_see_question_answer),
                        data.getQuestAnswer()
                );
        });
        mBinding.rethinkContainer.setOnClickListener(view -> {
            if (data != null && !TextUtils.isEmpty(data.getQuestRethink()))
                AssistSearchAnswerRethinkActivity.startActivity(
                        this,
                        getString(R.string.assist_error_book_see_question_rethink),
                        data.getQuestRethink()
                );
        });
        mBinding.practiceContainer.setOnClickListener(view -> {
            if (data != null && !data.getPracticeList().isEmpty())
                AssistSearchPracticeActivity.startActivity(
                        this,
                        data.getPracticeList()
                );
        });
        mBinding.videoContainer.setOnClickListener(view -> {
            if (data != null && !data.getVideoList().isEmpty())
                AssistSearchVideoActivity.startActivity(
                        this,
                        data.getVideoList()
                );
        });
        // Steps back one question. From index 0 the decrement gives -1, get throws, and the catch
        // wraps to the last item, so with 3 items index 0 becomes 2. An empty or null list only
        // hides the loading.
        mBinding.preview.setOnClickListener(view -> {
            showLoading();
            try {
                search(allData.get(--currentPos).getQuestId(), response);
            } catch (Exception e) {
                if (allData == null || allData.isEmpty()) {
                    hideLoading();
                    return;
                }
                currentPos = allData.size() - 1;
                search(allData.get(currentPos).getQuestId(), response);
            }
        });
        // Steps forward with the same scheme; past the last index the catch wraps to 0, so with 3
        // items index 2 becomes 0.
        mBinding.next.setOnClickListener(view -> {
            showLoading();
            try {
                search(allData.get(++currentPos).getQuestId(), response);
            } catch (Exception e) {
                if (allData == null || allData.isEmpty()) {
                    hideLoading();
                    return;
                }
                currentPos = 0;
                search(allData.get(currentPos).getQuestId(), response);
            }
        });
    }

    /**
     * Posts the question id as the value for the keyword questId, and the reply arrives on the
     * given callback.
     */
    private void search(String id, IResponseView<AssistSearchResultBean> response) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ASSIST_ERROR_BOOK_SEARCH_QUESTION2)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("keyword", "questId")
                .addParams("value", id)
                .setOnResponseClass(AssistSearchResultBean.class)
                .setOnResponse(response).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Single callback shared by the first load and by preview and next, so each reply redraws the
     * whole screen for the question it carries.
     */
    private final IResponseView<AssistSearchResultBean> response = new IResponseView<AssistSearchResultBean>() {
        @Override
        public void onSuccess(AssistSearchResultBean bean) {
            super.onSuccess(bean);
            hideLoading();
            mBinding.none.setVisibility(View.GONE);
            data = bean.getData();
            currentHintPos = 0;
            // Removes every hint view appended by nextStep and keeps child 0. The index stays at 1
            // because each removal shifts the rest down, so with 4 children three removals leave
            // one.
            int count = mBinding.hintGroup.getChildCount();
            for (int i = 1; i < count; i++) {
                mBinding.hintGroup.removeViewAt(1);
            }
            mBinding.stemContent.loadData(data.getQuestTitle());
            mBinding.subjectAndType.setText(
                    String.format(
                            getString(R.string.assist_error_book_see_question_stem_subject),
                            data.getSubject(),
                            data.getType()
                    )
            );
            mBinding.hintContainer.setVisibility(data.getQuestHint().isEmpty() ? View.GONE : View.VISIBLE);
            if (!data.getQuestHint().isEmpty()) {
                currentHintPos = 0;
                mBinding.hintContent.loadData(data.getQuestHint().get(currentHintPos));
                // With a single hint, the first hint is also the last, so nextStep stays hidden.
                mBinding.nextStep.setVisibility(currentHintPos == data.getQuestHint().size() - 1 ? View.GONE : View.VISIBLE);
            }
            // Each section shows only when it has content, matching the check in its click
            // handler.
            mBinding.answerContainer.setVisibility(TextUtils.isEmpty(data.getQuestAnswer()) ? View.GONE : View.VISIBLE);
            mBinding.rethinkContainer.setVisibility(TextUtils.isEmpty(data.getQuestRethink()) ? View.GONE : View.VISIBLE);
            mBinding.practiceContainer.setVisibility(data.getPracticeList().isEmpty() ? View.GONE : View.VISIBLE);
            mBinding.videoContainer.setVisibility(data.getVideoList().isEmpty() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onFailure(String code, String errorMsg) {
            super.onFailure(code, errorMsg);
            hideLoading();
            // A failed load shows the none view but leaves data as it was, so the handlers keep
            // acting on the previous result.
            mBinding.none.setVisibility(View.VISIBLE);
        }
    };


}
