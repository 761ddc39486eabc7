/*
 * Shows one full-screen popup per launch, chosen by the "type" int extra: privacy agreement, a
 * schedule reminder for a ScheduleListBean passed as "data", or terms of use selected by
 * "category". Any other type, including a missing extra that reads as 0, finishes at once.
 * getResources pins the font scale to 1.0, so popup text ignores the system font size setting.
 * None of the popups can be closed by back or an outside touch, so the activity ends only through
 * the popup callbacks, and each finish plays a fade transition.
 */
package com.qualezo.note.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.widget.pop.CalendarTipPopup;
import com.qualezo.note.widget.pop.PrivacyPop;
import com.qualezo.note.widget.pop.SimpleXPopupCallback;
import com.qualezo.note.widget.pop.TermOfUsePop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.rong.imkit.RongIM;

import top.renrero.note.R;

/**
 * 统一获取弹窗类型 根据type判断
 */
public class DialogActivity extends AppCompatActivity {
    /**
     * Values expected in the "type" extra; 0, the default for a missing extra, matches none of
     * them.
     */
    public static final int TYPE_PRIVACY = 1;
    public static final int TYPE_CALENDAR = 2;
    public static final int TYPE_TERM = 3;

    @Override
    public Resources getResources() {
        // On every call, a font scale other than 1.0 is written back as 1.0 and applied with
        // updateConfiguration; for example, a system scale of 1.3 is reset before the resources
        // are returned.
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case TYPE_PRIVACY:
                showPopPrivacy();
                break;
            case TYPE_CALENDAR:
                // The extra must be a ScheduleListBean, or the cast throws ClassCastException.
                showPopDelete((CalendarServerBean.ScheduleListBean) intent.getSerializableExtra("data"));
                break;
            case TYPE_TERM:
                // A missing category reads as 0 and goes to the TermOfUsePop branch.
                int category = getIntent().getIntExtra("category", 0);
                termOfUse(category);
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Setting the fade here also covers leaving by starting another activity, such as
        // CalendarDetailActivity, and not only finish.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    /**
     * 隐私协议弹窗
     */
    private void showPopPrivacy() {
        new XPopup.Builder(DialogActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new PrivacyPop(DialogActivity.this).setClickListener(new PrivacyPop.ClickListener() {
                    @Override
                    public void onAccept() {
                        // The result is set before finish so the caller sees RESULT_OK, and the
                        // Rong SDK is set up only after acceptance.
                        DialogActivity.this.setResult(RESULT_OK);
                        finish();
                        // finish only schedules the close, so this call still runs in the same
                        // click handler.
                        MyApplication.getInstance().initRongSdk();

                    }

                    @Override
                    public void onReject() {
                    }
                }))
                .show();
    }

    /**
     * 日程提醒弹窗
     */
    private void showPopDelete(CalendarServerBean.ScheduleListBean bean) {
        new XPopup.Builder(DialogActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new CalendarTipPopup(DialogActivity.this, bean).setClickListener(new CalendarTipPopup.ClickListener() {

                    @Override
                    public void onClickLook(int id) {
                        // The activity is not destroyed yet when the detail screen is started, so
                        // it can still act as the context.
                        finish();
                        CalendarDetailActivity.startActivity(DialogActivity.this, id);
                    }

                    @Override
                    public void onDismiss() {
                        finish();
                    }
                }))
                .show();
    }

    /**
     * 使用条款
     *
     * @param category 5040 时提示联系管理员并退出登录
     */
    private void termOfUse(int category) {
        if (category == 5040) {
            new XPopup.Builder(DialogActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm("", "请联系管理员", "", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Stored user data, files, the database and both cached contact maps
                            // are cleared before the login screen opens, and the Rong IM logout
                            // comes last.
                            UserManager.cleanUser();
                            FileManager.cleanFile();
                            AppDatabase.getInstance().clear();
                            TemporaryEntity.getInstance().clearMapContact();
                            TemporaryEntity.getInstance().clearMapRecentContact();
                            finish();
                            LoginActivity.startActivity(DialogActivity.this);
                            RongIM.getInstance().logout();
                        }
                    }, null, true).show();
        } else {
            // Any dismissal of the terms popup sets RESULT_OK and finishes, whatever closed it.
            new XPopup.Builder(DialogActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(new SimpleXPopupCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            DialogActivity.this.setResult(RESULT_OK);
                            DialogActivity.this.finish();
                        }
                    })
                    .asCustom(new TermOfUsePop(DialogActivity.this, category))
                    .show();
        }
    }
}
