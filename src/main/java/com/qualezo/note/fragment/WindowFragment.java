package com.qualezo.note.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.qualezo.note.activity.InteractiveMessageActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.PlaceHolderActivity;
import com.qualezo.note.activity.WindowDetailActivity;
import com.qualezo.note.activity.WorkspaceActivity;
import com.qualezo.note.adapter.WindowAdapter;
import com.qualezo.note.adapter.WorkspaceWindowAdapter;
import com.qualezo.note.bean.ContactUnReadBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.EventPentBean;
import com.qualezo.note.bean.WindowBean;
import com.qualezo.note.bean.WorkspaceBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.WindowPresenter;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.WindowView;
import com.qualezo.note.widget.GridSpaceItemDecoration;
import com.qualezo.note.widget.LayoutWindowMessage;
import com.qualezo.note.widget.MStaggeredGridLayoutManager;
import com.qualezo.note.widget.NoDataLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.FragmentWindowBinding;

/**
 * Paged, staggered list of window records, with a workspace-entry header and an unread-message
 * banner driven by EventBus.
 */
public class WindowFragment extends BaseFragment<WindowPresenter, FragmentWindowBinding> implements WindowView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private WindowAdapter mAdapter;
    private WorkspaceWindowAdapter eAdapter;
    /**
     * current is the 1-based page to request next; page is the total page count reported by the
     * server.
     */
    private int current = 1;
    private int page = 1;
    private LayoutWindowMessage windowMessage;

    @Override
    protected WindowPresenter createPresenter() {
        return new WindowPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleWindow.setMainActivity((MainActivity) getActivity());
        mAdapter = new WindowAdapter(new ArrayList<>());
        // The header is the workspace entry. setHeaderAndEmpty keeps it visible while the empty
        // view is shown.
        mAdapter.addHeaderView(getWorkspaceEntry());
        mAdapter.setHeaderAndEmpty(true);
        // Load-more stays off until the first response shows there are more records.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mBinding.rvWindow);
        // Box mode uses 3 columns, otherwise 2.
        final StaggeredGridLayoutManager layoutManager = new MStaggeredGridLayoutManager(WindowUtil.boxMode() ? 3 : 2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, the scroll listener below calls invalidateSpanAssignments so items
        // of different heights are re-laid into columns and no holes open up.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.rvWindow.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) Objects.requireNonNull(mBinding.rvWindow.getItemAnimator())).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mBinding.rvWindow.getItemAnimator()).setSupportsChangeAnimations(false);
        // Zero change duration avoids item flicker when data is replaced.
        mBinding.rvWindow.getItemAnimator().setChangeDuration(0);
        mBinding.rvWindow.setAdapter(mAdapter);
        mBinding.rvWindow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                }
            }
        });
        mBinding.layoutTitleWindow.setIcon(R.drawable.icon_window_message);
        // Registered here and unregistered in onDestroy; the @Subscribe methods below depend on
        // this.
        EventBus.getDefault().register(this);
        if(WindowUtil.boxMode()) mBinding.refreshLayout.setHeaderTriggerRate(0.3f);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Initial load: the first page plus the unread count.
        onRefresh(mBinding.refreshLayout);
    }

    private View getWorkspaceEntry() {
        View root = getLayoutInflater().inflate(R.layout.item_window_entry, (ViewGroup) mBinding.rvWindow.getParent(), false);
        windowMessage = root.findViewById(R.id.windowMsg);
        windowMessage.setOnClickListener(v -> {
            windowMessage.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).setUnReadPrompt(0);
            InteractiveMessageActivity.startActivity(mContext);
        });
        root.findViewById(R.id.entry).setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), PlaceHolderActivity.class).putExtra("title", "使用说明"))
        );
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        rv.addItemDecoration(new GridSpaceItemDecoration(3, 0, getResources().getDimensionPixelOffset(R.dimen.sw_8dp)));
        eAdapter = new WorkspaceWindowAdapter(getEntryData());
        eAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A null target marks the trailing "more" entry added in getEntryData, which opens the
            // full workspace.
            if(eAdapter.getData().get(position).target == null) {
                startActivity(new Intent(requireActivity(), WorkspaceActivity.class));
            } else {
                try {
                    // target holds an activity class name that is loaded by reflection; a bad name
                    // is silently ignored.
                    Class<?> cls = Class.forName(eAdapter.getData().get(position).target);
                    startActivity(new Intent(requireActivity(), cls).putExtra("title", eAdapter.getData().get(position).name));
                } catch (Exception e) {
                    // ignore ...
                }
            }
        });
        rv.setAdapter(eAdapter);
        return root;
    }

    private ArrayList<WorkspaceBean> getEntryData() {
        ArrayList<WorkspaceBean> list = UserManager.getWorkspace(2);
        // Always appended last, with a null target, so it acts as the "more" entry.
        list.add(new WorkspaceBean(5, getResources().getString(R.string.workspace), "workspace_more", "#258ffe",
                "workspace_more", true, null));
        return list;
    }

    private void getData(int page) {
        // Page size 10; getWindowDataSuccess checks for fewer than 10 records against this same
        // number.
        mPresenter.getWindowData(String.valueOf(page), "10");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, which makes the success handler replace the list
        // instead of appending.
        current = 1;
        getData(current);
        mPresenter.getUnReadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // current was already advanced in getWindowDataSuccess, so this requests the next page.
        getData(current);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean bean) {
        if (null == bean) {
            return;
        }
        switch (bean.getCode()) {
            // Event codes: 5 refreshes, 28 clears the list to the empty view and then refreshes,
            // 49 rebuilds the workspace entries.
            case 5:
                mBinding.refreshLayout.autoRefresh();
                break;
            case 28:
                if (mAdapter != null) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(new NoDataLayout(mContext));
                }
                mBinding.refreshLayout.autoRefresh();
                break;
            case 49:
                if (eAdapter == null) return;
                eAdapter.setNewData(getEntryData());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(Events.ReceiveWindowPromptMsgCount bean){
        // A count of 0 hides the banner and clears the unread prompt.
        showMessageView( bean.count + "条未读消息", bean.count != 0);
    }

    private void showMessageView(String title, boolean show){
        if ( windowMessage == null)return;
        if (show) {
            windowMessage.setVisibility(View.VISIBLE);
            windowMessage.setNewValue(title);
        }else {
            windowMessage.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).setUnReadPrompt(0);
        }
        // Scroll to the top so the header banner is in view.
        Objects.requireNonNull(mBinding.rvWindow.getLayoutManager()).scrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.layoutTitleWindow.checkPanConnect();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void setListener() {
        super.setListener();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cl_item_window) {
                WindowBean.RecordsBean bean = (WindowBean.RecordsBean) mAdapter.getData().get(position);
                WindowDetailActivity.startActivity(mContext, bean.getTaskId(), bean.getId() + "", "",
                        bean.getTeacherId());
            }
        });
        mBinding.layoutTitleWindow.setClickListener(() -> {
            if (windowMessage != null) windowMessage.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).setUnReadPrompt(0);
            InteractiveMessageActivity.startActivity(mContext);
        });
    }

    @Override
    public void getWindowDataSuccess(WindowBean bean) {
        mBinding.refreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        if (bean != null) {
            List<WindowBean.RecordsBean> beans = bean.getData().getRecords();
            current = bean.getData().getCurrent();
            page = bean.getData().getPages();
            // Example: total 25 with pages of 10 gives 3 pages. Page 3 returns 5 records, so
            // load-more ends.
            mAdapter.loadMoreEnd(beans.size() < 10 || current == page);
            if (current == 1) {
                mAdapter.setNewData(beans);
                if(beans.isEmpty()) mAdapter.setEmptyView(new NoDataLayout(mContext));
            } else {
                mAdapter.addData(beans);
            }
            // Header rows are excluded from the loaded count. Example: total 25 with 20 records
            // loaded allows more, and current moves from 2 to 3.
            boolean canReLoad = bean.getData().getTotal() > mAdapter.getItemCount() - mAdapter.getHeaderLayoutCount();
            mAdapter.setEnableLoadMore(canReLoad);
            if(canReLoad) {
                current++;
            }
        }
    }

    @Override
    public void getWindowDataFailure(String failureMsg) {
        mBinding.refreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        ToastUtil.showToast(failureMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePenType(EventPentBean bean) {
        if (null == bean) {
            return;
        }
        mBinding.layoutTitleWindow.checkPanConnect();
    }

    @Override
    public void getUnReadDataSuccess(ContactUnReadBean obj) {
        if (obj == null) {
            return;
        }
        Integer count = obj.getData();
        // A count of 0 or less hides the banner.
        if (count > 0) {
            showMessageView( count + "条未读消息", true);
        } else {
            showMessageView( count + "条未读消息", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getUnReadDataFailure(String failureMsg) {

    }

    @Override
    public void onClick(View v) {
    }
}
