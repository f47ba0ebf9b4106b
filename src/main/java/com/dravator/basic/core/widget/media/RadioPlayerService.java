/*
 * Runs as a started and bound Service that keeps a foreground notification and posts a custom
 * media notification with play/pause, previous, next, close and detail buttons, whose clicks come
 * back as broadcasts. onCreate creates the channel, and onStartCommand promotes the service with a
 * plain notification under id 101. Bound callers use LocalBinder to reach the instance, call
 * registerAudioReceiver, then showNotification, which runs setupNotification and then
 * updateNotificationViews. updateNotificationViews loads the cover with Glide and posts under the
 * same id 101. registerAudioReceiver has to run before setupNotification, because every button
 * action is built with notificationId as a suffix and that field is only set there.
 */
package com.dravator.basic.core.widget.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.notification.AudioReceiver;

import app.audio.AudioActionListener;

public class RadioPlayerService extends Service {
    public NotificationManager notificationManager;
    public Notification notification;
    public RemoteViews compactRemoteViews;
    public RemoteViews bigRemoteViews;
    public AudioReceiver audioReceiver;
    /**
     * Equals the hash code of the current AudioReceiver and is appended to every action string,
     * for example "ACTION_NEXT" + 12345 gives "ACTION_NEXT12345". The receiver's filter and the
     * notification buttons only match while both use the same value. stopNotification does not
     * reset it.
     */
    public int notificationId;

    /**
     * Builds the minimal notification that startForeground needs; its tap broadcasts the bare
     * "ACTION_PLAY_PAUSE" action, with no notificationId suffix.
     */
    public final Notification createForegroundNotification() {
        // 创建一个PendingIntent，这里可以根据需要设置
        Intent notificationIntent = new Intent("ACTION_PLAY_PAUSE");
        // Setting the package limits the broadcast to receivers inside this app.
        notificationIntent.setPackage(getPackageName());
        // A mutability flag is mandatory for PendingIntents on API 31 and later.
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE |
                PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(this, "radio_player_channel")
                .setContentTitle("正在播放中")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    /**
     * The channel must exist before a notification is posted on API 26+. This is the only place
     * notificationManager is assigned, so below API 26 it stays null and every notify call in this
     * class is skipped. setupNotification calls it again after stopNotification has cleared it.
     */
    public final void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "radio_player_channel",
                    "播放器",
                    NotificationManager.IMPORTANCE_LOW
            );
            serviceChannel.setDescription("播放通知");
            notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(serviceChannel);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a fresh LocalBinder, but all of them hand back this same service
        // instance through getService.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel2();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Uses id 101, which is also the id used by the media notification's notify calls and by
        // cancel in stopNotification, so the media notification replaces this one in the shade.
        startForeground(101, createForegroundNotification());
        // START_STICKY lets the system recreate the service after it is killed. The intent may
        // then be null, which is harmless because it is not read here.
        return START_STICKY;
    }

    public class LocalBinder extends Binder {
        public RadioPlayerService getService() {
            return RadioPlayerService.this;
        }
    }

    //region 音频通知栏

    /**
     * 创建一个意图对象，用于处理通知栏播放控制事件
     *
     * @param action 播放控制的动作标识符，用于区分不同的播放控制事件
     * @return 返回一个 PendingIntent 对象，用于在通知栏中触发播放控制事件
     */
    public final PendingIntent createActionIntent(String action) {
        // 创建一个新的意图，指定动作
        Intent intent = new Intent(action);
        // 设置意图的包名为当前应用的包名
        intent.setPackage(getPackageName());
        // 创建一个 PendingIntent 对象，用于发送意图
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 停止通知显示。
     * <p>
     * 该方法注销音频广播接收器并取消通知。
     */
    public void stopNotification() {
        // 如果有注册音频广播接收器，则取消注册
        if (audioReceiver != null) {
            // unregisterReceiver throws for a receiver that was never registered. The null check
            // relies on audioReceiver being non-null only after registerReceiver has run.
            unregisterReceiver(audioReceiver);
            // Clearing the field lets the next registerAudioReceiver register a new receiver and
            // compute a new notificationId.
            audioReceiver = null;
        }
        // 取消通知
        if (notificationManager != null) {
            notificationManager.cancel(101);
            // With the manager cleared, any Glide callback still pending skips its notify, so a
            // late cover load cannot bring the notification back. setupNotification restores the
            // manager.
            notificationManager = null;
        }
    }

    /**
     * 注册音频接收器
     * <p>
     * 此方法用于注册一个音频动作监听器，以接收音频播放相关的事件。
     * 它确保了仅在首次调用时注册接收器，以避免重复注册。
     *
     * @param audioActionListener 音频动作监听器，用于处理音频播放的各种事件
     *                            如播放、暂停、停止等。
     */
    public void registerAudioReceiver(AudioActionListener audioActionListener) {
        // A second call while a receiver exists is ignored, including its listener; the first
        // listener stays until stopNotification.
        if (audioReceiver == null) {
            // 创建并初始化音频接收器
            audioReceiver = new AudioReceiver(audioActionListener);
            // The hash of the new receiver becomes the suffix for all five actions below.
            // setupNotification reads this same field when it builds the button intents.
            notificationId = audioReceiver.hashCode();
            // 创建意图过滤器并添加动作
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_CLOSE" + notificationId);
            intentFilter.addAction("ACTION_PLAY_PAUSE" + notificationId);
            intentFilter.addAction("ACTION_DETAIL" + notificationId);
            intentFilter.addAction("ACTION_NEXT" + notificationId);
            intentFilter.addAction("ACTION_PREV" + notificationId);
            // 注册广播接收器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_NOT_EXPORTED stops other apps from sending these actions. The app's own
                // PendingIntents still reach the receiver because they are sent with this app's
                // identity.
                registerReceiver(audioReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(audioReceiver, intentFilter);
            }
        }
    }

    /**
     * 显示通知
     *
     * @param isPlaying 表示当前是否正在播放
     * @param hasPrev   表示是否有上一首歌曲
     * @param hasNext   表示是否有下一首歌曲
     * @param title     通知的标题
     * @param cover     封面图片的URL
     */
    public void showNotification(boolean isPlaying, boolean hasPrev, boolean hasNext, String title, String cover) {

        // When the application instance or its lifecycle manager is missing, the method returns
        // silently and no notification appears.
        BaseApplication baseApplication = BaseApplication.instance();
        // 检查是否可以显示通知
        if (baseApplication == null || baseApplication.getActivityLifecycleManager() == null) {
            return;
        }
        // 创建通知
        setupNotification(isPlaying, hasPrev, hasNext, title, cover);
    }

    /**
     * Rebuilds both RemoteViews and the Notification object on every call. Later state changes can
     * call updateNotificationViews directly, as long as this method has run at least once.
     */
    public final void setupNotification(boolean isPlaying, boolean hasPrev, boolean hasNext, String title, String cover) {
        // 初始化紧凑型通知视图
        compactRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_audio_notification);
        // Each button gets its own action string. So although createActionIntent always uses
        // request code 0, the PendingIntents stay distinct and do not overwrite each other.
        compactRemoteViews.setOnClickPendingIntent(R.id.iv_audio_play, createActionIntent("ACTION_PLAY_PAUSE" + notificationId));
        compactRemoteViews.setOnClickPendingIntent(R.id.iv_audio_next, createActionIntent("ACTION_NEXT" + notificationId));
        compactRemoteViews.setOnClickPendingIntent(R.id.iv_audio_prev, createActionIntent("ACTION_PREV" + notificationId));
        compactRemoteViews.setOnClickPendingIntent(R.id.iv_audio_close, createActionIntent("ACTION_CLOSE" + notificationId));
        // 初始化展开型通知视图
        bigRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_audio_notification_big);
        // The expanded layout wires the same four buttons to the same actions as the compact one,
        // so either view works.
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_audio_play, createActionIntent("ACTION_PLAY_PAUSE" + notificationId));
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_audio_next, createActionIntent("ACTION_NEXT" + notificationId));
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_audio_prev, createActionIntent("ACTION_PREV" + notificationId));
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_audio_close, createActionIntent("ACTION_CLOSE" + notificationId));

        // 构建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "radio_player_channel")
                .setContentIntent(createActionIntent("ACTION_DETAIL" + notificationId))
                .setSmallIcon(ResourceUtils.getNotificationSmallIcon(this))
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(compactRemoteViews)
                .setCustomBigContentView(bigRemoteViews)
                .setOngoing(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same channel id as createNotificationChannel2. Re-creating an existing channel only
            // updates its name, here to "播报通知". notificationManager is set again if it was cleared.
            if (notificationManager == null) {
                createNotificationChannel2();
            }
            NotificationChannel notificationChannel = new NotificationChannel("radio_player_channel", "播报通知",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The builder's result is kept in a field so the Glide callbacks can post this same object
        // once the cover has been applied to bigRemoteViews.
        notification = builder.build();
        // This is a plain assignment, so FLAG_ONGOING_EVENT becomes the only flag and overrides
        // the builder's setOngoing(false).
        notification.flags = Notification.FLAG_ONGOING_EVENT; // 设置通知不可取消
        // 显示通知
        updateNotificationViews(isPlaying, hasPrev, hasNext, title, cover);
    }

    /**
     * 更新通知视图
     *
     * @param isPlaying 是否正在播放
     * @param hasPrev   是否有上一首
     * @param hasNext   是否有下一首
     * @param title     节目标题
     * @param cover     封面图片
     */
    public void updateNotificationViews(boolean isPlaying, boolean hasPrev, boolean hasNext, String title, String cover) {
        // 更新控制按钮的可用性和状态
        compactRemoteViews.setBoolean(R.id.iv_audio_next, "setEnabled", hasNext);
        // The enabled state comes only from hasPrev and hasNext; the click intents are still
        // attached, so a disabled button just depends on the view ignoring taps.
        compactRemoteViews.setBoolean(R.id.iv_audio_prev, "setEnabled", hasPrev);
        // When isPlaying is true the button shows notify_audio_play, and when it is false it shows
        // notify_audio_pause.
        compactRemoteViews.setImageViewResource(R.id.iv_audio_play, isPlaying ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
        compactRemoteViews.setTextViewText(R.id.tv_audio_title, title);
        bigRemoteViews.setBoolean(R.id.iv_audio_next, "setEnabled", hasNext);
        bigRemoteViews.setBoolean(R.id.iv_audio_prev, "setEnabled", hasPrev);
        bigRemoteViews.setImageViewResource(R.id.iv_audio_play, isPlaying ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
        bigRemoteViews.setTextViewText(R.id.tv_audio_title, title);

        // setupNotification must run first so both RemoteViews and notification exist. Nothing is
        // posted until one of the Glide callbacks calls notify. The full-size load targets only
        // the big view; the compact view gets no cover. A load that finishes after a newer request
        // is ignored.
        final int requestId = ++coverRequestId;
        // Loading with the application context ties the request to no Activity lifecycle.
        // Requesting SIZE_ORIGINAL delivers the full decoded bitmap, which is why the size check
        // below exists.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(cover)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (requestId != coverRequestId) {
                            return false;
                        }
                        // 获取图片的宽度和高度
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        // 如果图片的宽度或高度大于1000像素，则进行缩放
                        if (width > 1000 || height > 1000) {
                            // Integer step plus one, taken from the larger side. For example,
                            // 2500x1200 gives 2+1=3, so 833x400; 800x1500 gives 1+1=2, so
                            // 400x750; 1200x3000 gives 3+1=4, so 300x750.
                            int scale = Math.max(width, height) / 1000;
                            scale++;

                            // The filter flag true gives bilinear filtering. Integer division
                            // floors each side, for example 2500/3 gives 833.
                            resource = Bitmap.createScaledBitmap(resource, width / scale, height / scale, true);
                        }

                        // 使用 getBigRemoteViews() 设置图片
                        getBigRemoteViews().setImageViewBitmap(R.id.iv_audio_cover, resource);

                        // 更新通知
                        if (getNotificationManager() != null) {
                            // Posting under id 101 replaces whatever the service last showed,
                            // including the foreground notification from onStartCommand.
                            getNotificationManager().notify(101, getNotification());
                        }
                        // Returning false lets Glide go on and deliver the result to its target as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (requestId != coverRequestId) {
                            return false;
                        }
                        // On failure the expanded view falls back to the bundled default cover,
                        // and the notification is still posted.
                        getBigRemoteViews().setImageViewResource(R.id.iv_audio_cover, R.mipmap.notify_audio_cover_default);

                        // 更新通知
                        if (getNotificationManager() != null) {
                            getNotificationManager().notify(101, getNotification());
                        }
                        return false;
                    }
                }).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * Starts at 0 and is incremented once per updateNotificationViews call. Each Glide callback
     * compares its captured value against this field.
     */
    private volatile int coverRequestId;

    private RemoteViews getBigRemoteViews() {
        return bigRemoteViews;
    }

    private Notification getNotification() {
        return notification;
    }

    private NotificationManager getNotificationManager() {
        return notificationManager;
    }
    //endregion
}
