/*
 * Shows a two-tab pager for a teacher application: an application-progress page and a résumé page.
 * initData builds them from parallel title and fragment lists whose indices must match. A
 * FragmentPagerAdapter serves both lists. The TabLayout is then bound to the pager, and the
 * long-press tooltips on its tabs are switched off. switchTab lets callers move the pager by
 * index.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualezo.note.fragment.BanXueCVFragment;
import com.qualezo.note.fragment.BanXueProgressFragment;
import com.qualezo.note.presenter.IBasePresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityBanXueTeacherApplyBinding;

public class BanXueTeacherApplyActivity extends BaseActivity<IBasePresenter, ActivityBanXueTeacherApplyBinding> {
    /**
     * The tab titles are index-aligned with fragments; getPageTitle reads both lists by the same
     * position.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, BanXueTeacherApplyActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.title.setOnClickListener(this::finish);
        titles = new ArrayList<>();
        titles.add(getString(R.string.banxue_teacher_apply_progress));//申请进度
        titles.add(getString(R.string.banxue_teacher_apply_cv));//个人简历
        fragments = new ArrayList<>();
        fragments.add(BanXueProgressFragment.getInstance());
        fragments.add(BanXueCVFragment.getInstance());
        // The offscreen limit equals the page count (2), so both pages stay created while the user
        // switches between them.
        mBinding.vp.setOffscreenPageLimit(fragments.size());
        // getCount comes from fragments, so adding a fragment without a matching title would make
        // getPageTitle go out of range.
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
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
        // setupWithViewPager creates the tabs from the adapter's page titles. The loop below must
        // therefore run after it, or it would find no tabs.
        mBinding.tab.setupWithViewPager(mBinding.vp);
        //消除TabLayout长按提示
        for (int i = 0; i < mBinding.tab.getTabCount(); i++) {
            TabLayout.Tab tabAt = mBinding.tab.getTabAt(i);
            if (tabAt != null) {
                tabAt.view.setLongClickable(false);
                // setTooltipText exists only from API 26 (O). On older devices, disabling long
                // click is the only step taken.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabAt.view.setTooltipText(null);
                }
            }
        }
    }

    /**
     * The index goes straight to setCurrentItem: 0 is the progress page and 1 is the résumé page,
     * following the list order above.
     */
    public void switchTab(int index) {
        mBinding.vp.setCurrentItem(index);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
