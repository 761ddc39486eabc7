/*
 * Shows a group's member avatars as a compact grid that does not react to touch. setList hands the
 * members to an AvatarAdapter inside a RecyclerView whose column count follows the number of
 * members, and it reuses the layout manager and the adapter across calls. Touch events are never
 * passed to the children, so neither this view nor anything inside it handles taps.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.adapter.AvatarAdapter;
import com.qualezo.note.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.databinding.LayoutGroupAvatarBinding;

public class LayoutGroupAvatar extends ConstraintLayout {

    private final LayoutGroupAvatarBinding mBinding;

    public LayoutGroupAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mBinding = LayoutGroupAvatarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setList(List<ContactBean.UserBean> list) {
        // A null list is treated as empty, giving a two-column grid with no avatars.
        if (list == null) {
            list = new ArrayList<>();
        }

        GridLayoutManager layoutManager;
        // Up to four members get two columns and five or more get three; for example, 4 members
        // fill a 2x2 grid, and 7 members fill three rows of up to three.
        int spanCount = list.size() <= 4 ? 2 : 3;
        if (mBinding.recyclerView.getLayoutManager() == null) {
            layoutManager = new GridLayoutManager(getContext(), spanCount);
        } else {
            layoutManager = ((GridLayoutManager)mBinding.recyclerView.getLayoutManager());
            if (layoutManager.getSpanCount() != spanCount) {
                layoutManager.setSpanCount(spanCount);
            }
        }
        mBinding.recyclerView.setLayoutManager(layoutManager);

        // The first call creates the adapter; later calls give the new list to the existing
        // adapter instead of replacing it.
        if (mBinding.recyclerView.getAdapter() == null) {
            mBinding.recyclerView.setAdapter(new AvatarAdapter(getContext(), list));
        } else {
            ((AvatarAdapter)mBinding.recyclerView.getAdapter()).setType(getContext(), list);
            ((AvatarAdapter)mBinding.recyclerView.getAdapter()).setNewData(list);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 不向子视图分发触摸事件
        return false;
    }
}
