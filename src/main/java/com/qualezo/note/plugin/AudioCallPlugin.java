/*
 * Adds an audio-call entry to a chat's extension panel and takes a tap through permission checks
 * to one of two call screens. onClick saves the application context, conversation type and target
 * id into fields that every later step reads, so it must run before the others. It then checks the
 * audio-call permissions: if any are missing it asks for them and resumes in
 * onRequestPermissionResult, otherwise it goes straight to startAudioActivity. startAudioActivity
 * blocks the call when a call is already running or the network is down, and shows a one-time
 * notice before call. For a private chat, call starts the single-audio screen. For a group it
 * fetches the group's members and opens member selection, and onActivityResult turns the chosen
 * members into a multi-audio call.
 */
package com.qualezo.note.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.qualezo.note.bean.GroupInfoBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.rong.CallSelectMemberActivity;
import com.qualezo.note.util.SharedUtils.SharedPreferenceUtils;
import com.qualezo.note.util.ToastUtil;
import com.lxj.xpopup.XPopup;

import io.rong.callkit.RongCallAction;
import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.util.RongCallPermissionUtil;
import io.rong.callkit.util.permission.PermissionType;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.common.RLog;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import top.renrero.note.R;

public class AudioCallPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private static final String TAG = "AudioCallPlugin";
    /**
     * Request code passed with the permission request; onRequestPermissionResult does not compare
     * it, so any result routed to this callback is handled the same way.
     */
    private static final int REQUEST_CODE_RECORD_AUDIO_PERMISSION = 101;
    /**
     * Application context from onClick; startAudioActivity does nothing while it is null, and
     * activities started from it need FLAG_ACTIVITY_NEW_TASK because it is not an Activity.
     */
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ic_phone_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_voip_audio);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Reading the application context requires the fragment to be attached, since
        // requireActivity throws otherwise.
        context = currentFragment.requireActivity().getApplicationContext();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Log.i(TAG, "---- targetId==" + targetId);


        // The permission checker and the request API both take String names, so each
        // PermissionType is turned into its permission name in the same order.
        PermissionType[] permissions = RongCallPermissionUtil.getAudioCallPermissions();
        String[] pers = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            pers[i] = permissions[i].getPermissionName();
        }

        if (!RongCallPermissionUtil.checkPermissions(currentFragment.getActivity(), pers)) {
            Log.i(TAG, "---- requestPermissionForPluginResult ----");
            // The flow stops here and continues in onRequestPermissionResult, which checks the
            // permissions again before calling startAudioActivity.
            extension.requestPermissionForPluginResult(pers, REQUEST_CODE_RECORD_AUDIO_PERMISSION, this);
            return;
        }
        Log.i(TAG, "---- startAudioActivity ----");
        startAudioActivity(currentFragment, extension);
    }

    private void startAudioActivity(Fragment currentFragment, RongExtension extension) {
        if (context == null) {
            return;
        }
        RongCallSession callSession = RongCallClient.getInstance().getCallSession();
        // A session with a positive start time counts as an active call; the toast names audio or
        // video from that session's media type, not from the call being attempted.
        if (callSession != null && callSession.getStartTime() > 0) {
            String failTip = callSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO ?
                    currentFragment.getString(R.string.rc_voip_call_audio_start_fail) : currentFragment.getString(R.string.rc_voip_call_video_start_fail);
            ToastUtil.showToast(failTip);
            return;
        }

        if (!CallKitUtils.isNetworkAvailable(context)) {
            ToastUtil.showToast(currentFragment.getString(R.string.rc_voip_call_network_error));
            return;
        }

        // A false flag means the notice has not been confirmed yet; confirming stores true, so
        // later taps skip the popup and call directly.
        boolean limit = SharedPreferenceUtils.audioCallLimit(context);
        if (!limit) {
            String title = context.getString(R.string.audio_call_limit_title);
            String con = context.getString(R.string.audio_call_limit_content);


            new XPopup.Builder(currentFragment.requireActivity())
                    .asConfirm(title,
                            con,
                            null, context.getString(R.string.sure),
                            () -> {
                                SharedPreferenceUtils.setAudioCallLimit(context, true);
                                call(extension);
                            },
                            null,
                            true)
                    .show();
        } else {
            call(extension);
        }

    }

    private void call(RongExtension extension) {
        // Only PRIVATE and GROUP conversations are handled; any other type makes a tap do nothing
        // after the checks.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            // An implicit action limited by setPackage to this app, so it can only resolve to an
            // activity declared in this package.
            Intent intent = new Intent("io.rong.intent.action.voip.SINGLEAUDIO");
            // The private path passes the conversation type as a lowercased name string, whereas
            // the group selection intent passes its numeric value.
            intent.putExtra("conversationType", conversationType.getName().toLowerCase());
            Log.i(TAG, "---- conversationType.getName().toLowerCase() =-" + conversationType.getName().toLowerCase());
            intent.putExtra("targetId", targetId);
            intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
            Log.i(TAG, "---- callAction=" + RongCallAction.ACTION_OUTGOING_CALL.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.i(TAG, "getPackageName===" + context.getPackageName());
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            //start MultiCallActivity after choice group member
            getGroupInfo(this.targetId, new IResponseView<GroupInfoBean>() {
                @Override
                public void onSuccess(GroupInfoBean result) {
                    super.onSuccess(result);
                    // 获取到群成员数据之后，跳转到唤起通话的界面
                    if (result == null || result.getData() == null
                            || result.getData().getGroupUserList().isEmpty()) {
                        ToastUtil.showToast(R.string.error);
                        return;
                    }
                    Intent intent = new Intent(context, CallSelectMemberActivity.class);
                    String currentUserId = RongIMClient.getInstance().getCurrentUserId();
                    // The caller's own id is placed in the invited list from the start, so the
                    // selection screen receives it as already invited.
                    ArrayList<String> invited = new ArrayList<>();
                    invited.add(currentUserId);
                    ArrayList<String> temp = new ArrayList<>();
                    String currentGroupId = UserManager.getCurrentGroupId();
                    List<GroupInfoBean.TeamUserBean> groupUserList = result.getData().getGroupUserList();
                    // 对群成员进行排序
                    Collections.sort(groupUserList, (o1, o2) -> {
                        Collator c = Collator.getInstance(Locale.CHINA);
                        return c.compare(o1.getName(), o2.getName());
                    });
                    for (GroupInfoBean.TeamUserBean bean : groupUserList) {
                        // Each observer id is the friend id with the current group id appended
                        // after an underscore, e.g. friend "u1" with group "g9" gives "u1_g9"; an
                        // empty group id leaves just "u1".
                        String s = bean.getFriendId() + (TextUtils.isEmpty(currentGroupId) ? "" : "_" + currentGroupId);
                        temp.add(s);
                    }
                    intent.putStringArrayListExtra("allObserver", temp);
                    intent.putStringArrayListExtra("invitedMembers", invited);
                    intent.putExtra("conversationType", conversationType.getValue());
                    intent.putExtra("groupId", targetId);
                    intent.putExtra("mediaType", RongCallCommon.CallMediaType.AUDIO.getValue());
                    // Request code 110 is the value onActivityResult checks for the remote-hangup
                    // case.
                    extension.startActivityForPluginResult(intent, 110, AudioCallPlugin.this);
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    super.onFailure(code, errorMsg);
                    ToastUtil.showToast(errorMsg);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so no call starts unless the selection screen
        // returned RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The remote_hangup flag is checked only for code 110; any other OK result goes straight
        // on to start the multi-audio call.
        if (requestCode == 110) {
            boolean isRemoteHangup = data.getBooleanExtra("remote_hangup", false);
            if (isRemoteHangup) {
                RLog.d(TAG, "Remote exit, end the call.");
                return;
            }
        }

        Intent intent = new Intent("io.rong.intent.action.voip.MULTIAUDIO");
        //invited in memberList
        ArrayList<String> invitedList = data.getStringArrayListExtra("invited");
        ArrayList<String> observerList = data.getStringArrayListExtra("observers");
        //add your own userid to invitedlist
        invitedList.add(RongIMClient.getInstance().getCurrentUserId());

        intent.putExtra("conversationType", conversationType.getName().toLowerCase());
        intent.putExtra("targetId", targetId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putStringArrayListExtra("invitedUsers", invitedList);
        intent.putStringArrayListExtra("observers", observerList);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }


    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {

        Context context = fragment.getContext();
        // The permissions are checked again instead of reading grantResults; if any are still
        // missing, the failure alert is shown and no call starts.
        if (!RongCallPermissionUtil.checkPermissions(context, permissions)) {
            RongCallPermissionUtil.showRequestPermissionFailedAlter(context, permissions, grantResults);
        } else {
            startAudioActivity(fragment, extension);
        }
        // Returns true on both branches.
        return true;
    }

    /**
     * 获取群组基本信息
     *
     * @param groupId
     * @param iResponse
     */
    public void getGroupInfo(String groupId, IResponseView<GroupInfoBean> iResponse) {
        // Posts the group id as JSON to the group-info endpoint on the app API base URL, parses
        // the reply as GroupInfoBean and passes success or failure to the given callback.
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_GROUP_INFO)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(GroupInfoBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
