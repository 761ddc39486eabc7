/*
 * Shows a single-choice list chosen by the "select" flag (1 level, 2 repeat, 3 remind, 6 all-day
 * remind), highlights the row equal to the passed word, and returns the tapped row's text to the
 * caller under "result". The click handler in setListener uses mAdapter and mList, so it only
 * works once initData has built them.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.SelectLevelAdapter;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.HLog;

import java.util.Arrays;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivitySelectLevelBinding;

public class SelectLevelActivity extends BaseActivity<IBasePresenter, ActivitySelectLevelBinding> {
    private int select;
    private SelectLevelAdapter mAdapter;
    private List<String> mList;
    private String selectWord;

    /**
     * The flag is both the "select" extra and the request code, so the caller's result handler can
     * tell which list answered. Flags other than 1, 2, 3 and 6 open an empty list.
     */
    public static void startActivity(Activity mActivity, int flag, String select_word) {
        Intent intent = new Intent(mActivity, SelectLevelActivity.class);
        intent.putExtra("select", flag);
        intent.putExtra("selectWord", select_word);
        mActivity.startActivityForResult(intent, flag);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, which matches no branch below, so the list stays empty and
        // resource stays 0.
        select = getIntent().getIntExtra("select", 0);
        selectWord = getIntent().getStringExtra("selectWord");
        String[] stringArray = new String[]{};
        int resource = 0;
        if (1 == select) {
            stringArray = getResources().getStringArray(R.array.select_level);
            resource = R.string.level;
        } else if (2 == select) {
            stringArray = getResources().getStringArray(R.array.select_repeat);
            resource = R.string.repeat;
        } else if (6 == select) {
            stringArray = getResources().getStringArray(R.array.select_remind_allDay);
            resource = R.string.remind;
        } else if (3 == select) {
            stringArray = getResources().getStringArray(R.array.select_remind);
            resource = R.string.remind;
        }

        // Unknown select types get no title
        mBinding.layoutSelectLevel.setTitle(resource == 0 ? null : getString(resource));
        mList = Arrays.asList(stringArray);
        mAdapter = new SelectLevelAdapter(mList);
        int position = getPosition(mList);
        mAdapter.setSelectPosition(position);
        // Only the level list asks the adapter to show colours.
        if (1 == select) {
            mAdapter.setShowColor();
        }
        mBinding.rvSelectLevel.setAdapter(mAdapter);
        mBinding.rvSelectLevel.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the index of the first item equal to selectWord, or 0 when nothing matches
     * (including a null selectWord), so an unknown word highlights the first row. Example: list
     * [a, b, c] with selectWord "b" gives 1.
     */
    private int getPosition(List<String> mList) {
        int position = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).equals(selectWord)) {
                position = i;
                break;
            }
        }

        HLog.e("position:" + position);
        return position;
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutSelectLevel.setOnClickListener(() -> finish());
        // A tap marks the row, sends its text back with RESULT_OK and closes the screen.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdapter.setSelectPosition(position);
            mAdapter.notifyDataSetChanged();
            Intent data = new Intent();
            data.putExtra("result", mList.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
