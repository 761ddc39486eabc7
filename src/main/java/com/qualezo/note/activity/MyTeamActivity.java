/*
 * Hosts two pages, the groups the user created and the groups the user joined, in a ViewPager
 * linked to a tab bar. initData builds the titles and fragments, initView binds them to the pager,
 * and the activity then registers on the default EventBus. onDestroy unregisters it. Events with
 * certain codes make both fragments reload, and some codes also close the page.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualezo.note.bean.EventBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.fragment.MyCreateFragment;
import com.qualezo.note.fragment.MyJoinFragment;
import com.qualezo.note.presenter.IBasePresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.databinding.ActivityMyTeamBinding;

/**
 * 我创建的 / 我加入的 群组页面
 */
public class MyTeamActivity extends BaseActivity<IBasePresenter, ActivityMyTeamBinding> {
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, MyTeamActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 1 when a current group id is stored, otherwise 0. It is computed once in initData and
     * exposed through getType.
     */
    private int type;
    private List<String> titles;
    private List<Fragment> fragments;
    private MyCreateFragment myCreateFragment;
    private MyJoinFragment myJoinFragment;

    public int getType() {
        return type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(UserManager.getCurrentGroupId())) {
            type = 1;
        } else {
            type = 0;
        }

        titles = new ArrayList<>();
        titles.add("我创建的");
        titles.add("我加入的");
        fragments = new ArrayList<>();
        myCreateFragment = new MyCreateFragment();
        myJoinFragment = new MyJoinFragment();
        fragments.add(myCreateFragment);
        fragments.add(myJoinFragment);

        // Must run after the titles and fragments lists are filled, because the pager adapter
        // reads both by position.
        initView();

        EventBus.getDefault().register(this);
    }


    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleMyTeam.setOnClickListener(() -> finish());
    }

    /**
     * 初始化显示层
     */
    private void initView() {
        // A limit equal to the page count, here 2, keeps both fragments attached while the user
        // switches between pages.
        mBinding.vpMyTeam.setOffscreenPageLimit(fragments.size());
        mBinding.vpMyTeam.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // setupWithViewPager creates one tab per page from getPageTitle, so the tabs exist only
        // after this call and the loop below can reach them.
        mBinding.tabMyTeam.setupWithViewPager(mBinding.vpMyTeam);

        for (int i = 0; i < mBinding.tabMyTeam.getTabCount(); i++) {
            TabLayout.Tab tab = mBinding.tabMyTeam.getTabAt(i);
            if (tab != null) {
                // Long press is turned off on each tab, and on Android O and later the tooltip is
                // cleared too.
                tab.view.setLongClickable(false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events) {
        if (events == null) return;

        // Codes 2 and 9 have no break: they finish the page and then fall through to the reload
        // that 16 and 19 also run. Any other code is ignored.
        switch (events.getCode()) {
            case 2:
            case 9:
                finish();
                // 关闭页面后仍继续刷新列表
            case 16:
            case 19:
                // Each fragment that has been created is asked to reload its data.
                if (myCreateFragment != null) myCreateFragment.getData();
                if (myJoinFragment != null) myJoinFragment.getData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration at the end of initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
