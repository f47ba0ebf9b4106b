/*
 * Shows a notification with custom compact and expanded layouts. Its buttons and body send
 * broadcasts to an AudioReceiver that the constructor registers with the given listener. Every
 * action string ends in receiverId, so one controller's filter and PendingIntents match each
 * other. show checks application state and calls buildNotification, which creates fresh views and
 * a Notification and then calls updateNotification. The notification is first posted only when the
 * Glide cover load succeeds or fails. release unregisters the receiver and cancels the
 * notification, whose id is the same for every instance.
 */
package app.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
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

public class AudioNotificationController {

  public RemoteViews compactRemoteViews;
  public RemoteViews expandedRemoteViews;
  public Notification notification;

  public String channelId = "speech";
  public int receiverId;
  public Context appContext;

  public AudioReceiver receiver;
  public NotificationManager notificationManager;

  public AudioNotificationController(Context context, AudioActionListener listener) {
    appContext = context.getApplicationContext();
    if (receiver == null) {
      receiver = new AudioReceiver(listener);
      // receiverId is appended to all five actions, so a broadcast reaches this receiver only if
      // it carries this instance's suffix; two controllers get separate actions as long as their
      // receivers' hash codes differ.
      receiverId = receiver.hashCode();
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("ACTION_CLOSE" + receiverId);
      intentFilter.addAction("ACTION_PLAY_PAUSE" + receiverId);
      intentFilter.addAction("ACTION_DETAIL" + receiverId);
      intentFilter.addAction("ACTION_NEXT" + receiverId);
      intentFilter.addAction("ACTION_PREV" + receiverId);
      // RECEIVER_NOT_EXPORTED, available from API 33, stops other apps from delivering these
      // actions; older versions use the overload without flags.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        appContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
      } else {
        appContext.registerReceiver(receiver, intentFilter);
      }
    }
  }

  /**
   * Every call uses request code 0, and the PendingIntents still stay separate because their
   * action strings differ; setPackage limits delivery of the broadcast to this app.
   */
  public final PendingIntent createActionIntent(String action) {
    Intent intent = new Intent(action);
    intent.setPackage(appContext.getPackageName());
    return PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

/**
 * Setting each field to null after use lets release be called more than once without unregistering
 * twice. Callbacks that arrive later find a null manager and post nothing.
 */
public void release() {
    if (receiver != null) {
      appContext.unregisterReceiver(receiver);
      receiver = null;
    }
    if (notificationManager != null) {
      notificationManager.cancel(NOTIFY_ID);
      notificationManager = null;
    }
  }

  /**
   * When either application check fails, nothing is built or posted and the existing notification
   * is left as it is. Each successful call rebuilds both views and the Notification from scratch.
   */
  public void show(boolean isPlaying, boolean hashNext, boolean hasPrev, String audioTitle, String picUrl) {
    BaseApplication baseApplication = BaseApplication.instance();
    if (baseApplication == null) {
      return;
    }
    if (baseApplication.getActivityLifecycleManager() == null) {
      return;
    }
    buildNotification(isPlaying, hashNext, hasPrev, audioTitle, picUrl);
  }

  /**
   * Needs buildNotification to have run first, because both RemoteViews must exist. The cover
   * loads asynchronously, and the notification is posted again from the Glide callback. After
   * release() the manager is null, so a late callback posts nothing. A load that finishes after a
   * newer request is ignored.
   */
  public void updateNotification(boolean isPlaying, boolean hashNext, boolean hasPrev, String audioTitle, String picUrl) {
    // setEnabled is invoked by name on the remote ImageView, so the arrows still show but ignore
    // taps when there is no next or previous item.
    compactRemoteViews.setBoolean(R.id.iv_audio_next, "setEnabled", hashNext);
    compactRemoteViews.setBoolean(R.id.iv_audio_prev, "setEnabled", hasPrev);
    compactRemoteViews.setImageViewResource(R.id.iv_audio_play, isPlaying ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
    compactRemoteViews.setTextViewText(R.id.tv_audio_title, audioTitle);
    expandedRemoteViews.setBoolean(R.id.iv_audio_next, "setEnabled", hashNext);
    expandedRemoteViews.setBoolean(R.id.iv_audio_prev, "setEnabled", hasPrev);
    expandedRemoteViews.setImageViewResource(R.id.iv_audio_play, isPlaying ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
    expandedRemoteViews.setTextViewText(R.id.tv_audio_title, audioTitle);
    // Example: two quick calls capture ids 1 and 2; if the first load finishes last, its id 1 no
    // longer equals the field 2, and it returns without touching the views.
    final int requestId = ++coverRequestId;
    // The bitmap is loaded at full size into a plain size target with no view, so the result is
    // used only through this listener. Returning false in both callbacks lets Glide go on with its
    // normal handling.
    Glide.with(appContext.getApplicationContext())
            .asBitmap()
            .load(picUrl)
            .listener(new RequestListener<Bitmap>() {
              @Override
              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (requestId != coverRequestId) {
                  return false;
                }
                // Only the expanded layout shows a cover, so a failed load puts the default image
                // there and then posts the notification anyway.
                expandedRemoteViews.setImageViewResource(R.id.iv_audio_cover, R.mipmap.notify_audio_cover_default);
                if (notificationManager != null) {
                  notificationManager.notify(NOTIFY_ID, notification);
                }
                return false;
              }

              @Override
              public boolean onResourceReady(Bitmap dw, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (requestId != coverRequestId) {
                  return false;
                }
                // 比较高和宽,如果大于1000将进行划分
                int width = dw.getWidth();
                int height = dw.getHeight();
                // Images no larger than 1000 on either side are used as loaded.
                Bitmap scaledBitmap = dw;
                // The image is loaded at original size, so large images are shrunk by an integer
                // factor taken from the larger side. For example, 2500×1500 gives ratio 2,
                // sampleSize 3, and a result of 833×500.
                if (width > 1000 || height > 1000) {
                  // Because this branch needs one side above 1000, ratio is at least 1 and
                  // sampleSize at least 2. For example, 1001×400 gives ratio 1, sampleSize 2, and
                  // 500×200.
                  int ratio = Math.max(width, height) / 1000;
                  // 计算出宽和高的平衡
                  int sampleSize = ratio + 1;
                  // 通过计算获得缩放后的宽和高
                  int newWidth = width / sampleSize;
                  int newHeight = height / sampleSize;
                  // The last argument turns on bilinear filtering for the downscale.
                  scaledBitmap = Bitmap.createScaledBitmap(dw, newWidth, newHeight, true);
                }
                expandedRemoteViews.setImageViewBitmap(R.id.iv_audio_cover, scaledBitmap);
                if (notificationManager != null) {
                  notificationManager.notify(NOTIFY_ID, notification);
                }
                return false;
              }
            }).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
  }

  /**
   * All posting and cancelling use this one id, so another controller posts into the same
   * notification slot.
   */
  private static final int NOTIFY_ID = 256;
  /**
   * volatile so that the Glide callbacks read the newest id written by updateNotification.
   */
  private volatile int coverRequestId;
  public final void buildNotification(boolean isPlaying, boolean hashNext, boolean hasPrev, String audioTitle, String picUrl) {
    // The manager is fetched again on every build, which makes posting possible again even after
    // release set it to null.
    notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    //compact view
    compactRemoteViews = new RemoteViews(appContext.getPackageName(), R.layout.layout_audio_notification);
    compactRemoteViews.setOnClickPendingIntent(R.id.iv_audio_play, createActionIntent("ACTION_PLAY_PAUSE" + receiverId));
    compactRemoteViews.setOnClickPendingIntent(R.id.iv_audio_next, createActionIntent("ACTION_NEXT" + receiverId));
    compactRemoteViews.setOnClickPendingIntent(R.id.iv_audio_prev, createActionIntent("ACTION_PREV" + receiverId));
    compactRemoteViews.setOnClickPendingIntent(R.id.iv_audio_close, createActionIntent("ACTION_CLOSE" + receiverId));
    //expanded view
    expandedRemoteViews = new RemoteViews(appContext.getPackageName(), R.layout.layout_audio_notification_big);
    expandedRemoteViews.setOnClickPendingIntent(R.id.iv_audio_play, createActionIntent("ACTION_PLAY_PAUSE" + receiverId));
    expandedRemoteViews.setOnClickPendingIntent(R.id.iv_audio_next, createActionIntent("ACTION_NEXT" + receiverId));
    expandedRemoteViews.setOnClickPendingIntent(R.id.iv_audio_prev, createActionIntent("ACTION_PREV" + receiverId));
    expandedRemoteViews.setOnClickPendingIntent(R.id.iv_audio_close, createActionIntent("ACTION_CLOSE" + receiverId));

    // A tap on the notification body sends the detail action; the four buttons have their own
    // PendingIntents set above.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, channelId)
            .setContentIntent(createActionIntent("ACTION_DETAIL" + receiverId))
            .setSmallIcon(ResourceUtils.getNotificationIcon(appContext))
            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(compactRemoteViews) // 收起通知栏时，显示的布局
            .setCustomBigContentView(expandedRemoteViews) // 展开通知栏时显示的布局
            .setOngoing(false);
    // Channels exist only from Android O. Calling this again with the same id creates no
    // duplicate, and low importance means the notification makes no sound.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      //创建一个通道
      NotificationChannel channel = new NotificationChannel(channelId, "播报通知", NotificationManager.IMPORTANCE_LOW);
      notificationManager.createNotificationChannel(channel);
    }
    notification = builder.build();
    // This assignment replaces every flag that build() set, including the result of
    // setOngoing(false), so FLAG_ONGOING_EVENT is the only flag left.
    notification.flags = Notification.FLAG_ONGOING_EVENT; // 这个标志允许发布不能被一般方法清除的通知
    // This must come last because it writes into both RemoteViews and posts the notification built
    // just above.
    updateNotification(isPlaying, hashNext, hasPrev, audioTitle, picUrl);
  }

  /**
   * These static accessors return the instance's fields as they are: null before
   * buildNotification, and a null manager after release.
   */
  public static NotificationManager getNotificationManager(AudioNotificationController audioNotificationController) {
    return audioNotificationController.notificationManager;
  }

  public static Notification getNotification(AudioNotificationController audioNotificationController) {
    return audioNotificationController.notification;
  }

  public static RemoteViews getExpandedRemoteViews(AudioNotificationController audioNotificationController) {
    return audioNotificationController.expandedRemoteViews;
  }
}
