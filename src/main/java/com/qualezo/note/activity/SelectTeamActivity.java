/*
 * Fills one vertical container with two team lists that are loaded one after another, each under
 * its own title, and opens AddTeamMemberActivity for the tapped team. The field type sequences
 * this: the first response triggers the second request. If the first request fails, the chain
 * stops there.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualezo.note.bean.MyCreateJoinTeamBean;
import com.qualezo.note.presenter.MyTeamPresenter;
import com.qualezo.note.view.MyTeamView;
import com.qualezo.note.widget.ItemSelectTitle;
import com.qualezo.note.widget.ItemSetting;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivitySelectTeamBinding;

public class SelectTeamActivity extends BaseActivity<MyTeamPresenter, ActivitySelectTeamBinding> implements MyTeamView {
    /**
     * Tells which response is expected next: 1 for the first list, 2 for the second.
     */
    private int type = 1;
    /**
     * Stops the second title from being added more than once.
     */
    private boolean needAddTitle = true;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, SelectTeamActivity.class));
    }

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ItemSelectTitle itemselectTitle = new ItemSelectTitle(mActivity, getString(R.string.my_team));
        mBinding.llSelectTeam.addView(itemselectTitle);
        mPresenter.getMyTeamData("1");
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleSelectTeam.setOnClickListener(() -> finish());

    }

    @Override
    public void getMyTeamSuccess(MyCreateJoinTeamBean result) {
        if (result != null) {
            // The first list adds rows only when it is non-empty, because its title is already in
            // place from initData. The second list adds its title even when it has no rows.
            if ((type == 1 && result.getData().size() != 0) || type == 2) {
                if (type == 2 && needAddTitle) {
                    needAddTitle = false;
                    ItemSelectTitle itemselectTitle = new ItemSelectTitle(mActivity, getString(R.string.my_joint_team));
                    mBinding.llSelectTeam.addView(itemselectTitle);
                }

                for (MyCreateJoinTeamBean.DataBean item : result.getData()) {
                    ItemSetting itemSetting = new ItemSetting(mContext);
                    itemSetting.setTip1(item.getGroupName());
                    itemSetting.setData(item, this);
                    itemSetting.setOnClickListener(view -> Click(item));
                    mBinding.llSelectTeam.addView(itemSetting);
                }
            }
        }

        // After the first response, even a null one, the second list is requested. Type-2
        // responses request nothing further, so at most two requests are made.
        if (type == 1) {
            type = 2;
            mPresenter.getMyTeamData("2");
        }
    }

    public void Click(MyCreateJoinTeamBean.DataBean item) {
        AddTeamMemberActivity.startActivity(mActivity, item.getId(), item.getGroupName());
    }

    @Override
    public void getMyTeamFailure(String errorMsg) {

    }

}
