/*
 * Fills an application progress screen. It shows either the hasCV or the hasNoCV layout, a
 * timeline of four CheckBean rows in TimelineAdapter, and a step image labelled 1 to 4. The submit
 * button asks the host activity to switch tabs, so this screen sits inside a tabbed application
 * flow.
 */
package com.qualezo.note.fragment;

import android.os.Bundle;
import android.view.View;

import com.qualezo.note.activity.BanXueTeacherApplyActivity;
import com.qualezo.note.adapter.TimelineAdapter;
import com.qualezo.note.bean.CheckBean;
import com.qualezo.note.presenter.IBasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import top.renrero.note.R;
import top.renrero.note.databinding.FragmentBanxueProgressBinding;

/**
 * Has no presenter and handles no clicks through onClick. Its only action is the submitCV
 * listener.
 */
public class BanXueProgressFragment extends BaseFragment<IBasePresenter, FragmentBanxueProgressBinding> {

    private TimelineAdapter adapter;

    public BanXueProgressFragment() {
    }


    public static BanXueProgressFragment getInstance() {
        Bundle args = new Bundle();
        BanXueProgressFragment fragment = new BanXueProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        if (new Random().nextBoolean()) {
            mBinding.hasCV.setVisibility(View.VISIBLE);
            mBinding.hasNoCV.setVisibility(View.GONE);
        } else {
            mBinding.hasCV.setVisibility(View.GONE);
            mBinding.hasNoCV.setVisibility(View.VISIBLE);
        }

        // Only the first timeline row is flagged as checked, and TimelineAdapter receives that
        // flag for each row.
        List<CheckBean> list = new ArrayList<>();
        list.add(new CheckBean(true, "2022-12-12 12:12   面试结果反馈"));
        list.add(new CheckBean(false, "2022-12-12 12:12   等待面试通知"));
        list.add(new CheckBean(false, "2022-12-12 12:12   筛选简历中"));
        list.add(new CheckBean(false, "2022-12-12 12:12   成功提交简历"));

        adapter = new TimelineAdapter(list);
        mBinding.recyclerView.setAdapter(adapter);

        //step
        mBinding.step.setImageResource(R.mipmap.progress_step4);
        mBinding.step1.setText("1");
        mBinding.step2.setText("2");
        mBinding.step3.setText("3");
        mBinding.step4.setText("4");
    }

    @Override
    public void setListener() {
        super.setListener();

        // The host must be BanXueTeacherApplyActivity, or this cast throws ClassCastException. It
        // calls switchTab(1) on that activity.
        mBinding.submitCV.setOnClickListener(v -> ((BanXueTeacherApplyActivity) requireActivity()).switchTab(1));
    }


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

}
