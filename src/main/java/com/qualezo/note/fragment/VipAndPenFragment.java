/*
 * Shows a fixed list of images in a recycler view. getInstance stores an id list in the fragment
 * arguments under "data", and initData reads that list back and hands it to a FixedImgAdapter. The
 * fragment uses no presenter and does nothing on click.
 */
package com.qualezo.note.fragment;

import android.os.Bundle;
import android.view.View;

import com.qualezo.note.adapter.FixedImgAdapter;
import com.qualezo.note.presenter.IBasePresenter;

import java.util.ArrayList;

import top.renrero.note.databinding.ListBinding;

public class VipAndPenFragment extends BaseFragment<IBasePresenter, ListBinding> {

    public static VipAndPenFragment getInstance(ArrayList<Integer> idList) {
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("data", idList);
        VipAndPenFragment fragment = new VipAndPenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, for example when the fragment was not built through getInstance, no
        // adapter is set and the list stays empty.
        if(bundle == null) return;
        ArrayList<Integer> idList = bundle.getIntegerArrayList("data");
        mBinding.recyclerView.setAdapter(new FixedImgAdapter(idList));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

}
