/*
 * Lists papers with wrong questions grouped by subject. initData asks the presenter for data, and
 * the presenter calls back success or error. success groups the entries by subject name into a
 * multimap, builds one custom tab per subject and shows the first subject's entries. Selecting a
 * tab reloads the list for that tab's subject, and tapping an entry opens its paper details.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.adapter.WrongQuestionAdapter;
import com.qualezo.note.bean.WrongQuestionBean;
import com.qualezo.note.presenter.WrongQuestionPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.WrongQuestionView;
import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.NoDataLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ArrayListMultimap;

import java.util.ArrayList;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityWrongQuestionBinding;

/**
 * @description 错题练习：科目
 */
public class WrongQuestionActivity extends BaseActivity<WrongQuestionPresenter, ActivityWrongQuestionBinding> implements WrongQuestionView {

    //adapter
    private WrongQuestionAdapter adapter;

    //data
    private final ArrayListMultimap<String, WrongQuestionBean.DataBean> subject = ArrayListMultimap.create();

    @Override
    protected WrongQuestionPresenter createPresenter() {
        return new WrongQuestionPresenter(this);
    }

    /***
     * 错题练习
     * @param mContext 会话上下文
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, WrongQuestionActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //adapter
        adapter = new WrongQuestionAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);
        //data
        mPresenter.getData();
    }

    @Override
    public void setListener() {
        super.setListener();
        //title
        mBinding.layoutTitleWrongQuestion.setOnClickListener(this::finish);
        mBinding.tabLayout.addOnTabSelectedListener(listener);
        //试卷详情
        adapter.setOnItemClickListener((adapter1, view, position) -> WrongQuestionPaperActivity.startActivity(this, adapter.getData().get(position)));
    }

    /**
     * 获取错题练习有内容的科目接口成功回调
     */
    @Override
    public void success(WrongQuestionBean data) {
        // A null response, a null list or an empty list each hide the tabs and replace the list
        // with a no-data view.
        if (data == null || data.getData() == null || data.getData().isEmpty()) {
            mBinding.tabLayout.setVisibility(View.GONE);
            adapter.setNewData(null);
            adapter.setEmptyView(new NoDataLayout(mContext));
            return;
        } else {
            mBinding.tabLayout.setVisibility(View.VISIBLE);
        }
        //僅有內容的科目
        subject.clear();
        // Entries are grouped by subject name, so several papers of one subject share a key and
        // keep their response order under it.
        for (WrongQuestionBean.DataBean bean : data.getData()) {
            subject.put(bean.getSubjectName(), bean);
        }
        if (subject.isEmpty()) {
            return;
        }
        //科目
        mBinding.tabLayout.removeAllTabs();
        // Tabs follow the multimap's key iteration order; setData looks entries up by the tab's
        // text, so the tab order does not need to match the response.
        for (String s : subject.keySet()) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_item_custom);
            View customView = tab.getCustomView();
            if (customView != null) {
                CheckableTextView tab1 = customView.findViewById(R.id.tab);
                tab1.setText(s);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // size counts every entry, not distinct subjects; e.g. two subjects with three papers each
        // give 6, which selects scrollable mode.
        mBinding.tabLayout.setTabMode(subject.size() <= 4 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        //设置内容
        setData(0);
    }

    /**
     * 加载内容
     */
    private void setData(int position) {
        // A null tab, a missing custom view or an out-of-range position throws and is swallowed,
        // leaving the list unchanged.
        try {
            //tab
            for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                // Every tab is unchecked first, so only the selected one ends up checked.
                CheckableTextView tab2 = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                tab2.setChecked(false);
            }
            //选中tab
            CheckableTextView tab1 = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
            tab1.setChecked(true);
            //内容
            adapter.setNewData(subject.get(tab1.getText().toString()));
        } catch (Exception ignored) {
        }
    }

    /**
     * 错题科目tab
     */
    private final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Unselect and reselect need no work because each selection resets the checked state
            // of all tabs.
            setData(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * 获取错题练习有内容的科目接口失败回调
     */
    @Override
    public void error(String errorMsg) {
        // Only the message is shown; the tabs and list keep their previous state.
        ToastUtil.showToast(errorMsg);
    }
}
