/*
 * Shows one calendar entry fetched by id through the presenter and lets the user edit, delete,
 * reject or share it. The id arrives as an intent extra. Each onResume schedules a fetch half a
 * second later, and the presenter answers through the CalendarDetailView callbacks, which fill the
 * views and keep the loaded bean in detailBean. The delete button's current text decides whether a
 * click deletes or rejects. The share icon opens LastContactActivity, and any returned Intent
 * carrying a non-empty select list of conversations gets one calendar message sent to each
 * conversation, built from detailBean.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.adapter.CalendarDetailJoinerAdapter;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CalendarDetailBean;
import com.qualezo.note.bean.CalendarMessageBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.message.CalendarMessage;
import com.qualezo.note.presenter.CalendarDetailPresenter;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.CalendarDetailView;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityCalendarDetailBinding;

public class CalendarDetailActivity extends BaseActivity<CalendarDetailPresenter, ActivityCalendarDetailBinding> implements CalendarDetailView {

    private CalendarDetailJoinerAdapter mAdapter;
    /**
     * Entry id from the intent extra, 0 when absent; used to fetch, delete and reject, and as the
     * message id.
     */
    private int id;
    /**
     * True from initData until the first fetch succeeds or fails, so onWindowFocusChanged shows
     * the loading indicator only while a fetch is still pending.
     */
    private boolean loading;
    /**
     * Last loaded entry; the edit action and sendCalendarMessage read it, so both need a
     * successful fetch first.
     */
    private CalendarDetailBean detailBean;

    public static void startActivity(Context mContext, int id) {
        Intent intent = new Intent(mContext, CalendarDetailActivity.class);
        // Uses the same extra key that initData reads.
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected CalendarDetailPresenter createPresenter() {
        return new CalendarDetailPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        mBinding.layoutTitleCalendarDetail.setIcon(R.drawable.icon_edit_calendar);
        loading =true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstCome is cleared here, so the indicator shows only on the first focus gain.
        if (firstCome&&hasFocus&&loading) {
            firstCome = false;
            showLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches on every resume, so returning from the edit screen reloads the entry; the
        // delayed Runnable runs on the main thread.
        new Handler().postDelayed(() -> mPresenter.getCalendarDetailData(id),500);

    }

    /**
     * Maps the label produced by getUrgent to a background drawable; the fourth label and any
     * unmatched string fall through to the green one.
     */
    private int getBg(String str) {
        int bg;
        switch (str) {
            case "不紧急重要":
                bg = R.drawable.bg_blue_8_all;
                break;
            case "紧急不重要":
                bg = R.drawable.bg_yellow_8_all;
                break;
            case "紧急重要":
                bg = R.drawable.bg_red_8_all;
                break;
            case "不紧急不重要":
            default:
                bg = R.drawable.bg_green_8_all;
                break;
        }

        return bg;
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleCalendarDetail.setOnClickListener(() -> finish());
        mBinding.layoutTitleCalendarDetail.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickScan() {
                // The title bar's scan icon serves as the edit action here, passing the loaded
                // bean and -1; the save callback is left empty.
                CreateCalendarActivity.startActivity(mActivity, detailBean, -1);
            }

            @Override
            public void onClickSave() {

            }
        });

        mBinding.tvDeleteCalendar.setOnClickListener(view -> {

            // The action depends on the button's displayed text, which getDataSuccess set from the
            // founder and reject state; once it shows the already-rejected text, neither branch
            // matches and the click does nothing.
            if (TextUtils.equals(mBinding.tvDeleteCalendar.getText(), getString(R.string.delete_calendar))) {
                //删除日历
                showLoading();
                mPresenter.deleteCalendar(id);
            } else if (TextUtils.equals(mBinding.tvDeleteCalendar.getText(), getString(R.string.calendar_reject))) {
                showLoading();
                mPresenter.toRefuseSchedule(id);
            }
        });
    }


    @Override
    public void getDataSuccess(CalendarDetailBean bean) {
        loading = false;
        // Sharing is enabled only after a successful load and removed again on failure.
        mBinding.ivIconShared.setOnClickListener(view -> {
            LastContactActivity.startActivity(mActivity);
        });
        hideLoading();
        detailBean = bean;
        CalendarDetailBean.DataBean dataBean = bean.getData();

        mBinding.tvCalendarDetailTitle.setText(dataBean.getTitle());
        String time = String.format(getString(R.string.detail_calendar_time), dataBean.getStartTime(), dataBean.getEndTime());
        mBinding.tvCalendarDetailTime.setText(time);

        if (TextUtils.isEmpty(dataBean.getContent())) {
            mBinding.descriptionGroup.setVisibility(View.GONE);
        } else {
            mBinding.descriptionGroup.setVisibility(View.VISIBLE);
            mBinding.tvCalendarDetailDescribeContent.setText(dataBean.getContent());
        }
        if (TextUtils.isEmpty(dataBean.getPosition())) {
            mBinding.positionGroup.setVisibility(View.GONE);
        } else {
            mBinding.positionGroup.setVisibility(View.VISIBLE);
            mBinding.tvCalendarDetailPositionContent.setText(dataBean.getPosition());
        }
        mBinding.tvCalendarDetailLevel.setText(getUrgent(dataBean.getUrgentLevel()));
        // The background is chosen from the label just written to the view, so getBg and getUrgent
        // must use the same strings.
        mBinding.ivCalendarDetailLevel.setBackgroundResource(getBg(mBinding.tvCalendarDetailLevel.getText().toString()));
        mBinding.tvCalendarDetailRemain.setText(dataBean.getRemindTime());


        String headUrl = dataBean.getDetails();
        // A non-empty details URL is loaded as a bitmap, and the view's dimensionRatio is set to
        // its width:height, e.g. 1080 by 720 gives 1080:720, so the view keeps the image's
        // proportions.
        if (headUrl.length() > 0) {
            mBinding.ivCalendarDetail.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(headUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mBinding.ivCalendarDetail.setImageBitmap(resource);
                    final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.ivCalendarDetail.getLayoutParams();
                    layoutParams.dimensionRatio = resource.getWidth() + ":" + resource.getHeight();
                    mBinding.ivCalendarDetail.setLayoutParams(layoutParams);
                }
            });
        }
        String iconUrl = dataBean.getSponsorIcon();
        // Without an icon URL, the default portrait shows along with the sponsor name's last two
        // characters, e.g. a four-character name keeps its last two; names of two characters or
        // fewer show whole.
        if (iconUrl.length() > 0) {
            ImageLoader.loadImage(mActivity, iconUrl, mBinding.ivCalendarDetailCreatorPortrait);
        } else {
            ImageLoader.loadImage(mActivity, R.drawable.bg_default_portrait, mBinding.ivCalendarDetailCreatorPortrait);
            //取名字后两位
            String name = dataBean.getSponsorName();
            if (name.length() > 2) {
                name = name.substring(name.length() - 2);
            }
            mBinding.tvCalendarDetailCreatorName.setText(name);
        }

        // The founder sees delete; others see reject, or the already-rejected text once rejected;
        // the click handler relies on these exact strings.
        mBinding.tvDeleteCalendar.setText(dataBean.isFounder() ? R.string.delete_calendar :
                dataBean.isReject() ? R.string.calendar_reject_already : R.string.calendar_reject);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.ivIconShared.getLayoutParams();
        // The right margin is 59dp while the scan icon is shown and 10dp while it is hidden.
        if (dataBean.isFounder()) {
            mBinding.layoutTitleCalendarDetail.showScanIcon();
            layoutParams.rightMargin = WindowUtil.dp2px(this, 59);
        } else {
            mBinding.layoutTitleCalendarDetail.hideScanIcon();
            layoutParams.rightMargin = WindowUtil.dp2px(this, 10);
        }
        mBinding.ivIconShared.setLayoutParams(layoutParams);

        // A new adapter is built on each load, so every refetch replaces the participant list.
        mAdapter = new CalendarDetailJoinerAdapter(dataBean.getParticipantsList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvCalendarDetailJoiner.setLayoutManager(layoutManager);
        mBinding.rvCalendarDetailJoiner.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFailure(String errorMsg) {
        loading = false;
        hideLoading();
        mBinding.ivIconShared.setOnClickListener(null);
        // A null message ends quietly after the loading state has been cleared.
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void deleteSuccess(BaseStringBean bean) {
        // Posts an EventBean to the default EventBus before closing, so subscribers see the
        // deletion.
        EventBus.getDefault().post(new EventBean(3));
        hideLoading();
        finish();
    }

    @Override
    public void deleteFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void rejectSuccess(BaseStringBean bean) {
        hideLoading();
        // On a successful rejection only the button text changes, and the new text matches neither
        // click branch.
        mBinding.tvDeleteCalendar.setText(R.string.calendar_reject_already);
    }

    @Override
    public void rejectFailure(String errorMsg) {
        hideLoading();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with a non-empty select list is treated as share targets, whatever its
        // request or result code.
        if (data != null) {
            List<Conversation> parcelableArrayListExtra = data.getParcelableArrayListExtra("select");
            if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() > 0) {

                sendCalendarMessage(parcelableArrayListExtra);

            }
        }
    }

    private void sendCalendarMessage(List<Conversation> mList) {

        // Relies on detailBean from a successful load.
        CalendarDetailBean.DataBean data = detailBean.getData();
        String theme = data.getTitle();

        CalendarMessageBean calendarMessageBean = new CalendarMessageBean();
        calendarMessageBean.setTheme(data.getTitle());
        calendarMessageBean.setPosition(data.getPosition());
        calendarMessageBean.setId(id + "");
        calendarMessageBean.setDescribe(data.getContent());
        calendarMessageBean.setStartTime(data.getStartTime());
        calendarMessageBean.setEndTime(data.getEndTime());
        // The repeat level is sent as the label from getRepeat, and the id as a string.
        calendarMessageBean.setRepeatLevel(getRepeat(data.getRepeatLevel()));
        String groupId = UserManager.getCurrentGroupId();
        for (Conversation item : mList) {

            String target = item.getTargetId();
            // When a current group id exists, a private non-robot target with no underscore gets
            // _groupId appended, e.g. target 1001 in group 7 becomes 1001_7; other targets keep
            // their id.
            if (!TextUtils.isEmpty(groupId)) {
                if (!target.contains("_")) {
                    if (item.getConversationType() == Conversation.ConversationType.PRIVATE && !Utils.isRobot(target)) {
                        target += "_" + groupId;
                    }

                }

            }

            // New message content is built for each target from the same JSON.
            CalendarMessage mMessage1 = CalendarMessage.obtain(GsonUtil.toJson(calendarMessageBean));

            //定义发送对象
            Message mMessage = Message.obtain(target, item.getConversationType(), mMessage1);
            //遍历发送
            IMCenter.getInstance().sendMessage(mMessage, "日历消息", theme, null);
        }
        // The toast and finish follow the loop directly, without waiting for any send result.
        ToastUtil.showToast("发送成功");
        finish();
    }

    /**
     * 重复等级
     */
    private String getRepeat(int level) {
        // Levels 0 to 4 get their own labels; any other value, negatives included, gets the
        // default label.
        String repeat;
        switch (level) {
            case 0:
                repeat = "不重复";
                break;
            case 1:
                repeat = "每日重复";
                break;
            case 2:
                repeat = "每周重复";
                break;
            case 3:
                repeat = "每月重复";
                break;
            case 4:
                repeat = "每年重复";
                break;
            default:
                repeat = "每周工作日重复";
                break;
        }
        return repeat;
    }

    private String getUrgent(int level) {
        //紧急程度
        String urgent;
        // Levels 0 to 2 get distinct labels, and every other value gets the fourth, which getBg
        // also treats as its default.
        switch (level) {
            case 0:
                urgent = "紧急重要";
                break;
            case 1:
                urgent = "紧急不重要";
                break;
            case 2:
                urgent = "不紧急重要";
                break;
            default:
                urgent = "不紧急不重要";
                break;
        }
        return urgent;
    }
}
