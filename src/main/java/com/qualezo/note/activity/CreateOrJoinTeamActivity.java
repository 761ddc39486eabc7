/*
 * Shows a menu for creating or joining a team, with the create option hidden for students. It
 * closes itself in three ways: after the join screen is launched, when team creation comes back
 * with RESULT_OK, or when an EventBean with code 2 is delivered while it is registered on the
 * default EventBus.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.bean.EventBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.IBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.databinding.ActivityCreateOrJoinTeamBinding;

public class CreateOrJoinTeamActivity extends BaseActivity<IBasePresenter, ActivityCreateOrJoinTeamBinding> {
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, CreateOrJoinTeamActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroy, so receiveLoadFriend only
        // receives events during that span.
        EventBus.getDefault().register(this);
        if (UserManager.isStudent()) {
            mBinding.itemCreateNewTeam.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleCreateOrJoinTeam.setOnClickListener(() -> finish());
        // CreateTeamNewActivity.startActivity uses startActivityForResult with request code 0,
        // which is what onActivityResult below matches.
        mBinding.itemCreateNewTeam.setOnClickListener(view -> CreateTeamNewActivity.startActivity(mActivity));
        mBinding.itemJoinNewTeam.setOnClickListener(view -> {
            JoinNewTeamActivity.startActivity(mActivity);
            // Closing right after launching the join screen means going back from it skips this
            // menu.
            runOnUiThread(this::finish);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events) {
        if (events != null) {
            // Events with any other code, such as the 26 posted after team creation, are ignored
            // here.
            if (2 == events.getCode()) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
