/*
 * Shows a list of message entries and lets the user open, delete or clear them. initData builds
 * the adapter over mList and asks the presenter for data. The presenter answers through the
 * InteractiveMessageView callbacks, which replace or edit mList and hand it back to the adapter
 * with setNewData. Item taps and the title bar's clear button start presenter requests, and the
 * matching success or failure callback hides the loading state.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.InteractiveMessageAdapter;
import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.InteractiveMessageBean;
import com.qualezo.note.presenter.InteractiveMessagePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.InteractiveMessageView;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.NoDataLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityInteractiveMessageBinding;

public class InteractiveMessageActivity extends BaseActivity<InteractiveMessagePresenter, ActivityInteractiveMessageBinding> implements InteractiveMessageView {

    /**
     * The list the adapter shows. getDataSuccess replaces it with the fetched list, so click
     * positions index into whatever list was last passed to setNewData.
     */
    private List<InteractiveMessageBean.DataBean> mList;
    private InteractiveMessageAdapter mAdapter;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, InteractiveMessageActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected InteractiveMessagePresenter createPresenter() {
        return new InteractiveMessagePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The title bar's save button gets the clear label, and setListener wires it to a reset of
        // all entries rather than a save.
        mBinding.layoutTitleInteractiveMessage.setSave(getString(R.string.clear_empty));


        mList = new ArrayList<>();
        mAdapter = new InteractiveMessageAdapter(mContext, mList);
        mBinding.rvInteractiveMessage.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvInteractiveMessage.setAdapter(mAdapter);
        mAdapter.setEmptyView(new NoDataLayout(mContext));
        // Sends the fixed string arguments "1" and "100". The reply arrives in getDataSuccess or
        // getDataFailure.
        mPresenter.getData("1", "100");
    }


    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleInteractiveMessage.setOnClickListener(() -> finish());

        mBinding.layoutTitleInteractiveMessage.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {
                // Loading is shown here and hidden again by resetSuccessAll or resetFailure.
                mPresenter.resetWindowData();
                showLoading();
            }

            @Override
            public void onClickScan() {

            }
        });


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cl_item_message_content:
                    // Tapping the content opens the detail screen with the entry's id and msgId,
                    // plus an empty string and null for the last two arguments.
                    WindowDetailActivity.startActivity(mActivity, mList.get(position).getId(), mList.get(position).getMsgId(), "", null);
                    break;
                case R.id.tv_item_message_delete:
                    hideLoading();
                    // Deletion is keyed by commentId, and deleteSuccess matches its data argument
                    // against that same field.
                    mPresenter.deleteData(mList.get(position).getCommentId());
                    break;

            }
        });

    }


    @Override
    public void getDataSuccess(InteractiveMessageBean bean) {
        this.mList = bean.getData();
        mAdapter.setNewData(mList);
    }

    @Override
    public void getDataFailure(String errorMsg) {
        // A null message ends the callback without a toast.
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void deleteSuccess(BaseBooleanBean bean, String data) {
        // Stops at the first entry whose commentId equals data, so later duplicates stay in the
        // list. With no match, the list is set again unchanged.
        for (Iterator<InteractiveMessageBean.DataBean> iterator = mList.iterator(); iterator.hasNext(); ) {
            InteractiveMessageBean.DataBean dataBean = iterator.next();
            if (dataBean.getCommentId().equals(data)) {
                iterator.remove();
                break;
            }
        }
        mAdapter.setNewData(mList);
        hideLoading();
    }

    @Override
    public void deleteFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void resetSuccessAll(BaseStringBean bean) {

        // Cleared in place, so mList stays the list the adapter holds.
        mList.clear();
        mAdapter.setNewData(mList);
        hideLoading();

    }

    @Override
    public void resetFailure(String errorMsg){
        hideLoading();
    }

}
