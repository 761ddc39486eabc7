/*
 * Renders one dated group on a personal page: month and day labels plus a grid of that group's
 * messages. setData must run first, because it creates the adapter that setListener binds to. It
 * builds a new adapter over the group's list, picks 4 columns in box mode or 3 otherwise, and then
 * attaches the child-click handler. That handler opens WindowDetailActivity for the tapped
 * message.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.activity.WindowDetailActivity;
import com.qualezo.note.adapter.PersonalPageContentAdapter;
import com.qualezo.note.bean.PersonalDynamicBean;
import com.qualezo.note.util.WindowUtil;

import java.util.List;

import top.renrero.note.databinding.LayoutPersonalPageContentBinding;

public class LayoutPersonalPageContent extends ConstraintLayout {
    private final LayoutPersonalPageContentBinding mBinding;
    private final Context mContext;
    private List<PersonalDynamicBean.MsgListBean> mList;
    private PersonalPageContentAdapter mAdapter;
    public LayoutPersonalPageContent(Context context) {
        super(context);
        mContext = context;
        mBinding = LayoutPersonalPageContentBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(PersonalDynamicBean.PublicityMsgListBean beans) {
        // mList is the same list the adapter receives, so the click handler's position maps
        // directly to an entry.
        mList = beans.getMsgList();
        mAdapter = new PersonalPageContentAdapter(mContext, mList);
        // Each call replaces both the layout manager and the adapter, so calling setData again
        // rebinds from scratch.
        mBinding.rvLayoutPersonalPage.setLayoutManager(new GridLayoutManager(mContext, (WindowUtil.boxMode()) ? 4 : 3));
        mBinding.rvLayoutPersonalPage.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

        // The month label gets the 月 suffix appended, while the day is shown exactly as given.
        mBinding.tvLayoutPersonalPageMonth.setText(beans.getMonth() + "月");
        mBinding.tvLayoutPersonalPageDay.setText(beans.getDay());

        setListener();
    }

    private void setListener() {
        // The message id is converted to a string and passed as both of the first two arguments,
        // with the origin tag from_person_page and a null last argument.
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                WindowDetailActivity.startActivity(mContext, mList.get(position).getId() + "",
                        mList.get(position).getId() + "", "from_person_page", null)
        );
    }
}
