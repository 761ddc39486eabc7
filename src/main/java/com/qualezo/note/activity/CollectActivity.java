/*
 * Lists the user's collected items. initData registers with EventBus, binds an empty adapter and
 * asks CollectPresenter for data with "1" and "30". The presenter answers through getDataSuccess,
 * which swaps in the returned list. An EventBean with code 4 repeats the same request. Tapping an
 * item's child view opens a window or picture detail screen, depending on the item's source.
 * Registration in initData is paired with unregistration in onDestroy.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.CollectAdapter;
import com.qualezo.note.bean.CollectBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.presenter.CollectPresenter;
import com.qualezo.note.util.HLog;
import com.qualezo.note.view.CollectView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.databinding.ActivityCollectBinding;

public class CollectActivity extends BaseActivity<CollectPresenter, ActivityCollectBinding> implements CollectView {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, CollectActivity.class));
    }

    private CollectAdapter mAdapter;
    /**
     * Replaced wholesale on each successful load; the click handler indexes it, so it must be the
     * same list the adapter shows.
     */
    private List<CollectBean.DataBean> mList;

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        mAdapter = new CollectAdapter(mList);
        mBinding.rvCollect.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvCollect.setAdapter(mAdapter);

        mPresenter.getData("1", "30");
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleCollect.setOnClickListener(() -> finish());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Position is looked up in mList, which getDataSuccess keeps identical to the list
            // passed to setNewData.
            CollectBean.DataBean s = mList.get(position);
            String source = s.getSource();
            // "窗口" must match exactly, while any source containing "云记" opens the picture detail;
            // other sources do nothing.
            if ("窗口".equals(source)) {
                WindowDetailActivity.startActivity(mContext, "" + s.getRecordId(),
                        s.getCollectionId(), "from_collect", null);
            } else if (source.contains("云记")) {
                CollectPictureDetailActivity.startActivity(mContext, s.getCollectionIcon(), "" + s.getRecordId());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events) {
        if (events == null) {
            return;
        }
        // Only code 4 triggers a reload; other events are ignored.
        if (4 == events.getCode()) {
            HLog.e("接收到广播，获取数据");
            mPresenter.getData("1", "30");
        }
    }

    @Override
    public void getDataSuccess(CollectBean bean) {
        // A null result keeps the current list on screen.
        if (bean == null) {
            return;
        }
        mList = bean.getData();
        mAdapter.setNewData(mList);
    }

    @Override
    public void getDataFailure(String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
