/*
 * Shows the wrong-answer book split by subject, one tab and one pager page per subject. initData
 * sets an empty pager adapter and asks the server for the subject names. The reply fills both the
 * tabs and the adapter from the same list, so tab index and page index line up. A tab-selected
 * listener and a page-change callback mirror each other. Each one clears the check on every tab's
 * text and checks the one at the new position. The page callback is registered in setListener and
 * removed in onDestroy.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.qualezo.note.adapter.WrongTopicListAdapter;
import com.qualezo.note.bean.BaseStringListBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.NoDataLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAssistWrongTopicBinding;

/**
 * 智能辅学--错题本详情
 */
public class AssistWrongTopicActivity extends BaseActivity<IBasePresenter, ActivityAssistWrongTopicBinding> {
    private WrongTopicListAdapter listAdapter;
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AssistWrongTopicActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts empty; the subject list replaces the data once it arrives.
        listAdapter = new WrongTopicListAdapter(new ArrayList<>());
        mBinding.viewPager.setAdapter(listAdapter);
        getSubject(subjectResponse);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleWrongTopic.setOnClickListener(this::finish);
        mBinding.viewPager.registerOnPageChangeCallback(callback);
    }

    /**
     * Keeps the tabs in step with swipes: clears every tab's check, checks the one at position and
     * selects that tab. Any error, such as a tab without a custom view, is swallowed and leaves
     * the tabs as they were.
     */
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            try {
                for (int index = 0; index < mBinding.tabLayout.getTabCount(); index++) {
                    CheckableTextView normalTv = mBinding.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tab);
                    normalTv.setChecked(false);
                }
                CheckableTextView checkTv = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                checkTv.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            }catch (Exception ignored){}
        }
    };

    private final IResponseView<BaseStringListBean> subjectResponse = new IResponseView<BaseStringListBean>() {

        @Override
        public void onSuccess(BaseStringListBean bean) {
            super.onSuccess(bean);
            // Tabs are rebuilt from scratch on each reply.
            mBinding.tabLayout.removeAllTabs();
            if (bean == null || bean.getData().isEmpty()) {
                mBinding.tabLayout.setVisibility(View.GONE);
                // No subjects hides the tabs and shows an empty-data view in the pager.
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(new NoDataLayout(AssistWrongTopicActivity.this));
            } else {
                mBinding.tabLayout.setVisibility(View.VISIBLE);
                // Attached before tabs are added, because TabLayout selects the first tab added to
                // an empty layout. That first selection already checks its text and moves the
                // pager.
                mBinding.tabLayout.addOnTabSelectedListener(listener);
                for (String str : bean.getData()) {
                    // Each tab uses the custom layout whose CheckableTextView, id tab, both
                    // listeners look up.
                    final TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_item_custom);
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        CheckableTextView normalTv = customView.findViewById(R.id.tab);
                        normalTv.setText(str);
                    }
                    mBinding.tabLayout.addTab(tab);
                }
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                // Up to 4 subjects share the width evenly; 5 or more scroll.
                mBinding.tabLayout.setTabMode(bean.getData().size() <= 4 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
                // The same list feeds the pager, so page i belongs to tab i.
                listAdapter.setNewData(bean.getData());
            }
        }

        @Override
        public void onFailure(String code, String errorMsg) {
            super.onFailure(code, errorMsg);
            ToastUtil.showToast(errorMsg);
        }
    };

    /**
     * Keeps the pager in step with taps: checks only the selected tab's text and moves the pager
     * to the same index with a smooth scroll. Errors are printed and stop the update.
     */
    private final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                //联动设置viewPager
                for (int index = 0; index < mBinding.tabLayout.getTabCount(); index++) {
                    CheckableTextView normalTv = mBinding.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tab);
                    normalTv.setChecked(false);
                }
                CheckableTextView checkTv = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                checkTv.setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    protected void onDestroy() {
        // Removed before super runs, while mBinding is still in use.
        mBinding.viewPager.unregisterOnPageChangeCallback(callback);
        super.onDestroy();

    }

    /**
     * Posts the subject request and parses the reply as a list of strings into iResponse.
     */
    public void getSubject(IResponseView<BaseStringListBean> iResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ASSIST_ERROR_BOOK_TOPIC_SUBJECT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("", "")
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringListBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

}
