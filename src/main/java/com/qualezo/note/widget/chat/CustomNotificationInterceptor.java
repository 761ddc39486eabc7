/*
 * Handles notifications for incoming IM messages. Every message is first logged, as JSON where
 * Gson can serialize it, and the screen is woken. The message's object name then picks the branch.
 * A schedule message builds its own high-importance notification that opens MainActivity, posts an
 * EventBean(3) on the default EventBus and returns true. Command, invitation and bubble messages
 * are logged and return false, and any other object name also returns false. Channel registration
 * turns off vibration, and pending intents pass through unchanged.
 */
package com.qualezo.note.widget.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.CalendarMessageBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.message.CalendarMessage;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.Utils;
import com.google.gson.Gson;

import io.rong.imkit.notification.NotificationConfig;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;

/**
 * @description 自定义通知拦截
 */
public class CustomNotificationInterceptor implements NotificationConfig.Interceptor {
    private final String TAG = "CustomNotificationInterceptor";

    /**
     * Runs on each channel registered through this interceptor; the channel is changed in place
     * and the same object is returned.
     */
    @Override
    public NotificationChannel onRegisterChannel(NotificationChannel channel) {
        channel.enableVibration(false);
        // The single-zero pattern goes with enableVibration(false), so the channel has no
        // vibration.
        channel.setVibrationPattern(new long[]{0});
        return channel;
    }

    @Override
    public boolean isNotificationIntercepted(Message message) {
        // Gson may fail to serialize some message contents, so the fallback logs the message's
        // toString() instead.
        try {
            HLog.e(TAG + " : onReceived : 收到消息：" + message.getObjectName() + " extra:" + new Gson().toJson(message));
        } catch (Exception e) {
            HLog.e(TAG + " : onReceived : 收到消息：" + message.getObjectName() + " extra:" + message);
        }
        // 唤醒屏幕
        Utils.needAcquireScreen();
        switch (message.getObjectName()) {
            case "RZ:ScheduleMsg"://日程
                NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance(), "default");
                // Notification channels exist only from API 26 (O) on, so older devices build the
                // notification without creating one. Creating an existing "default" channel again
                // does not change its importance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(new NotificationChannel("default", MyApplication.getInstance().getPackageName(), NotificationManager.IMPORTANCE_HIGH));
                }
                builder.setAutoCancel(true);
                builder.setSmallIcon(R.mipmap.ic_launcher_round);
                builder.setTicker("日程提醒");
                builder.setWhen(System.currentTimeMillis());
                //设置大图标
                builder.setLargeIcon(BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.mipmap.ic_launcher_round));
                //声音、闪灯和振动方式为默认
                builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                //设置内容标题
                builder.setContentTitle("日程提醒");
                //设置内容文本
                CalendarMessage calendarMessage = (CalendarMessage) message.getContent();
                // The custom message content is a JSON string, and only its theme field is used as
                // the notification text.
                CalendarMessageBean calendarMessageBean = GsonUtil.fromJson(calendarMessage.getContent(), CalendarMessageBean.class);
                String ct = calendarMessageBean.getTheme();
                builder.setContentText(ct);
                //点击后打开主页
                Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
                // FLAG_IMMUTABLE is required when targeting Android 12 and above. Request code 0
                // together with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), 0, intent, flags);
                builder.setContentIntent(pendingIntent);
                // 参数一：通知的唯一标识
                manager.notify(1, builder.build());
                EventBus.getDefault().post(new EventBean(3));
                // Returning true reports the message as intercepted after the app's own
                // notification has been shown.
                return true;
            case "RZ:CommandMessageNtf"://通知
                // A command message without an extra is treated as an empty extra and falls
                // through to the default return.
                switch (message.getExtra() == null ? "" : message.getExtra()) {
                    // These extras are only logged, and every extra, listed or not, ends in false.
                    case "groupNickNameEdit":
                    case "sendSchedule":
                    case "leaveGroup":
                    case "welcomeJoinGroup":
                    case "addNumExtra":
                    case "groupNumEdit":
                    case "beyExtra":
                        HLog.e(message.toString());
                        return false;
                }
                return false;
            // Both invitation types are only logged and not intercepted.
            case "RZ:RZAdminGroupInvitation":
            case "RZ:RZGroupInvitation":
                HLog.e(message.toString());
                return false;
            case "RZ:RZBubbleCount"://会话中气泡更新
                HLog.e(message.toString());
                return false;
        }
        return false;
    }

    /**
     * No message is marked high priority.
     */
    @Override
    public boolean isHighPriorityMessage(Message message) {
        return false;
    }

    /**
     * Returns the pending intent it was given, so the Intent argument has no effect.
     */
    @Override
    public PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent) {
        return pendingIntent;
    }
}
