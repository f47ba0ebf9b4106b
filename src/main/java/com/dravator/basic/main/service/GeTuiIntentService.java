/*
 * Receives callbacks from the push SDK through its GTIntentService base and acts only on
 * pass-through messages; the other callbacks just log. onReceiveMessageData sends a receipt back
 * and turns the payload bytes into a string for handlePayload. handlePayload parses that string as
 * a PushBean, records a tracking event, and hands call or reporter-connection pushes to services
 * looked up through ARouter on the top activity's UI thread. Any other payload becomes an in-app
 * dialog for tenant Q, or a system notification for other tenants. Both the dialog and the
 * notification open SplashActivity with the raw JSON in the "data" extra, and both post a
 * reload-user-info event when the content type is 28.
 */
package com.dravator.basic.main.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonSyntaxException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.service.AliRtcService;
import com.dravator.basic.common.service.PoliticsService;
import com.dravator.basic.common.service.ReporterConnectService;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.R;

import app.user.UserManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.CommonDialog;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执
 */
public class GeTuiIntentService extends GTIntentService {

    /**
     * Log tag shared by every callback in this service.
     */
    private static final String TAG = "intentSer";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The receipt result is only logged, so the payload is processed whether or not the
        // feedback call succeeded.
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkgName + "\ncid = " + cid + "\npayload= " + (payload == null ? "null" : new String(payload)));

        // 得到透传消息
        if (payload != null) {
            // The bytes are decoded with the platform default charset, and this exact string is
            // what every later handler parses or forwards.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            // 处理透传消息
            handlePayload(context, data);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged here; it is neither stored nor sent anywhere.
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Arrival of a notification shown by the SDK itself is only logged; no routing happens
        // here, unlike pass-through payloads.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid +
                "\npkg = " + pkgName + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // Clicks on SDK-shown notifications are only logged; clicks on notifications built by
        // showNotification are handled by their PendingIntent instead.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();
        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid +
                "\npkg = " + pkgName + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());

    }

    /**
     * Returns silently on a null context, empty text, malformed JSON or a null parse result. A
     * routed push returns early only after its service is found; if the lookup yields null,
     * control falls through to the dialog or notification path below.
     */
    public final void handlePayload(Context context, String message) {
        if(context == null || TextUtils.isEmpty(message)){
            return;
        }
        PushBean pushBean;
        try {
            // Malformed JSON is dropped without any dialog or notification.
            pushBean = GsonUtils.fromJson(message,PushBean.class);
        } catch (JsonSyntaxException e) {
            return;
        }
        if (pushBean == null) return;
        PushCustomBean customBean = pushBean.getCustom();
        if (customBean != null) {
            // Tracking runs for every payload that has a custom part, before any routing, and
            // always with push_operation_type "1", whichever branch follows.
            HashMap<String, String> trackMap = new HashMap<>();
            trackMap.put("id", customBean.getId());
            trackMap.put("title", pushBean.getTitle());
            trackMap.put("content_type", String.valueOf(customBean.getContentType()));
            trackMap.put("push_operation_type", "1");
            AppStatisticUtils.getInstance().trackSubscribe(trackMap);
        }

        // Special routing needs a live, non-finishing top activity; without one, even call pushes
        // fall through to the generic dialog or notification.
        if (customBean != null && BaseApplication.instance() != null && BaseApplication.instance().getActivityLifecycleManager() != null) {
            Activity activity = BaseApplication.instance().getActivityLifecycleManager().getTopActivity();
            if (activity != null && !activity.isFinishing()) {
                if (customBean.isXWMRTCPush()) {
                    if(TenantUtils.isTenantI()){
                        //  没有登录时，不能建立通话
                        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                            return;
                        }
                        PoliticsService politicsService = ARouter.getInstance().navigation(PoliticsService.class);
                        if (politicsService != null) {
                            // The return keeps a handled call push from also producing a dialog or
                            // notification.
                            activity.runOnUiThread(() -> showPoliticsMessage(politicsService, message));
                            return;
                        }
                    }else {
                        AliRtcService aliRtcService = ARouter.getInstance().navigation(AliRtcService.class);
                        if (aliRtcService != null) {
                            activity.runOnUiThread(() -> startRtcCall(aliRtcService, activity, message));
                            return;
                        }
                    }
                } else if (customBean.isReporterConnection()) {
                    // Reporter connections take their ids, phone and title from the parsed beans
                    // rather than from the raw string.
                    ReporterConnectService service = ARouter.getInstance().navigation(ReporterConnectService.class);
                    if (service != null) {
                        activity.runOnUiThread(() -> startReporterConnection(service, activity, customBean, pushBean));
                        return;
                    }
                }
            }
        }

        // Tenant Q gets a dialog posted to the main looper; every other tenant gets a system
        // notification, subject to the permission check.
        if (TenantUtils.isTenantQ()) {
            new Handler(Looper.getMainLooper()).post(() -> showPushDialog(message));
        } else {
            showNotificationIfEnabled(context, message);
        }

    }

    public final void showPoliticsMessage(PoliticsService politicsService, String message) {
        // The service itself, not the top activity, is passed as the context.
        politicsService.showMessage(this, message);
    }

    public static void startRtcCall(AliRtcService aliRtcService, Activity activity, String message) {
        aliRtcService.startCall(activity, message);
    }

    public static void startReporterConnection(ReporterConnectService service, Activity activity, PushCustomBean customBean, PushBean pushBean) {
        service.connect(activity,
                customBean.getId(),
                customBean.getConnectionId(),
                customBean.getPhone(),
                pushBean.getTitle(),
                false
        );
    }

    public final void showPushDialog(String message) {
        // The top activity is looked up again because this runs later, after a main-looper post,
        // and the activity may have changed or begun finishing.
        Activity activity = BaseApplication.instance().getActivityLifecycleManager().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            // The key name doubles as the default, so a payload without "title" shows the literal
            // text "title"; the same holds for "content".
            String title = "title";
            if (jsonObject.has(title)) {
                title = jsonObject.optString(title);
            }
            String content = "content";
            if (jsonObject.has(content)) {
                content = jsonObject.optString(content);
            }
            // Content type 28 triggers a user-info reload event before the dialog is shown.
            PushBean pushBean = GsonUtils.fromJson(message, PushBean.class);
            if (pushBean != null && pushBean.getCustom() != null
                    && pushBean.getCustom().getContentType() == 28) {
                EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
            }

            // The positive button opens the splash screen with the raw payload; the negative
            // button runs no code of its own.
            new CommonDialog.CommonDialogBuilder(activity)
                    .setPadding(40, 40, 40, 40)
                    .setTitle(title)
                    .setTitleColor(R.color.color_22)
                    .setMessage(content)
                    .setMessageColor(R.color.color_22)
                    .setCancelable(false)
                    .setNegativeText("取消")
                    .setNegativeColor(R.color.color_017DFD)
                    .setPositiveText("查看")
                    .setPositiveColor(R.color.color_017DFD)
                    .setClickListener(new CommonDialog.DialogClickListener() {
                        @Override
                        public void onPositiveClick() {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(activity.getPackageName(), "com.dravator.basic.main.guide.SplashActivity"));
                            // startActivity here is the service's own method, and starting an
                            // activity from a non-activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("data", message);
                            startActivity(intent);
                        }

                        @Override
                        public void onNegativeClick() {

                        }

                        @Override
                        public void onItemClick(String selectContent) {

                        }
                    })
                    .build()
                    .show();
        } catch (JSONException e) {
            // When the payload isn't valid JSON, neither the dialog nor the reload event happens.
            e.printStackTrace();
        }
    }

    public void showNotificationIfEnabled(Context context, String content) {
        // From Android 13 the post is skipped when notifications are disabled for the app; on
        // older versions it is always attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                showNotification(context, content);
            }
        } else {
            showNotification(context, content);
        }
    }

    public void showNotification(Context context, String content) {
        // These defaults survive only if parsing fails, because optString returns "" for a missing
        // key. For example, {"title":"A"} gives title "A" and empty text, while a non-JSON payload
        // gives "title"/"content" and is still posted.
        String title = "title";
        String text = "content";
        try {
            JSONObject jsb = new JSONObject(content);
            title = jsb.optString("title");
            text = jsb.optString("content");
            PushBean pushBean = GsonUtils.fromJson(content, PushBean.class);
            if (pushBean != null && pushBean.getCustom() != null
                    && pushBean.getCustom().getContentType() == 28) {
                EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The truncated millisecond clock gives each push its own request code and notification
        // id. As a result, FLAG_UPDATE_CURRENT does not overwrite an earlier notification's "data"
        // extra, and a new notification does not replace an older one.
        int requestCode = (int) System.currentTimeMillis();

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), "com.dravator.basic.main.guide.SplashActivity"));//设置intent要跳转到的包名以及类名
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The custom action and the "data" extra are delivered to the splash activity when the
        // user taps the notification.
        intent.setAction("android.intent.action.push");
        intent.putExtra("data", content);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 创建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "news");
        // Notification channels are required from Android O. The id "news" must match the
        // builder's channel, and re-creating an existing channel on later calls does not reset the
        // user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("news", "稿件通知", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{200, 200, 200, 200});
            // An empty sound URI makes the channel silent, so it alerts by vibration only.
            mChannel.setSound(Uri.EMPTY, null);
            mNotificationManager.createNotificationChannel(mChannel);
        }


        int defaultIcon = ResourceUtils.getAppIconId(context);
        // A missing drawable resolves to id 0, so the app icon is used as the small icon instead;
        // the large icon is always the app icon.
        int smallLocalIcon = ResourceUtils.getDrawableId(context, "icon_push_small");
        if (smallLocalIcon == 0) {
            smallLocalIcon = defaultIcon;
        }
        int notifyId = requestCode;
        builder.setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)//锁屏显示通知
                .setContentIntent(contentIntent)
                .setSmallIcon(smallLocalIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), defaultIcon));
        mNotificationManager.notify(notifyId, builder.build());
    }

}
