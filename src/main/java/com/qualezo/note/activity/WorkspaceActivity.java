/*
 * Manages two lists of shortcut entries: window holds the entries shown on the home page, and all
 * holds every entry, each with a showInWindow flag. In edit mode, tapping an entry's child view in
 * window removes it and clears the flag on the same-named entry in all. Tapping one in all flags
 * it and inserts it into window at a position kept sorted by priority, with at most two flagged.
 * Leaving edit mode saves all's entries and posts event 49. Outside edit mode, tapping an entry
 * starts the activity named by its target.
 */
package com.qualezo.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.qualezo.note.adapter.WorkspaceAdapter;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.WorkspaceBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.LayoutTitleWorkspace;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityWorkspaceBinding;

/**
 * @description 首页快捷功能工作台
 */
public class WorkspaceActivity extends BaseActivity<IBasePresenter, ActivityWorkspaceBinding> implements BaseQuickAdapter.OnItemClickListener {

    private WorkspaceAdapter window;        //已进入快捷功能
    private WorkspaceAdapter all;           //全部快捷功能
    /**
     * While true, onItemClick ignores taps; it is set from the title bar toggle.
     */
    private boolean can;                    //编辑快捷功能显隐

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ArrayList<WorkspaceBean> window2LocalData = UserManager.getWorkspace(2);
        window = new WorkspaceAdapter(2, window2LocalData);
        window.setOnItemChildClickListener((adapter, view, position) -> {
            // The name is read before removal because the entry is matched in all by name, not by
            // reference, and only the first match is updated.
            String name = window.getData().get(position).name;
            for (int i = 0; i < all.getData().size(); i++) {
                if (TextUtils.equals(all.getData().get(i).name, name)) {
                    all.getData().get(i).showInWindow = false;
                    // Payload 0 asks for a partial rebind of that row instead of a full redraw.
                    all.notifyItemChanged(i, 0);
                    break;
                }
            }
            window.getData().remove(position);
            window.notifyItemRemoved(position);
            // Once the last entry is removed the list is empty, so the empty view is shown.
            isWindowEntryEmpty(window.getData());
        });
        window.setOnItemClickListener(this);
        mBinding.rvWindow.setAdapter(window);
        isWindowEntryEmpty(window2LocalData);

        all = new WorkspaceAdapter(1, UserManager.getWorkspace(1));
        all.setOnItemChildClickListener((adapter, view, position) -> {
            // The count covers every flagged entry in all, including the tapped one if it is
            // already flagged; once it reaches two, no entry can be added.
            int count = 0;
            for (int i = 0; i < all.getData().size(); i++) {
                if (all.getData().get(i).showInWindow) {
                    count++;
                }
            }
            if (count >= 2) {
                ToastUtil.showToast(R.string.workspace_show_in_window_hint);
                return;
            }
            WorkspaceBean workspaceBean = all.getData().get(position);
            workspaceBean.showInWindow = true;
            // Inserting at the priority index keeps window ordered; e.g. window priorities 1, 3, 5
            // and a target priority of 4 give index 2.
            window.addData(searchInsertIndex(window.getData(), workspaceBean), workspaceBean);
            all.notifyItemChanged(position, 0);
        });
        all.setOnItemClickListener(this);
        mBinding.rvAll.setAdapter(all);
    }

    /**
     * 已进入快捷功能判空
     */
    private void isWindowEntryEmpty(List<WorkspaceBean> data) {
        if (data.isEmpty()) {
            window.setNewData(null);
            window.setEmptyView(R.layout.layout_no_data, mBinding.rvWindow);
        }
    }

    /**
     * 开启快捷功能入口位置
     */
    private int searchInsertIndex(List<WorkspaceBean> sources, WorkspaceBean target) {
        // Returns the index of the first entry whose priority is greater than or equal to the
        // target's, or the list size when all are smaller; e.g. priorities 1, 3, 5 and a target of
        // 6 end the loop with lastIndex 2 and return 3.
        if (sources == null || sources.isEmpty()) {
            return 0;
        }
        int lastIndex = 0;
        for (int i = 0; i < sources.size(); i++) {
            lastIndex = i;
            if (target.priority == sources.get(i).priority) {
                return i;
            } else if (target.priority < sources.get(i).priority) {
                return i;
            }
        }
        if (target.priority > sources.get(lastIndex).priority) {
            return lastIndex + 1;
        }
        return 0;
    }

    @Override
    public void setListener() {
        super.setListener();
        // The title bar toggles edit mode, and both adapters receive the same flag.
        mBinding.layoutTitleWorkspace.setOperate(new LayoutTitleWorkspace.OnOperate() {
            @Override
            public void clickOperate(boolean can) {
                WorkspaceActivity.this.can = can;
                window.setCan(WorkspaceActivity.this.can);
                all.setCan(WorkspaceActivity.this.can);
                //编辑状态可见
                if (can) {
                    // Returning while editing defers saving, so changes are persisted only when
                    // the toggle switches edit mode off.
                    return;
                }
                //编辑状态结束后保存开启的快捷功能
                UserManager.saveWorkspace(all.getData());
                //刷新首页快捷功能
                EventBus.getDefault().post(new EventBean(49));
            }

            @Override
            public void clickBack() {
                finish();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (can) {
            return;
        }
        try {
            // The target string is loaded as a class name, and the entry name is passed as the
            // title extra; any failure, such as an unknown class, is swallowed, so the tap does
            // nothing.
            startActivity(new Intent(this, Class.forName(((WorkspaceAdapter) adapter).getData().get(position).target)).putExtra("title", ((WorkspaceAdapter) adapter).getData().get(position).name));
        } catch (Exception ignored) {
        }
    }
}
