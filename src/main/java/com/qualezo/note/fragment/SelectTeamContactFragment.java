/*
 * Lists the teams the user created or joined, chosen by a type given at construction, and lets the
 * user toggle teams. SelectTeamContactActivity reads the selections through getMapSelect. initData
 * takes the host activity and type and asks the presenter for teams, "1" for TYPE_CREATE and "2"
 * otherwise. getMyTeamSuccess then fills the adapter. Each item click toggles that team's id in
 * the adapter and makes the activity recount its selection.
 */
package com.qualezo.note.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.activity.SelectTeamContactActivity;
import com.qualezo.note.adapter.SelectTeamContactFragmentAdapter;
import com.qualezo.note.bean.MyCreateJoinTeamBean;
import com.qualezo.note.presenter.MyTeamPresenter;
import com.qualezo.note.view.MyTeamView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.renrero.note.databinding.FragmentSelectTeamContactBinding;

public class SelectTeamContactFragment extends BaseFragment<MyTeamPresenter, FragmentSelectTeamContactBinding> implements MyTeamView {
    private List<MyCreateJoinTeamBean.DataBean> mList;
    private SelectTeamContactFragmentAdapter mAdapter;
    public static final int TYPE_CREATE = 11;
    public static final int TYPE_JOIN = 12;
    private SelectTeamContactActivity mActivity;
    private int type;

    /** Used by the framework to rebuild a restored page; initData takes its type from the arguments. */
    public SelectTeamContactFragment() {
    }

    /**
     * The owning activity and a list type (TYPE_CREATE or TYPE_JOIN) are passed in the
     * constructor; the type is also kept in the arguments for a restored page.
     */
    public SelectTeamContactFragment(SelectTeamContactActivity activity, int type) {
        mActivity = activity;
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity is taken from the host rather than the constructor field, so a page rebuilt
        // through the no-argument constructor still has it.
        mActivity = (SelectTeamContactActivity) requireActivity();
        type = requireArguments().getInt("type");
        mPresenter.getMyTeamData(TYPE_CREATE == type ? "1" : "2");
        mList = new ArrayList<>();
        mAdapter = new SelectTeamContactFragmentAdapter(mContext, mList);
        mBinding.rvFragmentSelectTeamContact.setAdapter(mAdapter);
        mBinding.rvFragmentSelectTeamContact.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        super.setListener();
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            // The adapter gets the clicked team's id, and the activity recounts right afterwards
            // so its total matches the adapter's selection map.
            mAdapter.onClick(mList.get(position).getId());
            mActivity.countSelect();
        });
    }

    public Map<String, Boolean> getMapSelect() {
        return mAdapter.getMapSelect();
    }

    @Override
    public void getMyTeamSuccess(MyCreateJoinTeamBean bean) {
        // An empty reply leaves the current list and adapter unchanged.
        if (bean == null || bean.getData().size() == 0) {
            return;
        }
        // mList is replaced, so later click positions index the new data that the adapter shows.
        mList = bean.getData();
        mAdapter.setNewData(mList);

    }

    @Override
    public void getMyTeamFailure(String msg) {

    }
}
