/*
 * Shows a calendar entry's image with voice comments pinned at points on it. After a 500 ms delay,
 * initData requests the comment by schedule id. The response callback sizes the image view to the
 * server's aspect ratio, loads the image, and turns each voice record into a marker. It hands the
 * markers to the touch layer once the view has been laid out. Tapping a marker opens either a
 * bubble beside the point or a popup for an attached file. Dismissing either popup stops the
 * shared VoicePlayerManager and clears the selection. The loading flag, set in initData and
 * cleared by both callbacks, decides whether the first window focus shows the loading indicator.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.qualezo.note.bean.CalendarCommentInfoBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.LayoutTouchVoiceComment;
import com.qualezo.note.widget.pop.BubbleAttachPopup;
import com.qualezo.note.widget.pop.CommentVoiceImgPopup;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityCalendarDetailCommentBinding;

public class CalendarDetailCommentActivity extends
        BaseActivity<IBasePresenter, ActivityCalendarDetailCommentBinding> {

    private final IResponseView<CalendarCommentInfoBean> responseView =
            new IResponseView<CalendarCommentInfoBean>() {
                @Override
                public void onSuccess(CalendarCommentInfoBean bean) {
                    // Loading is cleared and hidden before the null check, so an empty response
                    // still removes the indicator.
                    super.onSuccess(bean);
                    loading = false;
                    hideLoading();
                    data = bean.getData();
                    // With no data the screen stays blank, and later marker taps also return early
                    // because they need the server dimensions.
                    if (data == null) {
                        return;
                    }
                    // The view's height follows the server's aspect ratio; for example, a 800 x
                    // 1200 image gives a ratio of 1200/800 = 1.5.
                    mBinding.bg.setRatio(data.getHeight() * 1.0f/ data.getWidth());
                    Glide.with(CalendarDetailCommentActivity.this).load(data.getPointUrl()).
                            placeholder(R.mipmap.place_holder).error(R.mipmap.place_holder).into(mBinding.bg);

                    // Each marker gets its list index as its string id, so the ids run "0", "1",
                    // "2" in response order.
                    List<WindowDetailBean.VoiceCorrectionBean> mVoiceCorrection = new ArrayList<>();
                    for (int i = 0; i < data.getList().size(); i++) {
                        CalendarCommentInfoBean.VoiceDataBean voiceDataBean = data.getList().get(i);
                        mVoiceCorrection.add(new WindowDetailBean.VoiceCorrectionBean(
                                String.valueOf(i), voiceDataBean.getX(), voiceDataBean.getY(),
                                voiceDataBean.getRadioUrl(), voiceDataBean.getDuration(),
                                voiceDataBean.getCreatorInfo().getId(),
                                voiceDataBean.getCreatorInfo().getUserPhoto(),
                                voiceDataBean.getCreatorInfo().getName(),
                                voiceDataBean.getFileUrl()));
                    }
                    // Posted so the sizes are read after the new ratio has been laid out; before
                    // layout getWidth and getHeight return 0, and every scale factor would be 0.
                    // For example, a view 400 wide showing an image 800 wide gives an x scale of
                    // 0.5.
                    mBinding.bg.post(() -> {
                        mBinding.layoutTouchVoice.setData(mVoiceCorrection,
                                mBinding.bg.getWidth()* 1.0f / data.getWidth(),
                                mBinding.bg.getHeight()* 1.0f / data.getHeight());
                    });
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
     * Schedule id taken from the intent extra "id"; it is 0 when the extra is absent.
     */
    private int id;
    /**
     * Kept from the last successful response so the tap handler can scale marker coordinates by
     * the server's width and height.
     */
    private CalendarCommentInfoBean.DataBean data;
    /**
     * True from initData until either response callback runs; onWindowFocusChanged reads it.
     */
    private boolean loading;

    /**
     * Callers must pass the schedule id here, because initData reads it back under the same "id"
     * key.
     */
    public static void startActivity(Context mContext, int id) {
        Intent intent = new Intent(mContext, CalendarDetailCommentActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        loading = true;
        // Calls setIsClick(false) on the touch layer before any markers exist.
        mBinding.layoutTouchVoice.setIsClick(false);
        // The Handler is bound to the looper of the thread running initData, so the request starts
        // 500 ms later on that thread.
        new Handler().postDelayed(() ->
                new RequestParams()
                        .setUrl(GlobalUrl.API_GET_CALENDAR_COMMENT_BY_ID)
                        .setMethod(RequestMethod.GET)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .addParams("scheduleId", id)
                        .setOnResponseClass(CalendarCommentInfoBean.class)
                        .setOnResponse(responseView)
                        .request(),
                500);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstCome comes from BaseActivity and is cleared here, so the indicator appears at most
        // once: on the first focus gain while the request is still pending. If the response
        // arrives first, no indicator is shown.
        if (firstCome && hasFocus && loading) {
            firstCome = false;
            showLoading();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Clicking the title layout closes the screen.
        mBinding.layoutTitleCalendarDetail.setOnClickListener(this::finish);
        mBinding.layoutTouchVoice.setLongListener(new LayoutTouchVoiceComment.LongClickListener() {
            @Override
            public void onShotClick(WindowDetailBean.VoiceCorrectionBean voice) {
                try {
                    // A marker without a file URL gets a voice bubble anchored near its point; a
                    // marker with a file URL gets a CommentVoiceImgPopup.
                    if (TextUtils.isEmpty(voice.getFileUrl())) {
                        if (data == null) {
                            return;
                        }
                        // The singleton player is loaded with this marker's audio, and the same
                        // instance goes into the bubble and the dismiss callback.
                        VoicePlayerManager manager = VoicePlayerManager.getInstance();
                        manager.setData(voice.getVoice());
                        // Converts server coordinates to view pixels; for example, a layout 400
                        // wide, data width 800 and coordinateX "600" give 400 / 800 * 600 = 300.
                        float mPositionX = 1.0f * mBinding.layoutTouchVoice.getWidth() / data.getWidth() * NumberUtil.parseFloat(voice.getCoordinateX());
                        float mPositionY = 1.0f * mBinding.layoutTouchVoice.getHeight() / data.getHeight() * NumberUtil.parseFloat(voice.getCoordinateY());
                        // 0 when the point lies in the right half, 1 otherwise
                        int type = mPositionX >= mBinding.layoutTouchVoice.getWidth() / 2.0f ? 0 : 1;
                        // Anchored to popFakePos and shifted by the marker's pixel position. A
                        // marker in the right half is moved left by sw_135dp instead of sw_18dp,
                        // and every bubble is raised by sw_20dp.
                        new XPopup.Builder(mContext).atView(mBinding.popFakePos)
                                .offsetX((int) (mPositionX - ((type == 0 ? getResources().getDimension(R.dimen.sw_135dp) :
                                        getResources().getDimension(R.dimen.sw_18dp)))))
                                .offsetY((int) (mPositionY - getResources().getDimension(R.dimen.sw_20dp)))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                        // Stopping and clearing the player's data on dismiss keeps
                                        // the next bubble from inheriting this audio, and
                                        // cleanSelect removes the marker's highlight.
                                        manager.stop();
                                        manager.setData("");
                                        mBinding.layoutTouchVoice.cleanSelect();
                                    }
                                })
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(false)
                                .isViewMode(true)
                                .asCustom(new BubbleAttachPopup(mContext, manager, voice, type)).show();
                    } else {
                        // No anchor or offsets are set here, so this popup is positioned by
                        // XPopup's defaults rather than by the marker's point.
                        new XPopup.Builder(mContext)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                        // The singleton is fetched again because this branch never
                                        // declared the manager local used by the other branch.
                                        VoicePlayerManager manager = VoicePlayerManager.getInstance();
                                        manager.stop();
                                        manager.setData("");
                                        mBinding.layoutTouchVoice.cleanSelect();
                                    }
                                })
                                .asCustom(new CommentVoiceImgPopup(CalendarDetailCommentActivity.this, voice.getVoice(), voice.getVoiceTime(), voice.getFileUrl())).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onLongClick(int x, int y, WindowDetailBean.VoiceCorrectionBean bean) {

            }
        });
    }
}
