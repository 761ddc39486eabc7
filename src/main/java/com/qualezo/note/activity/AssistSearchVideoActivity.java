/*
 * Plays answer videos from the list given by the caller, one row per video through
 * AssistVideoAdapter. A scroll listener stops playback once the playing row leaves the screen,
 * unless the player is full screen. Pause, resume and destroy are passed on to GSYVideoManager.
 * Back first lets the adapter undo auto-landscape and leaves window full screen before the screen
 * closes.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.adapter.AssistVideoAdapter;
import com.qualezo.note.bean.AssistSearchResultBean;
import com.qualezo.note.presenter.IBasePresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

import top.renrero.note.databinding.ActivityAssistSearchVideoBinding;

/**
 * 答案视频
 */
public class AssistSearchVideoActivity extends BaseActivity<IBasePresenter, ActivityAssistSearchVideoBinding> {

    private AssistVideoAdapter mAdapter;

    public static void startActivity(Context mContext, ArrayList<AssistSearchResultBean.VideoBean> data) {
        Intent intent = new Intent(mContext, AssistSearchVideoActivity.class);
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast matches the list type sent by startActivity.
        ArrayList<AssistSearchResultBean.VideoBean> data = (ArrayList<AssistSearchResultBean.VideoBean>) getIntent().getSerializableExtra("data");
        mAdapter = new AssistVideoAdapter(this, data);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The playing row is compared against the first and last visible rows after each
                // scroll.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();

                    // Example: playing row 2 with rows 5–9 visible is out of range, so playback is
                    // released.
                    if (linearLayoutManager!=null&&(
                            position < linearLayoutManager.findFirstVisibleItemPosition()
                                    || position > linearLayoutManager.findLastVisibleItemPosition())) {
                        //滑出可见区域时，非全屏则释放播放
                        if (!GSYVideoManager.isFullState(AssistSearchVideoActivity.this)) {
                            // Full-screen playback is left running while the list scrolls
                            // underneath it.
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds the row at the manager's play position so it redraws after
                            // release.
                            mAdapter.notifyItemChanged(GSYVideoManager.instance().getPlayPosition());
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The adapter's landscape handling runs first, then full screen is exited. Only if neither
        // consumed the press does the screen close.
        onBackPressAdapter();
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every player when the screen goes; the adapter then runs its own cleanup.
        GSYVideoManager.releaseAllVideos();
        if (mAdapter != null)
            mAdapter.onDestroy();
    }

    private void onBackPressAdapter() {
        // Only passed on when the adapter reports it needs auto-landscape handling.
        if (mAdapter != null && mAdapter.getListNeedAutoLand()) {
            mAdapter.onBackPressed();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleSearchVideo.setOnClickListener(this::finish);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

}
