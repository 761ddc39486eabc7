/*
 * Shows a Wk calendar entry: a video player, title, urgency label with a coloured background, the
 * creator's portrait or name, and a horizontal row of participants. initData first configures the
 * player, then requests the entry by schedule id after 500 ms, and onSuccess fills every view from
 * the response. The lifecycle overrides pause, resume and release the current player, and Back
 * first leaves window fullscreen. A loading flag, set in initData and cleared by both callbacks,
 * decides whether the first window focus shows the loading indicator.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.CalendarDetailJoinerAdapter;
import com.qualezo.note.bean.CalendarDetailBean;
import com.qualezo.note.bean.CalendarWkInfoBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityCalendarDetailWeikeBinding;

public class CalendarDetailWkActivity extends BaseActivity<IBasePresenter, ActivityCalendarDetailWeikeBinding> {

    private final IResponseView<CalendarWkInfoBean> responseView = new IResponseView<CalendarWkInfoBean>() {
        @Override
        public void onSuccess(CalendarWkInfoBean bean) {
            super.onSuccess(bean);
            loading = false;
            hideLoading();
            CalendarWkInfoBean.DataBean data = bean.getData();
            if (data == null) {
                return;
            }
            // The cover is loaded from the video address; the placeholder shows until it loads.
            mBinding.player.loadCoverImage(data.getVideoUrl(), R.mipmap.assist_video_cover);
            // The source is set up lazily, with true as the second setUpLazy argument and null for
            // the rest.
            mBinding.player.setUpLazy(data.getVideoUrl(), true, null, null, null);
            mBinding.tvCalendarDetailTitle.setText(data.getWkName());

            // Label text and background are linked through the text: getBg maps the string from
            // getUrgent back to a drawable, so both switches must use identical strings. For
            // example, level 2 gives "不紧急重要" and a blue background, while 7 or -1 falls to the
            // defaults and gives green.
            mBinding.tvCalendarDetailLevel.setText(getUrgent(data.getUrgentLevel()));
            mBinding.ivCalendarDetailLevel.setBackgroundResource(getBg(mBinding.tvCalendarDetailLevel.getText().toString()));

            // load 头像
            String url = data.getCreatorInfo().getUserPhoto();
            // A non-empty photo URL loads the portrait and leaves the name text unset. Otherwise
            // the default portrait is shown with at most the last two characters of the name, so
            // "ABCDE" becomes "DE" and a two-character name stays whole.
            if (url.length() > 0) {
                ImageLoader.loadImage(mActivity, url, mBinding.ivCalendarDetailCreatorPortrait);
            } else {
                ImageLoader.loadImage(mActivity, R.drawable.bg_default_portrait, mBinding.ivCalendarDetailCreatorPortrait);
                String name = data.getCreatorInfo().getName();
                if (name.length() > 2) {
                    name = name.substring(name.length() - 2);
                }
                mBinding.tvCalendarDetailCreatorName.setText(name);
            }

            List<CalendarDetailBean.ParticipantBean> mValue = new ArrayList<>();
            // Each participant is copied into a ParticipantBean (id, name, photo) for
            // CalendarDetailJoinerAdapter; a fresh adapter and layout manager are attached on
            // every successful response.
            for (CalendarWkInfoBean.UserDataBean dataBean : data.getParticipantInfo()) {
                mValue.add(new CalendarDetailBean.ParticipantBean(dataBean.getId(), dataBean.getName(), dataBean.getUserPhoto()));
            }
            CalendarDetailJoinerAdapter adapter = new CalendarDetailJoinerAdapter(mValue);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.rvCalendarDetailJoiner.setLayoutManager(layoutManager);
            mBinding.rvCalendarDetailJoiner.setAdapter(adapter);
        }

        @Override
        public void onFailure(String code, String errorMsg) {
            super.onFailure(code, errorMsg);
            loading = false;
            hideLoading();
            ToastUtil.showToast(errorMsg);
        }
    };

    /**
     * Schedule id read from the "id" extra in initData, defaulting to 0.
     */
    private int id;
    /**
     * True from initData until a response callback runs; it gates the loading indicator in
     * onWindowFocusChanged.
     */
    private boolean loading;

    /**
     * The id is stored under "id", the key initData reads.
     */
    public static void startActivity(Context mContext, int id) {
        Intent intent = new Intent(mContext, CalendarDetailWkActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        loading = true;
        // The player is configured before the delayed request so its options and fullscreen button
        // are ready before any URL is set.
        setPlayer();
        new Handler().postDelayed(() ->
                new RequestParams()
                        .setUrl(GlobalUrl.API_GET_CALENDAR_WEIKE_BY_ID)
                        .setMethod(RequestMethod.GET)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .addParams("scheduleId", id)
                        .setOnResponseClass(CalendarWkInfoBean.class)
                        .setOnResponse(responseView)
                        .request(),
                500);
    }

    private void setPlayer() {
        // The accurate-seek option is set to 1 on the shared GSYVideoManager instance rather than
        // on this player view.
        VideoOptionModel model = new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> listOption = new ArrayList<>();
        listOption.add(model);
        GSYVideoManager.instance().setOptionModelList(listOption);

        mBinding.player.getBackButton().setVisibility(View.GONE);

        // The builder is applied to this player, locking fullscreen to landscape and replacing the
        // enlarge and shrink icons.
        new GSYVideoOptionBuilder()
                .setLockLand(true)
                .setOnlyRotateLand(true)
                .setShowFullAnimation(false)
                .setFullHideStatusBar(true)
                .setEnlargeImageRes(R.drawable.video_enlarge_new)
                .setShrinkImageRes(R.drawable.video_shrink_new)
                .build(mBinding.player);

        // Replaces the default fullscreen click with a direct startWindowFullscreen call on this
        // activity.
        mBinding.player.getFullscreenButton().setOnClickListener(view -> {
            mBinding.player.startWindowFullscreen(CalendarDetailWkActivity.this, true, true);
        });
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left window fullscreen; in that case
        // Back must not also finish the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer is used so the player actually on screen is paused, whether that is
        // this view or its fullscreen copy.
        mBinding.player.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mBinding.player.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the base class has finished destroying the activity.
        mBinding.player.getCurrentPlayer().release();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstCome is inherited and cleared here, so the indicator shows at most once, and only
        // if the response has not arrived by the first focus gain.
        if (firstCome && hasFocus && loading) {
            firstCome = false;
            showLoading();
        }
    }

    /**
     * Levels 0, 1 and 2 each have their own label, and every other value, including negatives,
     * gets the last one.
     */
    private String getUrgent(int urgent) {
        String result;
        switch (urgent) {
            case 0:
                result = "紧急重要";
                break;
            case 1:
                result = "紧急不重要";
                break;
            case 2:
                result = "不紧急重要";
                break;
            default:
                result = "不紧急不重要";
                break;
        }
        return result;
    }

    private int getBg(String urgent) {
        switch (urgent) {
            case "紧急重要":
                return R.drawable.bg_red_8_all;
            case "紧急不重要":
                return R.drawable.bg_yellow_8_all;
            case "不紧急重要":
                return R.drawable.bg_blue_8_all;
            default:
                return R.drawable.bg_green_8_all;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleCalendarDetail.setOnClickListener(this::finish);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
