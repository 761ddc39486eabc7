/*
 * Lists the user's groups of the normal team type, with a swipe-style quit button hidden off each
 * row's right edge. Only one row is open at a time. isOpen and holder record it, translateLeft
 * opens a row and translateRight closes the row that holder points to. Quitting asks for
 * confirmation with CommonDialog and then calls the presenter. The presenter answers through
 * quitTeamSuccess or quitTeamFail; on success the row is removed from datas and a
 * ReceiveDeleteGroup event is posted on EventBus.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.SwipeAdapter;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.TeamTypeEnum;
import com.qualezo.note.presenter.QuitTeamPresenter;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.QuitTeamView;
import com.qualezo.note.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityQuitTeamBinding;

public class QuitTeamActivity extends BaseActivity<QuitTeamPresenter, ActivityQuitTeamBinding>
        implements QuitTeamView {
    /**
     * The same list is handed to the adapter and edited in quitTeamSuccess, so the adapter and the
     * activity share it.
     */
    private List<UserGroupBean> datas;
    private SwipeAdapter adapter;
    /**
     * True while a row is scrolled open. translateRight needs holder to be non-null, so every path
     * that closes a row checks this flag first.
     */
    private boolean isOpen;
    /**
     * The row currently scrolled open, kept so translateRight can scroll that exact row back.
     */
    private SwipeAdapter.ViewHolder holder;
    /**
     * Pixel distance of the hidden quit button, taken from the sw_70dp dimension, used for both
     * open and close scrolling.
     */
    private int hiddenWidth;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, QuitTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected QuitTeamPresenter createPresenter() {
        return new QuitTeamPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        datas = filterDatas();
        mBinding.layoutTitleQuitTeam.setOnClickListener(this::finish);

        adapter = new SwipeAdapter(datas, this);
        mBinding.rcvQuitTeamGroups.setAdapter(adapter);
        mBinding.rcvQuitTeamGroups.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListner(new SwipeAdapter.OnItemClickListener() {
            @Override
            public void onDeletClicked(SwipeAdapter.ViewHolder holder, int position) {
                // Toggles: if nothing is open, the tapped row slides open; otherwise the stored
                // row closes, which may be a different row from the one tapped.
                if (!isOpen) {
                    translateLeft(holder);
                    isOpen = true;
                } else if (isOpen) {
                    translateRight();
                    isOpen = false;
                }
            }

            @Override
            public void onViewClicked(int position) {
                // Tapping any row body closes the open row instead of acting on the tap.
                if (isOpen) {
                    translateRight();
                    isOpen = false;
                }
            }

            @Override
            public void doDelete(int position) {
                CommonDialog dialog = new CommonDialog(QuitTeamActivity.this);
                dialog.setData(getResources().getString(R.string.quit_team_item_quit_team_title),
                        getResources().getString(R.string.quit_team_item_quit_team_sectitle));
                dialog.setOnMenuClickListener(new CommonDialog.OnMenuClickListener() {
                    @Override
                    public void onSubmitClicked() {
                        translateRight();
                        isOpen = false;
                        showLoadingWithHint("正在退出团队");
                        mPresenter.quitTeam(datas.get(position));
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClicked() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // 退出按钮在屏幕外部的距离
        hiddenWidth = (int) getResources().getDimension(R.dimen.sw_70dp);

        // Tapping the background outside the list also closes an open row.
        mBinding.clQuitTeamContrainer.setOnClickListener(view -> {
            if (isOpen) {
                translateRight();
                isOpen = false;
            }
        });
    }

    /**
     * Scrolling by the negative width undoes translateLeft. holder is cleared so a later close
     * cannot scroll the same row twice.
     */
    private void translateRight() {
        holder.itemView.scrollBy(-hiddenWidth, 0);
        holder = null;
    }

    /**
     * A positive horizontal scroll moves the row content left by hiddenWidth, revealing the quit
     * button. The row is remembered only when it is non-null.
     */
    private void translateLeft(SwipeAdapter.ViewHolder holder) {
        if (holder != null) {
            holder.itemView.scrollBy(hiddenWidth, 0);
            this.holder = holder;
        }
    }

    /**
     * 过滤数据，只保留普通团队
     */
    private List<UserGroupBean> filterDatas() {
        // Keeps a group only when its team type number equals TeamTypeEnum.NORMAL's, building a
        // new list rather than changing the one from UserManager.
        List<UserGroupBean> userGroups = UserManager.getUserGroups();
        List<UserGroupBean> datas = new ArrayList<>();
        for (UserGroupBean userGroup : userGroups) {
            if (userGroup.getTeamType() == TeamTypeEnum.NORMAL.getNum()) {
                datas.add(userGroup);
            }
        }
        return datas;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void quitTeamSuccess(UserGroupBean groupBean) {
        // The loading dialog is hidden 500 ms later rather than at once.
        new Handler().postDelayed(this::hideLoading, 500);
        ToastUtil.showToast(getResources().getString(R.string.quit_team_quite_sucess));
        // Removes the first group with a matching id. The break right after remove stops the
        // for-each loop from advancing on a changed list, which would throw
        // ConcurrentModificationException.
        for (UserGroupBean userGroup : datas) {
            if (userGroup.getId() == groupBean.getId()) {
                datas.remove(userGroup);
                break;
            }
        }
        // Rows are rebound after the change, so the open state and the stored row are reset.
        // Otherwise a later close would scroll a recycled view.
        if (adapter != null) {
            adapter.setDatas(datas);
            adapter.notifyDataSetChanged();
            isOpen = false;
            holder = null;
        }
        // The event carries the quit group and whether it was the current group. The id is
        // compared as a string because getCurrentGroupId returns one, and TextUtils.equals
        // tolerates nulls.
        Events.ReceiveDeleteGroup receiveEvent = new Events.ReceiveDeleteGroup();
        receiveEvent.setGroupBean(groupBean);
        // 判定是否切换团队
        receiveEvent.setSwitchTeam(TextUtils.equals(String.valueOf(groupBean.getId()), UserManager.getCurrentGroupId()));
        EventBus.getDefault().post(receiveEvent);
    }

    @Override
    public void quitTeamFail(String errorMsg) {
        // On failure the list stays unchanged; the row was already closed when the quit was
        // confirmed.
        new Handler().postDelayed(this::hideLoading, 500);
        ToastUtil.showToast(errorMsg);
    }
}
