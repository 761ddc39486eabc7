/*
 * Lets the user pick teams and individual group members to publish or submit the passed pages to,
 * under a given book. initData requests the candidates from the presenter, and getMyTeamSuccess
 * fills two adapters: teams for the first tab, and a sectioned list of group headers with their
 * members for the second. Taps on unsubmitted rows go to each adapter's setSelect and refresh a
 * combined count label. The confirm button turns both selections into
 * CommitPublishParameterBean.GroupBean entries and calls submitTask; a success posts event code 3
 * and finishes. A loading indicator shown on first window focus stays up until either load
 * callback sets loadFinish.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.CommitPublishAdapter;
import com.qualezo.note.adapter.CommitPublishGroupUserAdapter;
import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.bean.CommitPublishParameterBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.PublishTeacherBean;
import com.qualezo.note.bean.SectionGroupUser;
import com.qualezo.note.presenter.CommitPublishPresenter;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.CommitPublishView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityCommitPublishBinding;

public class CommitPublishActivity extends BaseActivity<CommitPublishPresenter, ActivityCommitPublishBinding> implements CommitPublishView {

    private List<String> titles;

    /**
     * Page ids travel as a string list extra; when there is exactly one, initData narrows the
     * teacher-list request with it.
     */
    public static void startActivity(Context mContext, ArrayList<String> mListPageId, String mBookId) {
        Intent intent = new Intent(mContext, CommitPublishActivity.class);
        intent.putStringArrayListExtra("pageId", mListPageId);
        intent.putExtra("bookId", mBookId);
        mContext.startActivity(intent);
    }

    @Override
    protected CommitPublishPresenter createPresenter() {
        return new CommitPublishPresenter(this);
    }

    private String mBookId;
    private CommitPublishAdapter mAdapter;
    private CommitPublishGroupUserAdapter mAdapter2;
    private int selectCount;
    private int selectCount2;
    private ArrayList<String> mListPageId;

    @Override
    protected void initData(Bundle savedInstanceState) {

        // MyAdapter reads this list for its tab count and titles, so it must be filled before
        // setTabAdapter is called.
        titles = new ArrayList<>();
        titles.add("发布");
        titles.add("提交");

        mListPageId = getIntent().getStringArrayListExtra("pageId");
        mBookId = getIntent().getStringExtra("bookId");
        String s = String.format(getString(R.string.select_team_count), 0);
        mBinding.tvSelectTeamCount.setText(s);

        // Only a single page id is forwarded; a null list, an empty list or several ids all send
        // an empty page id along with the book id.
        if (mListPageId != null && mListPageId.size() == 1) {
            mPresenter.getTeacherList(mListPageId.get(0), mBookId);
        } else {
            mPresenter.getTeacherList("", mBookId);
        }

        mAdapter = new CommitPublishAdapter(mContext, new ArrayList<>());
        mBinding.rvCommitPublish.setAdapter(mAdapter);
        mBinding.rvCommitPublish.setLayoutManager(new LinearLayoutManager(this));

        mAdapter2 = new CommitPublishGroupUserAdapter(mContext, new ArrayList<>());
        mBinding.rvCommitPublish2.setAdapter(mAdapter2);
        mBinding.rvCommitPublish2.setLayoutManager(new LinearLayoutManager(this));

        // Tab 0 shows the team list and tab 1 the group-member list; selecting tab 0 at the end of
        // initData sets the starting visibility.
        mBinding.tab.setTabAdapter(new MyAdapter());
        mBinding.tab.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                mBinding.rvCommitPublish.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mBinding.rvCommitPublish2.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        mBinding.tab.setTabSelected(0);

    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitleCommitPublish.setOnClickListener(() -> finish());
        // The header collapses or expands the team list independently of the tab and swaps the
        // arrow icons; the down arrow shows while the list is hidden.
        mBinding.tvSelectTeamPublish.setOnClickListener(view -> {
            if (mBinding.rvCommitPublish.getVisibility() == View.VISIBLE) {
                mBinding.rvCommitPublish.setVisibility(View.GONE);
                mBinding.ivSelectTeamPublishDown.setVisibility(View.VISIBLE);
                mBinding.ivSelectTeamPublishRight.setVisibility(View.GONE);
            } else {
                mBinding.rvCommitPublish.setVisibility(View.VISIBLE);
                mBinding.ivSelectTeamPublishDown.setVisibility(View.GONE);
                mBinding.ivSelectTeamPublishRight.setVisibility(View.VISIBLE);
            }
        });
        mBinding.tvSelectTeamPublish2.setOnClickListener(view -> {
            if (mBinding.rvCommitPublish2.getVisibility() == View.VISIBLE) {
                mBinding.rvCommitPublish2.setVisibility(View.GONE);
                mBinding.ivSelectTeamPublishDown2.setVisibility(View.VISIBLE);
                mBinding.ivSelectTeamPublishRight2.setVisibility(View.GONE);
            } else {
                mBinding.rvCommitPublish2.setVisibility(View.VISIBLE);
                mBinding.ivSelectTeamPublishDown2.setVisibility(View.GONE);
                mBinding.ivSelectTeamPublishRight2.setVisibility(View.VISIBLE);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {

            HLog.e("点击了项：" + i);

            CommitPublishAdapter adapter1 = (CommitPublishAdapter) adapter;
            // Rows whose isSubmit is not 0 ignore taps. The count is re-read from the adapter
            // after each setSelect rather than tracked here.
            if (adapter1.getData().get(i).getIsSubmit() == 0) {
                mAdapter.setSelect(adapter1.getData().get(i).getGroupId());
                selectCount = mAdapter.getSelectCount();
                upgradeStatus();
            }
        });

        mAdapter2.setOnItemChildClickListener((adapter, view, i) -> {
            CommitPublishGroupUserAdapter adapter1 = (CommitPublishGroupUserAdapter) adapter;
            // Headers are skipped. Member rows are keyed by parent group id and member group id:
            // parent g7 and member m3 give "g7_m3". A member's isSubmit is copied from its group
            // in getMyTeamSuccess, so a submitted group blocks taps on all of its members.
            if (!adapter1.getData().get(i).isHeader && adapter1.getData().get(i).t.getIsSubmit() == 0) {
                mAdapter2.setSelect(adapter1.getData().get(i).t.getId() + "_" + adapter1.getData().get(i).t.getGroupId());
                selectCount2 = mAdapter2.getSelectCount();
                upgradeStatus();
            }

        });

        mBinding.tvCommitPublishSure.setOnClickListener(view -> {

            List<String> list1 = mAdapter.getSelectId();
            List<String> list2 = mAdapter2.getSelectId();
            int size = list1.size() + list2.size();

            // With nothing selected in either list, a toast is shown and no request is sent.
            if (size > 0) {

                List<CommitPublishParameterBean.GroupBean> list = new ArrayList<>();

                for (String s : list1) {
                    CommitPublishParameterBean.GroupBean bean = new CommitPublishParameterBean.GroupBean();
                    bean.setGroupId(s);
                    list.add(bean);
                }

                // Each member key is matched back to its row by rebuilding the same id_groupId
                // string, so "g7_m3" becomes groupId g7 and memberId m3. The first match wins, and
                // a key with no matching row adds no entry.
                for (String s : list2) {
                    CommitPublishParameterBean.GroupBean bean = new CommitPublishParameterBean.GroupBean();
                    for (SectionGroupUser data : mAdapter2.getData()) {
                        if (!data.isHeader) {
                            if (s.equals(data.t.getId() + "_" + data.t.getGroupId())) {
                                bean.setGroupId(data.t.getId());
                                bean.setMemberId(data.t.getGroupId());
                                list.add(bean);
                                break;
                            }
                        }
                    }
                }

                // The loading indicator is closed by either submitTaskSuccess or
                // submitTaskFailure.
                mPresenter.submitTask(mListPageId, mBookId, list, mContext);
                showLoading();
            } else {
                ToastUtil.showToast("请选择团队/群组");
            }

        });
    }

    /**
     * Supplies the vertical tab layout with one tab per entry in titles, fixed text colors and
     * background, and no badge or icon.
     */
    class MyAdapter implements TabAdapter {


        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {


            return new ITabView.TabTitle.Builder()
                    .setContent(titles.get(position))
                    .setTextColor(Color.parseColor("#668cff"), Color.parseColor("#212121"))
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return Color.parseColor("#eff3ff");
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            return null;
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return null;
        }
    }


    /**
     * The label shows the sum of both lists' counts; for example, 2 teams and 3 members display 5.
     */
    private void upgradeStatus() {
        String s = String.format(getString(R.string.select_team_count), selectCount + selectCount2);
        mBinding.tvSelectTeamCount.setText(s);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstCome is inherited from the base class. Loading is shown on window focus, and only
        // while the team request has not yet returned.
        if (firstCome && hasFocus && !loadFinish) {
            showLoading();
        }
    }

    /**
     * Set by both getMyTeamSuccess and getMyTeamFailure, so later focus changes no longer show
     * loading.
     */
    private boolean loadFinish;

    @Override
    public void getMyTeamSuccess(PublishTeacherBean bean) {
        if (bean != null) {

            // 团队
            mAdapter.setNewData(bean.getData().getGroups());

            // 群组
            List<SectionGroupUser> list = new ArrayList<>();
            // Flattens each group into one header row followed by its members. Every member takes
            // the group's id, name and submit flag, so row taps and the submit mapping can work
            // from the member row alone.
            for (PublishTeacherBean.GroupUserBean object : bean.getData().getGroupUsers()) {
                list.add(new SectionGroupUser(true, object.getGroupName()));
                for (PublishTeacherBean.GroupUserBean bean1 : object.getMember()) {
                    bean1.setId(object.getGroupId());
                    bean1.setTitle(object.getGroupName());
                    bean1.setIsSubmit(object.getIsSubmit());
                    list.add(new SectionGroupUser(bean1));
                }
            }
            mAdapter2.setNewData(list);
        }
        loadFinish = true;
        // Set even when bean is null; hiding the loading indicator is delayed by 100 ms instead of
        // happening at once.
        new Handler().postDelayed(this::hideLoading, 100);

    }


    @Override
    public void getMyTeamFailure(String errorMsg) {
        loadFinish = true;
        hideLoading();
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void submitTaskSuccess(BaseBean bean) {
        hideLoading();
        // A non-empty message is toasted; on success, code 3 is posted and the screen closes
        // whether or not there was a message.
        if (bean != null && bean.getMessage().length() > 0) {
            ToastUtil.showToast(bean.getMessage());
        }
        EventBus.getDefault().post(new EventBean(3));
        finish();
    }

    @Override
    public void submitTaskFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }
}
