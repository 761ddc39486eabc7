/*
 * Offers a two-tab pager of teams (created and joined), lets the user tick teams, shows how many
 * are ticked, and on confirm returns the ticked team ids as GROUP conversations under "select".
 * Selection lives only in the two fragments' maps; the activity reads them on demand in
 * countSelect and in the confirm handler.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualezo.note.fragment.SelectTeamContactFragment;
import com.qualezo.note.presenter.IBasePresenter;
import com.google.android.material.tabs.TabLayout;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivitySelectTeamContactBinding;

public class SelectTeamContactActivity extends BaseActivity<IBasePresenter, ActivitySelectTeamContactBinding> {
    /**
     * titles and fragments are parallel: index i of each gives tab i.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * Each page's getMapSelect maps a team id to whether it is ticked.
     */
    private SelectTeamContactFragment mCreateFragment, mJoinFragment;
    /**
     * A format string with one integer placeholder that is filled with the ticked count.
     */
    private String selectTip;

    /**
     * Always uses request code 0.
     */
    public static void startActivity(Activity mContext) {
        Intent intent = new Intent(mContext, SelectTeamContactActivity.class);
        mContext.startActivityForResult(intent, 0);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        selectTip = getString(R.string.select_team_count);
        titles = new ArrayList<>();
        titles.add("我创建的");
        titles.add("我加入的");
        fragments = new ArrayList<>();
        // 11 and 12 are the list types handed to each fragment; the fragment order here must match
        // the titles order above.
        // A recreated screen keeps the pages that the pager restored under its tags.
        mCreateFragment = (SelectTeamContactFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_my_team + ":0");
        mJoinFragment = (SelectTeamContactFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_my_team + ":1");
        if (mCreateFragment == null) mCreateFragment = new SelectTeamContactFragment(this, 11);
        if (mJoinFragment == null) mJoinFragment = new SelectTeamContactFragment(this, 12);
        fragments.add(mCreateFragment);
        fragments.add(mJoinFragment);
        mBinding.tabMyTeam.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        initView();
        // The count starts at zero before any page reports a selection.
        String format = String.format(selectTip, 0);
        mBinding.tvSelectTeamCount.setText(format);
    }

    /**
     * Counts true entries across both pages' maps. Example: created {a: true, b: false} and joined
     * {c: true} give 2.
     */
    public void countSelect() {
        int count = 0;
        Map<String, Boolean> mapSelect = mCreateFragment.getMapSelect();
        Map<String, Boolean> mapSelect1 = mJoinFragment.getMapSelect();
        for (Map.Entry<String, Boolean> entry : mapSelect.entrySet()) {
            if (entry != null && entry.getValue()) {
                count++;
            }
        }
        for (Map.Entry<String, Boolean> entry : mapSelect1.entrySet()) {
            if (entry != null && entry.getValue()) {
                count++;
            }
        }

        String format = String.format(selectTip, count);
        mBinding.tvSelectTeamCount.setText(format);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleMyTeam.setOnClickListener(() -> finish());
        // Builds one GROUP conversation per ticked id, created-page ids first and then joined-page
        // ids, and returns them as an ArrayList extra with RESULT_OK.
        mBinding.tvSelectContactSure.setOnClickListener(v -> {
            Map<String, Boolean> mapSelect = mCreateFragment.getMapSelect();
            Map<String, Boolean> mapSelect1 = mJoinFragment.getMapSelect();
            ArrayList<Conversation> list = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : mapSelect.entrySet()) {
                if (entry != null && entry.getValue()) {
                    Conversation conversation = new Conversation();
                    conversation.setTargetId(entry.getKey());
                    conversation.setConversationType(Conversation.ConversationType.GROUP);
                    list.add(conversation);
                }
            }
            for (Map.Entry<String, Boolean> entry : mapSelect1.entrySet()) {
                if (entry != null && entry.getValue()) {
                    Conversation conversation = new Conversation();
                    conversation.setTargetId(entry.getKey());
                    conversation.setConversationType(Conversation.ConversationType.GROUP);
                    list.add(conversation);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("select", list);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void initView() {
        // Setting the limit to the page count keeps every page attached when it is off screen, so
        // both selection maps stay with their fragments.
        mBinding.vpMyTeam.setOffscreenPageLimit(fragments.size());
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which the
        // lookups in initData depend on to reuse restored pages.
        mBinding.vpMyTeam.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {

                return fragments.get(position);
            }

            @Override
            public int getCount() {

                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {

                return titles.get(position);
            }
        });

        mBinding.tabMyTeam.setupWithViewPager(mBinding.vpMyTeam);
        // Turns off long-press on each tab, and on API 26 and up clears its tooltip, so a long
        // press shows nothing.
        for (int i = 0; i < mBinding.tabMyTeam.getTabCount(); i++) {
            TabLayout.Tab tabAt = mBinding.tabMyTeam.getTabAt(i);
            if (tabAt != null) {
                tabAt.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabAt.view.setTooltipText(null);
                }
            }
        }
    }
}
