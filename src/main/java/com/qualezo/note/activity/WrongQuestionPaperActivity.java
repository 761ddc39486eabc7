/*
 * Shows one paper's details and its wrong topics. The paper arrives as a serializable extra, and
 * its header fields are shown at once. Half a second later a POST request fetches the full paper:
 * its fields overwrite the header and its topics fill the list. The topic ids are also collected
 * into all, which the see button passes with the tapped position to the analysis screen. The
 * download button opens an email popup for the PDF path only when that path is a web URL.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.qualezo.note.adapter.WrongTopicSerialNumAdapter;
import com.qualezo.note.bean.AssistWrongTopicBean;
import com.qualezo.note.bean.WrongQuestionBean;
import com.qualezo.note.bean.WrongQuestionPaperBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.StringUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.pop.EmailSendPop;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityWrongQuestionPaperBinding;

/**
 * @description 试卷详情
 */
public class WrongQuestionPaperActivity extends BaseActivity<IBasePresenter, ActivityWrongQuestionPaperBinding> {

    //adapter
    private WrongTopicSerialNumAdapter adapter;

    //all
    private final ArrayList<AssistWrongTopicBean.DataBean> all = new ArrayList<>();

    //volume
    private WrongQuestionBean.DataBean data;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /***
     * 试卷详情
     * @param mContext 会话上下文
     */
    public static void startActivity(Context mContext, WrongQuestionBean.DataBean data) {
        Intent intent = new Intent(mContext, WrongQuestionPaperActivity.class);
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra is replaced by an empty bean, so later reads of its fields and id do not
        // run on a null bean.
        data = (WrongQuestionBean.DataBean) getIntent().getSerializableExtra("data");
        if (data == null) {
            data = new WrongQuestionBean.DataBean();
        }
        // The header is filled from the intent values first, and again after the response updates
        // them.
        initData();
        //adapter
        adapter = new WrongTopicSerialNumAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.see:
                    // all is empty before the response arrives and after a failed or empty one, so
                    // taps then do nothing.
                    if (all.isEmpty()) {
                        return;
                    }
                    // The adapter position is used as the index into all, which holds only because
                    // all is built in the same order as the list rows.
                    AssistSearchAnalysisActivity2.startActivity(this, position, all);
                    break;
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        //resources
        new Handler().postDelayed(() -> {
            showLoading();
            paper(data.getId(), new IResponseView<WrongQuestionPaperBean>() {
                @Override
                public void onSuccess(WrongQuestionPaperBean data) {
                    super.onSuccess(data);
                    WrongQuestionPaperActivity.this.hideLoading();
                    // Clearing before the null check makes a null response leave all empty rather
                    // than stale.
                    all.clear();
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    // The parameter shadows the field, so the field is reached through the outer
                    // instance; only these five fields are copied, and the id stays as received.
                    WrongQuestionPaperActivity.this.data.setVolumeName(data.getData().getVolumeName());
                    WrongQuestionPaperActivity.this.data.setGradeName(data.getData().getGradeName());
                    WrongQuestionPaperActivity.this.data.setSubjectName(data.getData().getSubjectName());
                    WrongQuestionPaperActivity.this.data.setCreateDate(data.getData().getCreateDate());
                    WrongQuestionPaperActivity.this.data.setPdfPath(data.getData().getPdfPath());
                    //volume
                    WrongQuestionPaperActivity.this.initData();
                    //all
                    for (WrongQuestionBean.TopicBean bean : data.getData().getTopicList()) {
                        all.add(new AssistWrongTopicBean.DataBean(bean.getId()));
                    }
                    //list
                    adapter.setNewData(data.getData().getTopicList());
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    super.onFailure(code, errorMsg);
                    // On failure all is emptied too, so see taps are ignored until a later
                    // success.
                    all.clear();
                    WrongQuestionPaperActivity.this.hideLoading();
                    ToastUtil.showToast(errorMsg);
                }
            });
        }, 500);
    }

    /**
     * Fills the four header views from data, formatting grade, subject and date with their string
     * templates; data must be set before any call.
     */
    private void initData() {
        mBinding.paperTitle.setText(data.getVolumeName());
        mBinding.paperGrade.setText(String.format(getString(R.string.wrong_question_paper_grade), data.getGradeName()));
        mBinding.paperSubject.setText(String.format(getString(R.string.wrong_question_paper_subject), data.getSubjectName()));
        mBinding.paperDate.setText(String.format(getString(R.string.wrong_question_paper_date), data.getCreateDate()));
    }

    @Override
    public void setListener() {
        super.setListener();
        //title
        mBinding.layoutTitle.setOnClickListener(this::finish);
        //下载
        mBinding.paperDownload.setOnClickListener(v -> {
            // The path checked here is the intent value until a successful response replaces it.
            if (data == null || !StringUtil.isWebUrl(data.getPdfPath())) {
                ToastUtil.showToast(R.string.wrong_question_paper_link2);
                return;
            }
            //弹框
            new XPopup.Builder(this).asCustom(new EmailSendPop(this, data.getPdfPath())).show();
        });
    }

    /**
     * 试卷详情
     */
    private void paper(String volumeId, IResponseView<WrongQuestionPaperBean> iResponse) {
        // Sends volumeId as a JSON POST to the app API base, parses the body into
        // WrongQuestionPaperBean and hands the result to iResponse's success or failure callback.
        new RequestParams().setUrl(GlobalUrl.API_USER_WRONG_TOPIC_PAPER)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("volumeId", volumeId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(WrongQuestionPaperBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
