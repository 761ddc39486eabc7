/*
 * Launch screen that decides where the app opens. `onStart` reads the stored RongCloud token and
 * the privacy-agreement flag. Without a token it opens login, with the privacy dialog on top if
 * needed, and finishes. With a token it either shows the dialog for a result or goes straight to
 * `doNext`. `doNext` may swap in an active group's token, logs in to RongCloud, opens
 * `MainActivity`, and then routes any HUAWEI or OPPO push payload in the current intent to its
 * target screen. The activity is registered on EventBus from `onCreate` to `onDestroy`, and an
 * event with code 30 wipes local user data and returns to login.
 */
package com.qualezo.note.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.PushEntity;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.RongCloudLoginUtil;
import com.qualezo.note.util.SharedUtils.SharedPreferenceUtils;

import io.rong.imkit.RongIM;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import top.renrero.note.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the splash is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_splash);
        EventBus.getDefault().register(this);
        VoicePlayerManager.initPlayer();  //初始化音频
        String fileName = UUID.randomUUID().toString();
        String filePath = getStorageDirectory() + fileName;
        File photo = new File(filePath + ".png");
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri imageUri;
        if (Build.VERSION.SDK_INT < 24) {
            imageUri = Uri.fromFile(photo);
        } else {
            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(this, "top.renrero.note.fileprovider", photo);
        }

    }


    /**
     * Uses the SD-card root when external storage is mounted and the data root otherwise, each
     * followed by "/g". The caller appends the UUID with no separator, giving `.../g<uuid>`.
     */
    public String getStorageDirectory() {
        return Environment.getExternalStorageState().equals(Environment.
                MEDIA_MOUNTED) ? BaseTakePictureActivity.mSdRootPath + "/g"
                : BaseTakePictureActivity.mDataRootPath + "/g";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes the later `getIntent()` calls in the login callbacks read the
        // newest push intent.
        this.setIntent(intent);
    }


    /**
     * Only the HUAWEI and OPPO push types are read; any other type routes nothing.
     */
    private void getIntentData(Intent intent) {
        PushType pushType = RongPushClient.getCurrentPushType(this);
        if (pushType == PushType.HUAWEI || pushType == PushType.OPPO) {
            if (pushType == PushType.OPPO) {
                PushEntity pushEntity = null;
                if (intent != null && intent.getExtras() != null) {
                    // OPPO puts the payload in the "rc" extra as JSON, and its "ext" field holds
                    // the `PushEntity` JSON. Any parse failure is logged and routing is skipped.
                    String data = intent.getExtras().getString("rc");
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("ext")) {
                            String ext = jsonObject.getString("ext");
                            pushEntity = GsonUtil.getInstance().fromJson(ext, PushEntity.class);
                            pushRouteToTarget(pushEntity);
                        }
                    } catch (Exception e) {
                        HLog.e(e.getMessage());
                    }
                }
                return;
            } else {
                if (intent != null) {
                    Uri data = intent.getData();
                    // HUAWEI delivers a "rong" scheme Uri with `isFromPush=true`. Its "options"
                    // extra holds JSON whose "rc" field is itself a JSON string containing "ext".
                    if (data != null && !TextUtils.isEmpty(data.getScheme()) && TextUtils.equals(data.getScheme(), "rong")) {
                        String isFromPush = data.getQueryParameter("isFromPush");
                        PushEntity pushEntity = null;
                        if (!TextUtils.isEmpty(isFromPush) && TextUtils.equals(isFromPush, "true")) {
                            Bundle bundle = intent.getExtras();
                            if (bundle != null) {
                                String appData = bundle.getString("appData");
                                String options = bundle.getString("options");
                                try {
                                    JSONObject jsonObject = new JSONObject(options);
                                    if (jsonObject.has("rc")) {
                                        String rc = jsonObject.getString("rc");
                                        JSONObject jsonObjectRC = new JSONObject(rc);
                                        if (jsonObjectRC.has("ext")) {
                                            String ext = jsonObjectRC.getString("ext");
                                            pushEntity = GsonUtil.getInstance().fromJson(ext, PushEntity.class);
                                            pushRouteToTarget(pushEntity);
                                        }
                                    }
                                } catch (Exception e) {
                                    HLog.e(e.getMessage());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        String token = UserManager.getRongToken(); // 当前选中分组的token


        // 判断是否同意了隐私政策
        boolean isAgreePrivacy = SharedPreferenceUtils.isAgreePrivacy(this);

        // Logs only whether a token exists, never the token itself.
        Log.e("rz", "token present = " + !TextUtils.isEmpty(token));

        if (TextUtils.isEmpty(token)) {

            if (isAgreePrivacy) {
                LoginActivity.startActivity(this);
            } else {
                // Starting both intents stacks `DialogActivity` above login, so the privacy dialog
                // appears first and login is underneath it.
                startActivities(new Intent[]{
                        new Intent(this, LoginActivity.class),
                        new Intent(this, DialogActivity.class).putExtra("type", 1),
                });

            }

            // Finishing here keeps Back from returning to the splash.
            finish();
        } else {
            if (isAgreePrivacy) {
                doNext(token);
            } else {
                // Request code 10000 is matched in `onActivityResult`, which continues to `doNext`
                // only when the dialog returns `RESULT_OK`.
                startActivityForResult(new Intent(this, DialogActivity.class).putExtra("type", 1), 10000);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // The token is read again from `UserManager` rather than reusing the value from
            // `onStart`.
            doNext(UserManager.getRongToken());
        }
    }

    private void doNext(String token) {

        // Picks the first group that is active, has a non-empty token and whose token differs from
        // the stored one, then saves it. For example, with stored A and groups [inactive B, active
        // A, active C], A is skipped as equal and C is chosen. With no match the stored token is
        // kept.
        List<UserGroupBean> groups = UserManager.getUserGroups();

        // 获取正常激活的token
        for (UserGroupBean group : groups) {

            if (group.isActive() && !TextUtils.isEmpty(group.getRongToken()) && (!TextUtils.equals(token, group.getRongToken()))) {
                token = group.getRongToken();
                UserManager.saveRongToken(token);
                break;
            }
        }

        Log.e("rz", "token sync present = " + !TextUtils.isEmpty(token));

        // Success and `onError` both open the main screen, finish and route the push.
        // `onLoginFailure` does neither, so the splash stays on screen.
        RongCloudLoginUtil.loginRongCloud(token, new RongCloudLoginUtil.RongCloudLoginListener() {

            @Override
            public void onLoginSuccess() {
                MainActivity.startActivity(SplashActivity.this);
                finish();
                // Routing after `MainActivity` is started puts any push target above the main
                // screen.
                getIntentData(getIntent());
            }

            @Override
            public void onLoginFailure() {
                // do nothing
            }

            @Override
            public void onError() {
                MainActivity.startActivity(SplashActivity.this);
                finish();
                getIntentData(getIntent());
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events) {
        // Only code 30 triggers the reset. It clears the stored user, files, database and cached
        // contact maps, opens login, logs out of RongIM and closes the splash.
        if (events != null && events.getCode() == 30) {
            UserManager.cleanUser();
            FileManager.cleanFile();
            AppDatabase.getInstance().clear();
            TemporaryEntity.getInstance().clearMapContact();
            TemporaryEntity.getInstance().clearMapRecentContact();
            LoginActivity.startActivity(this);
            RongIM.getInstance().logout();
            finish();
        }
    }


    public void pushRouteToTarget(PushEntity pushEntity) {

        // A missing team id becomes "" before the comparison. Any mismatch with the current group
        // forces type 2, so a push from another group only opens the main screen.
        String groupId = "";
        if (!TextUtils.isEmpty(pushEntity.getTeamId())) {
            groupId = pushEntity.getTeamId();
        }

        String currentGroupId = UserManager.getCurrentGroupId();
        if (!TextUtils.equals(groupId, currentGroupId)) {
            pushEntity.setType(2);
        }
        switch (pushEntity.getType()) {
            case 1: {// 跳转到评论详情页面
                Intent intent = new Intent(this, CommentDetailActivity.class);
                // Task and schedule ids are parsed to int for these screens, while case 4 passes
                // the raw strings on.
                intent.putExtra("taskId", NumberUtil.parseInt(pushEntity.getTaskId()));
                startActivity(intent);
                break;
            }
            case 2: // 我发出去的消息
            case 6: {  // 系统评论转发
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                // `jump` is 1 for type 6 and 0 for type 2.
                bundle.putInt("jump", pushEntity.getType() == 6 ? 1 : 0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }

            case 3: {
                Intent intent = new Intent(this, CalendarDetailActivity.class);
                intent.putExtra("id", NumberUtil.parseInt(pushEntity.getScheduleId()));
                startActivity(intent);
                break;
            }

            case 4: {
                Intent intent = new Intent(this, WindowDetailActivity.class);
                intent.putExtra("taskId", pushEntity.getTaskId());
                intent.putExtra("id", pushEntity.getMsgId());
                intent.putExtra("teacherId", pushEntity.getTeacherId());
                startActivity(intent);
                break;
            }

            case 5: {
                // Subtype 51 opens the main screen with `jump` 0, and 52 or 53 open
                // `NewContactActivity`. Other subtypes, like unlisted types, start nothing.
                switch (pushEntity.getSubType()) {
                    case 51: {// 跳转到笔记本列表
                        Intent intent = new Intent(this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("jump", 0);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }
                    case 52: // 成员审批
                    case 53: {
                        startActivity(new Intent(this, NewContactActivity.class));
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before `super.onDestroy()`, balancing the registration made in `onCreate`.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
