/*
 * Runs a screen that creates a new calendar entry or edits an existing one, then sends it through
 * the presenter. The screen's state lives mostly in the label text of its item views. initData
 * fills those labels from the passed detail bean or from a start time; picker activities return
 * new values through onActivityResult, keyed by the request-code constants; and the save handler
 * turns the labels back into numeric codes. On save, an optional hand-drawn image is uploaded
 * first, then uploadData picks one of four request beans by edit-versus-new and by whether
 * participants exist. The bean is serialized to JSON, and success or failure comes back through
 * the CreateCalendarView callbacks.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.SelectJoinerAdapter;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.bean.CalendarDetailBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.PublishCalendarBaseBean;
import com.qualezo.note.bean.PublishCalendarIdBean;
import com.qualezo.note.bean.PublishCalendarJoinBean;
import com.qualezo.note.bean.PublishCalendarJoinIdBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.presenter.CreateCalendarPresenter;
import com.qualezo.note.service.LocationService;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.view.CreateCalendarView;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.pop.PopDate;
import com.lxj.xpopup.XPopup;

import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityCreateCalendarBinding;

/**
 * Implements CreateCalendarView so that CreateCalendarPresenter can report the publish result back
 * through publishCalendarSuccess and publishCalendarFailure.
 */
public class CreateCalendarActivity extends BaseActivity<CreateCalendarPresenter, ActivityCreateCalendarBinding> implements CreateCalendarView {

    /**
     * Request codes passed to the picker activities and matched again in onActivityResult, so each
     * value must stay distinct; SELECT_REMAIN_ALLDAY and SELECT_REMAIN share one handling branch.
     */
    public static final int SELECT_LEVEL = 1;//紧急重要等级
    public static final int SELECT_REPEAT = 2;//重复等级
    public static final int SELECT_REMAIN = 3;//提醒
    public static final int SEARCH_PLACE = 4;//查询地址
    public static final int DRAW = 5;//手写
    public static final int SELECT_REMAIN_ALLDAY = 6;//提醒全天 快捷方式
    public static final int SELECT_CONTACT = 13;//选择参与人

    /**
     * Tells showPopupTime which item label to read and write; TYPE_START also resets the end
     * label.
     */
    private static final int TYPE_START = 0;//开始时间
    private static final int TYPE_END = 1;//结束时间

    /**
     * Decides the time format used everywhere: date only when true, date plus minute when false.
     * It also sets the popup mode and the remind picker, and is sent as isAllDay 1 or 0.
     */
    private boolean allDay = false;//全天日程

    /**
     * Non-null only when editing; its data id is then copied into the upload bean, so the request
     * updates that entry rather than creating a new one.
     */
    private CalendarDetailBean detailBean;//日程详情

    private SelectJoinerAdapter mAdapter;//选择参与人适配器
    /**
     * Stays null until the contact picker returns; a non-empty list switches saving to the
     * participant bean variants.
     */
    private ArrayList<Conversation> mListSelect;//选择参与人

    /**
     * Holds -1 when the intent carries no start time, and initData then leaves the time labels
     * unchanged.
     */
    private long startTime;//初始时间

    /**
     * Pass a null detailBean to create a new entry, or an existing one to edit it; startTime is in
     * milliseconds and is only used when detailBean is null.
     */
    public static void startActivity(Context mContext, CalendarDetailBean detailBean, long startTime) {
        Intent intent = new Intent(mContext, CreateCalendarActivity.class);
        intent.putExtra("bean", detailBean);
        intent.putExtra("startTime", startTime);
        mContext.startActivity(intent);
    }

    @Override
    protected CreateCalendarPresenter createPresenter() {
        return new CreateCalendarPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Routes clicks on these items to onClick below.
        getOnClicksViewList(mBinding.itemStart,
                mBinding.itemEnd,
                mBinding.itemLevel,
                mBinding.itemRepeat,
                mBinding.itemRemind,
                mBinding.itemPlace);

        mBinding.itemLevel.showColor();

        detailBean = (CalendarDetailBean) getIntent().getSerializableExtra("bean");

        startTime = getIntent().getLongExtra("startTime",-1);

        if (detailBean != null) {
            parseData();
        } else {
            // The end label is set 30*60*1000 = 1,800,000 ms after the start, so a 09:00 start
            // shows a 09:30 end.
            if (startTime!=-1){
                mBinding.itemStart.setTip2(TimeUtil.getDateWithMinute(startTime));
                mBinding.itemEnd.setTip2(TimeUtil.getDateWithMinute(startTime + 30 * 60 * 1000));
            }
        }

    }

    /**
     * Only delivered after onAllow registers this activity with EventBus, that is, once location
     * permission is granted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(Events.ReceiveLocation event) {
        mBinding.itemPlace.setTip2(event.name);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reverses the save mapping: numeric urgent and repeat codes become labels through getUrgent
     * and getRepeat, and the level background is derived from the resulting label text.
     */
    private void parseData() {

        CalendarDetailBean.DataBean data = detailBean.getData();

        mBinding.etCreateCalendarTitle.setText(data.getTitle());
        mBinding.etCreateCalendarDescription.setText(data.getContent());
        mBinding.itemStart.setTip2(data.getStartTime());
        mBinding.itemEnd.setTip2(data.getEndTime());
        // An all-day entry is stored with dates alone, as selectAllDay shows them.
        allDay = !data.getStartTime().contains(":");
        // Keeps the switch in step with the inferred all-day flag, so later popups and saves use
        // the matching format.
        mBinding.itemAllDay.setSwitch(allDay);
        mBinding.itemLevel.setTip2(getUrgent(data.getUrgentLevel()));
        mBinding.itemLevel.setBg(getBg(mBinding.itemLevel.getTip2()));
        mBinding.itemRepeat.setTip2(getRepeat(data.getRepeatLevel()));
        mBinding.itemRemind.setTip2(data.getRemindTime());
        mBinding.itemPlace.setTip2(data.getPosition());

    }

    /**
     * While the field is unfocused, the null key listener makes it read-only and the text is
     * ellipsized at the end, scrolled back to its start. Gaining focus restores a plain key
     * listener with no auto-capitalization.
     */
    private void setFocusListener(EditText editText) {

        editText.setOnFocusChangeListener((v, hasFocus) -> {

            TextKeyListener keyListener = hasFocus ? new TextKeyListener(TextKeyListener.Capitalize.NONE, false) : null;
            TextUtils.TruncateAt ellipsize = !hasFocus ? TextUtils.TruncateAt.END : null;

            editText.setKeyListener(keyListener);
            editText.setEllipsize(ellipsize);

            if (!hasFocus) {
                editText.setSelection(0);
            }
        });

    }

    /**
     * The dialog message depends on whether Android would show a permission rationale. The dialog
     * cannot be cancelled, so the user must choose ignore or open this app's details page in
     * system settings.
     */
    private void toSetting() {
        boolean b = ActivityCompat.shouldShowRequestPermissionRationale(CreateCalendarActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        new AlertDialog.Builder(CreateCalendarActivity.this).setMessage(b ? R.string.permission_location_use_hint : R.string.permission_location_hint).setNegativeButton(R.string.ignore, null).setPositiveButton(R.string.permission_setting, (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }).setCancelable(false).show();
    }

    @Override
    public void setListener() {
        super.setListener();

        // A granted permission registers for location events and starts LocationService, whose
        // results arrive in receive. A refusal of either kind leads to the settings dialog.
        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int requestCode) {
                EventBus.getDefault().register(CreateCalendarActivity.this);
                Utils.startService(CreateCalendarActivity.this, new Intent(CreateCalendarActivity.this, LocationService.class));
            }

            @Override
            public void onRefuse(int requestCode) {
                toSetting();
            }

            @Override
            public void onRefuseAndDoNotAsk(int requestCode) {
                toSetting();
            }
        });

        // Asks for fine and coarse location as soon as the listeners are set, using request code
        // 0.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);

        mBinding.layoutTitleCreateCalendar.setOnClickListener(this::finish);

        setFocusListener(mBinding.etCreateCalendarTitle);
        setFocusListener(mBinding.etCreateCalendarDescription);

        mBinding.layoutTitleCreateCalendar.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {
                //保存日程

                String title = mBinding.etCreateCalendarTitle.getText().toString();
                // toString never returns null here, so the empty-length check is what rejects a
                // missing title.
                if (title == null || title.length() == 0) {
                    ToastUtil.showToast("请输入标题");
                    return;
                }

                // With no drawing, an empty URL is passed on, and the upload methods then send the
                // typed description as content. With a drawing, the file is uploaded first, and
                // the loading indicator and data upload only start once a file URL comes back.
                if (picPath == null || picPath.length() == 0) {
                    showLoading();
                    uploadData("");
                } else {
                    FileManager.uploadFile(new File(picPath), new FileManager.UploadFileListener() {
                        @Override
                        public void uploadSuccess(String fileUrl) {
                            showLoading();
                            uploadData(fileUrl);
                        }

                        @Override
                        public void uploadFailure(String errorMsg) {

                        }
                    });
                }
            }

            @Override
            public void onClickScan() {

            }

        });

        // Toggling rewrites both time labels from the current time in the format that matches the
        // new mode, so the labels never mix formats.
        mBinding.itemAllDay.setSwitchChangeListener(isChecked -> {
            if (isChecked) {
                selectAllDay();
                allDay = true;
            } else {
                unSelectAllDay();
                allDay = false;
            }
        });

        // A connected device leads to WriteReplyActivity, whose drawing comes back under request
        // code DRAW. Without a connected device, PenActivity opens instead.
        mBinding.ivCreateCalendarWrite.setOnClickListener(view -> {
            if (MyApplication.getInstance().isDeviceConnected()) {
                Intent intent = new Intent(mActivity, WriteReplyActivity.class);
                intent.putExtra("type", "type_create_calendar");
                mActivity.startActivityForResult(intent, DRAW);
            } else {
                PenActivity.startActivity(mActivity);
            }
        });

        mBinding.tvJoiner.setOnClickListener(view -> {
            // Passes the current selection, which may be null, so the picker can start from it.
            SelectContactActivity.startActivity(mActivity,SELECT_CONTACT,mListSelect);
        });

    }

    /**
     * Chooses among four request beans. For example, editing with two chosen contacts uses
     * uploadDataJoinId, and a new entry with no contacts uses uploadDataBase.
     */
    private void uploadData(String fileUrl) {
        if (detailBean != null) {
            if (mListSelect!=null && mListSelect.size() > 0){
                //更新数据 并且有参与人
                uploadDataJoinId(fileUrl);
            }else {
                //更新数据 没有参与人
                uploadDataId(fileUrl);
            }
        } else {
            if (mListSelect!=null && mListSelect.size() > 0){
                //新建日程 并且有参与人
                uploadDataJoin(fileUrl);
            }else {
                //新建日程 没有参与人
                uploadDataBase(fileUrl);
            }
        }
    }

    /**
     * Each field is read back from the item labels. The locate-prompt label "使用定位" is sent as an
     * empty position. An uploaded image URL goes into details instead of the typed content, never
     * both.
     */
    private void uploadDataId(String fileUrl) {
        PublishCalendarIdBean bean = new PublishCalendarIdBean();
        bean.setTitle(mBinding.etCreateCalendarTitle.getText().toString());
        bean.setRepeatLevel(getSelectRepeat(mBinding.itemRepeat.getTip2()));
        bean.setStartTime(mBinding.itemStart.getTip2());
        bean.setEndTime(mBinding.itemEnd.getTip2());
        bean.setIsAllDay(allDay ? 1 : 0);
        bean.setUrgentLevel(getUrgentLevel(mBinding.itemLevel.getTip2()));
        bean.setRemindTime(mBinding.itemRemind.getTip2());
        bean.setPosition(mBinding.itemPlace.getTip2().equals("使用定位") ? "" : mBinding.itemPlace.getTip2());
        if (fileUrl != null && fileUrl.length() > 0) {
            bean.setDetails(fileUrl);
        } else {
            bean.setContent(mBinding.etCreateCalendarDescription.getText().toString());
        }
        bean.setId(detailBean.getData().getId());

        mPresenter.publishCalendar(GsonUtil.toJson(bean), mActivity);
    }

    /**
     * Participants are sent as the target ids of the chosen conversations, in selection order.
     */
    private void uploadDataJoin(String fileUrl) {
        PublishCalendarJoinBean bean = new PublishCalendarJoinBean();
        bean.setTitle(mBinding.etCreateCalendarTitle.getText().toString());
        bean.setRepeatLevel(getSelectRepeat(mBinding.itemRepeat.getTip2()));
        bean.setStartTime(mBinding.itemStart.getTip2());
        bean.setEndTime(mBinding.itemEnd.getTip2());
        bean.setIsAllDay(allDay ? 1 : 0);
        bean.setUrgentLevel(getUrgentLevel(mBinding.itemLevel.getTip2()));
        bean.setRemindTime(mBinding.itemRemind.getTip2());
        bean.setPosition(mBinding.itemPlace.getTip2().equals("使用定位") ? "" : mBinding.itemPlace.getTip2());
        if (fileUrl != null && fileUrl.length() > 0) {
            bean.setDetails(fileUrl);
        } else {
            bean.setContent(mBinding.etCreateCalendarDescription.getText().toString());
        }
        List<String> list = new ArrayList<>();
        for (Conversation conversation : mListSelect) {
            list.add(conversation.getTargetId());
        }
        bean.setParticipantsList(list);

        mPresenter.publishCalendar(GsonUtil.toJson(bean), mActivity);
    }

    /**
     * Combines the participant list of uploadDataJoin with the entry id of uploadDataId.
     */
    private void uploadDataJoinId(String fileUrl) {
        PublishCalendarJoinIdBean bean = new PublishCalendarJoinIdBean();
        bean.setTitle(mBinding.etCreateCalendarTitle.getText().toString());
        bean.setRepeatLevel(getSelectRepeat(mBinding.itemRepeat.getTip2()));
        bean.setStartTime(mBinding.itemStart.getTip2());
        bean.setEndTime(mBinding.itemEnd.getTip2());
        bean.setIsAllDay(allDay ? 1 : 0);
        bean.setUrgentLevel(getUrgentLevel(mBinding.itemLevel.getTip2()));
        bean.setRemindTime(mBinding.itemRemind.getTip2());
        bean.setPosition(mBinding.itemPlace.getTip2().equals("使用定位") ? "" : mBinding.itemPlace.getTip2());
        if (fileUrl != null && fileUrl.length() > 0) {
            bean.setDetails(fileUrl);
        } else {
            bean.setContent(mBinding.etCreateCalendarDescription.getText().toString());
        }
        List<String> list = new ArrayList<>();
        for (Conversation conversation : mListSelect) {
            list.add(conversation.getTargetId());
        }
        bean.setParticipantsList(list);
        bean.setId(detailBean.getData().getId());

        mPresenter.publishCalendar(GsonUtil.toJson(bean), mActivity);
    }

    /**
     * Set from the DRAW result; a non-empty path makes the save handler upload that file before
     * sending data.
     */
    private String picPath;

    /**
     * Same field mapping as the other upload methods, with no id and no participants, so it
     * creates a new entry.
     */
    public void uploadDataBase(String fileUrl) {
        PublishCalendarBaseBean bean = new PublishCalendarBaseBean();
        bean.setTitle(mBinding.etCreateCalendarTitle.getText().toString());
        bean.setRepeatLevel(getSelectRepeat(mBinding.itemRepeat.getTip2()));
        bean.setStartTime(mBinding.itemStart.getTip2());
        bean.setEndTime(mBinding.itemEnd.getTip2());
        bean.setIsAllDay(allDay ? 1 : 0);
        bean.setUrgentLevel(getUrgentLevel(mBinding.itemLevel.getTip2()));
        bean.setRemindTime(mBinding.itemRemind.getTip2());
        bean.setPosition(mBinding.itemPlace.getTip2().equals("使用定位") ? "" : mBinding.itemPlace.getTip2());
        if (fileUrl != null && fileUrl.length() > 0) {
            bean.setDetails(fileUrl);
        } else {
            bean.setContent(mBinding.etCreateCalendarDescription.getText().toString());
        }

        mPresenter.publishCalendar(GsonUtil.toJson(bean), mActivity);
    }

    /**
     * Maps a repeat label to its code. For example, "每周重复" gives 2, while an empty label or any
     * unmatched text falls to default and gives 5. A label must equal a case string exactly to get
     * codes 0 to 4.
     */
    private int getSelectRepeat(String tip2) {

        switch (tip2) {
            default:
            case "":
                return 5;
            case "不重复":
                return 0;
            case "每日重复":
                return 1;
            case "每周重复":
                return 2;
            case "每月重要":
                return 3;
            case "每年重要":
                return 4;
        }

    }

    /**
     * Maps the three named levels to 0, 1 and 2; an empty label or any other text, including the
     * fourth level, gives 3.
     */
    private int getUrgentLevel(String tip2) {
        switch (tip2) {
            case "":
            default:
                return 3;
            case "紧急重要":
                return 0;
            case "紧急不重要":
                return 1;
            case "不紧急重要":
                return 2;
        }
    }

    /**
     * Both labels show today's date alone, so an all-day entry starts and ends on the same day
     * until the user changes it.
     */
    private void selectAllDay() {
        long currentTime = System.currentTimeMillis();
        mBinding.itemStart.setTip2(TimeUtil.getDateWithYearMonthDay(currentTime));
        mBinding.itemEnd.setTip2(TimeUtil.getDateWithYearMonthDay(currentTime));
    }

    /**
     * Start becomes now and end becomes now plus 1000*60*30 ms, matching the 30-minute default
     * used elsewhere.
     */
    private void unSelectAllDay() {
        long currentTime = System.currentTimeMillis();
        mBinding.itemStart.setTip2(TimeUtil.getDateWithMinute(currentTime));
        mBinding.itemEnd.setTip2(TimeUtil.getDateWithMinute(currentTime + 1000 * 60 * 30));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.item_end:
                // Hiding the keyboard first keeps it from covering the date popup.
                hintKeyBoard();
                showPopupTime(TYPE_END);
                break;

            case R.id.item_start:
                hintKeyBoard();
                showPopupTime(TYPE_START);
                break;

            case R.id.item_level:
                SelectLevelActivity.startActivity(mActivity, SELECT_LEVEL, mBinding.itemLevel.getTip2());
                break;

            case R.id.item_repeat:
                SelectLevelActivity.startActivity(mActivity, SELECT_REPEAT, mBinding.itemRepeat.getTip2());
                break;

            case R.id.item_remind:
                // The remind picker shows a different option set depending on allDay, and both
                // results land in the same branch of onActivityResult.
                SelectLevelActivity.startActivity(mActivity, allDay ? SELECT_REMAIN_ALLDAY : SELECT_REMAIN, mBinding.itemRemind.getTip2());
                break;

            case R.id.item_place:
                SearchPlaceActivity.startActivity(mActivity, SEARCH_PLACE);
                break;

            default:
                break;
        }
    }

    /**
     * Parses the current label with getLongTime1 for a date-only label or getLongTime for a
     * date-and-minute label. Picking a start also resets the end to the same date, or to the start
     * plus 1,800,000 ms. Picking an end changes only the end.
     */
    public void showPopupTime(int type) {

        String date;
        if (type == TYPE_START) {
            date = mBinding.itemStart.getTip2();
        } else {
            date = mBinding.itemEnd.getTip2();
        }

        new XPopup.Builder(this).asCustom(new PopDate(this,
                allDay ? 1 : 0, allDay ? TimeUtil.getLongTime1(date) : TimeUtil.getLongTime(date)).setClickListener(dateTime -> {

            if (type == TYPE_START) {
                mBinding.itemStart.setTip2(allDay ? TimeUtil.getDateWithYearMonthDay(dateTime) : TimeUtil.getDateWithMinute(dateTime));
                mBinding.itemEnd.setTip2(allDay ? TimeUtil.getDateWithYearMonthDay(dateTime) : TimeUtil.getDateWithMinute(dateTime + 1800000));
            } else {
                mBinding.itemEnd.setTip2(allDay ? TimeUtil.getDateWithYearMonthDay(dateTime) : TimeUtil.getDateWithMinute(dateTime));
            }
        })).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; any returned intent is handled, and a missing "result"
        // extra gives null.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            String result = data.getStringExtra("result");
            switch (requestCode) {
                case SELECT_REMAIN:
                case SELECT_REMAIN_ALLDAY:
                    mBinding.itemRemind.setTip2(result);
                    break;

                case SELECT_LEVEL:
                    mBinding.itemLevel.setTip2(result);
                    mBinding.itemLevel.setBg(getBg(result));
                    mBinding.itemLevel.showColor();
                    break;

                case SELECT_REPEAT:
                    mBinding.itemRepeat.setTip2(result);
                    break;

                case SEARCH_PLACE:
                    mBinding.itemPlace.setTip2(result);
                    break;

                case DRAW:
                    // The result is the drawing's file path, but the preview comes from the static
                    // BitmapUtil.mBitmapDraw. Its size sets the image ratio, so an 800 by 600
                    // bitmap gives "800:600". The text description is then hidden in favour of the
                    // image.
                    picPath = result;
                    //修改图片宽高比
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.ivCreateCalendarDescription.getLayoutParams();
                    lp.dimensionRatio = BitmapUtil.mBitmapDraw.getWidth() + ":" + BitmapUtil.mBitmapDraw.getHeight();
                    mBinding.ivCreateCalendarDescription.setLayoutParams(lp);
                    mBinding.ivCreateCalendarDescription.setImageBitmap(BitmapUtil.mBitmapDraw);
                    mBinding.etCreateCalendarDescription.setVisibility(View.GONE);
                    mBinding.ivCreateCalendarDescription.setVisibility(View.VISIBLE);
                    break;


                case SELECT_CONTACT:
                    // Contacts come back in the "select" extra rather than "result", and they
                    // replace any earlier selection.
                    mListSelect = data.getParcelableArrayListExtra("select");

                    parseSelect();

                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Builds a new adapter and horizontal layout manager each time, so the row always shows the
     * latest selection.
     */
    private void parseSelect() {

        mAdapter = new SelectJoinerAdapter(mListSelect);
        mBinding.rvJoiner.setAdapter(mAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvJoiner.setLayoutManager(lm);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Inverse of getSelectRepeat for codes 0 to 4; code 5 and any unknown code give the
     * weekday-repeat label.
     */
    private String getRepeat(int tip2) {

        switch (tip2) {
            case 0:
                return "不重复";
            case 1:
                return "每日重复";
            case 2:
                return "每周重复";
            case 3:
                return "每月重要";
            case 4:
                return "每年重要";
            default:
            case 5:
                return "每周工作日重复";
        }

    }

    /**
     * Picks the level background drawable from the label text; any unmatched label gets the green
     * background.
     */
    private int getBg(String result) {

        switch (result) {
            case "紧急重要":
                return R.drawable.bg_red_8_all;
            case "紧急不重要":
                return R.drawable.bg_yellow_8_all;
            case "不紧急重要":
                return R.drawable.bg_blue_8_all;
            default:
            case "不紧急不重要":
                return R.drawable.bg_green_8_all;
        }

    }

    /**
     * Codes 0 to 2 give the three named levels; any other code gives the fourth label, which getBg
     * renders green.
     */
    private String getUrgent(int urgent) {
        switch (urgent) {
            case 0:
                return "紧急重要";
            case 1:
                return "紧急不重要";
            case 2:
                return "不紧急重要";
            default:
                return "不紧急不重要";
        }
    }

    @Override
    public void publishCalendarSuccess(BaseBean baseBean) {
        // Posts EventBean(3) so other EventBus subscribers can react to the saved entry, then
        // closes this screen.
        hideLoading();
        EventBus.getDefault().post(new EventBean(3));
        finish();
    }

    @Override
    public void publishCalendarFailure(String errorMsg) {
        hideLoading();
        // A null message hides the loading indicator without showing a toast.
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    /**
     * Only hides the keyboard when some view has focus and that view has a window token;
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED in place.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
