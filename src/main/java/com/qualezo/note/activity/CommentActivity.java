/*
 * Lists comments for one date, filtered by a status type chosen from a popup. The date comes from
 * the intent and the type starts at 0; every load goes through the presenter's
 * getStudentTask(date, type) and returns in getDataSuccess, which replaces the cached list and the
 * adapter data. Tapping an item marks it read locally and opens CommentDetailActivity with the
 * whole list. An EventBus event with code 48 triggers a reload with the current date and type.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.CommentAdapter;
import com.qualezo.note.bean.CommentBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.presenter.CommentPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.CommentView;
import com.qualezo.note.widget.pop.CommentStatusPop;
import com.qualezo.note.widget.pop.SimpleXPopupCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityCommentBinding;

public class CommentActivity extends BaseActivity<CommentPresenter, ActivityCommentBinding> implements CommentView {

    public static void startActivity(Context mContext, String date) {
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("date", date);
        mContext.startActivity(intent);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    /**
     * Holds the last loaded result in full; it is passed to CommentDetailActivity on every item
     * tap and refilled on each successful load.
     */
    private final ArrayList<CommentBean.DataBean> mListAll = new ArrayList<>();
    private String date;
    private CommentAdapter mAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy, so receiveEvent stops being called once the screen
        // is gone.
        EventBus.getDefault().register(this);

        date = getIntent().getStringExtra("date");

        mAdapter = new CommentAdapter(mContext);
        // Box mode shows a four-column grid; otherwise the comments form a single vertical list.
        mBinding.rvComment.setLayoutManager(WindowUtil.boxMode() ? new GridLayoutManager(mContext, 4) : new LinearLayoutManager(mContext));
        mBinding.rvComment.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            CommentBean.DataBean bean = ((CommentAdapter) adapter).getData().get(i);
            // Only an unread item (isRead 0) is flipped to 1 and refreshed with a payload, so rows
            // already read are not redrawn.
            if (bean.getIsRead() == 0) {
                bean.setIsRead(1);
                mAdapter.notifyItemChanged(i, 0);
            }
            CommentDetailActivity.startActivity(mContext, bean.getTaskId(), mListAll);
        });

        mBinding.commentStatus.setText(String.format(getString(R.string.comment_status), getString(R.string.comment_status_all)));
        // type still holds its default 0 here, so the first load uses filter 0, matching the "all"
        // label set just above.
        mPresenter.getStudentTask(date, type);
    }

    private int type;

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitleComment.setOnClickListener(this::finish);
        mBinding.llCommentStatus.setOnClickListener(view -> {

            // The popup callback mirrors the popup's visibility in the status view's checked
            // state: checked on show, unchecked on dismiss.
            XPopup.Builder builder = new XPopup.Builder(this).setPopupCallback(new SimpleXPopupCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    mBinding.commentStatus.setChecked(false);
                }

                @Override
                public void onShow(BasePopupView popupView) {
                    super.onShow(popupView);
                    mBinding.commentStatus.setChecked(true);
                }
            });
            builder.asCustom(new CommentStatusPop(this).setOnSelectListener((type, s) -> {
                mBinding.commentStatus.setText(String.format(getString(R.string.comment_status), s));
                // Stored in the field so later reloads triggered by receiveEvent keep the chosen
                // filter.
                CommentActivity.this.type = type;
                mPresenter.getStudentTask(date, type);
            })).show();
        });

    }

    @Override
    public void getDataSuccess(CommentBean bean, int type) {
        // Clears before adding, so a reload replaces the earlier result instead of appending to
        // it.
        mListAll.clear();
        mListAll.addAll(bean.getData());
        mAdapter.setNewData(mListAll);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(EventBean events) {
        if (events == null) {
            return;
        }
        if (events.getCode() == 48) {
            mPresenter.getStudentTask(date, type);
        }
    }

    @Override
    public void getDataFailure(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
}
