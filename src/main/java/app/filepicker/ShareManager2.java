/*
 * Shares a ShareInfo in four ways: the share module's board, one platform directly through the
 * module, an own dialog listing platforms, or a saved picture through the system chooser. Each
 * call resolves its host activity from the argument, then the activity set here, then the top
 * activity, and does nothing without a host or info. The singleton keeps its listeners across
 * calls until reset. Start and error notices go to both UMShareListeners.
 */
package app.filepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.umeng.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * The app's sharing: a share info (title, summary, link, picture) handed to the share module,
 * through its share board or straight to one platform; the listeners set here hear when a share
 * starts. The share module and the system share sheet tell nothing of how the share ended, so no
 * result is reported.
 */
public class ShareManager2 {

    /**
     * Actions of the share panel besides sharing itself.
     */
    public interface ShareActionListener {
        void onCollectClick(int isCollect);

        void onShare();
    }

    private static final ShareManager2 INSTANCE = new ShareManager2();

    /**
     * The order here gives the positions used by show's dialog and by doShare's type: 0 WeChat, 1
     * Moments, 2 QQ, 3 Weibo.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};

    /**
     * A fallback host held by the singleton between calls; reset drops it.
     */
    private Activity activity;
    private UMShareListener shareListener;
    private UMShareListener shareResultListener;
    private ShareActionListener shareActionListener;
    /**
     * The dialog last opened by shareWithTypes or show, kept so dismiss can close it.
     */
    private Dialog dialog;

    public static ShareManager2 getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setShareResultListener(UMShareListener shareResultListener) {
        this.shareResultListener = shareResultListener;
    }

    public void setShareActionListener(ShareActionListener shareActionListener) {
        this.shareActionListener = shareActionListener;
    }

    /**
     * Forgets the listeners and the activity of the last share.
     */
    public void reset() {
        activity = null;
        shareListener = null;
        shareResultListener = null;
        shareActionListener = null;
    }

    public void dismiss() {
        // Does nothing visible when no dialog is showing, but always forgets the reference.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void share(Activity activity, ShareInfo info) {
        share(activity, info, false, false);
    }

    public void share(Activity activity, ShareInfo info, boolean isPoster) {
        share(activity, info, isPoster, false);
    }

    /**
     * Opens the share board of the share module for the info.
     */
    public void share(Activity activity, ShareInfo info, boolean isPoster, boolean showFont) {
        Activity host = hostOf(activity);
        if (host == null || info == null) {
            return;
        }
        // No platform is chosen yet on the board, so both listeners get a null media.
        notifyStart(null);
        builder(host, info).withShareBoard(true).build().performShare();
        // onShare runs only after the board was opened; returning early for a missing host or info
        // skips it.
        if (shareActionListener != null) {
            shareActionListener.onShare();
        }
    }

    public void showShare(Activity activity, ShareInfo info, boolean isPoster, boolean showFont) {
        share(activity, info, isPoster, showFont);
    }

    public void showShareDialog(Context context, ShareInfo info, boolean isPoster, boolean showFont) {
        share(context instanceof Activity ? (Activity) context : null, info, isPoster, showFont);
    }

    public void shareWithPoster(Activity activity, ShareInfo info) {
        share(activity, info, true, false);
    }

    /**
     * Offers only the given platforms ("wechat", "moments", "qq", "weibo"); an empty list offers
     * the share board.
     */
    public void shareWithTypes(Activity activity, ShareInfo info, List<String> types) {
        if (types == null || types.isEmpty()) {
            share(activity, info, false);
            return;
        }
        Activity host = hostOf(activity);
        if (host == null || info == null) {
            return;
        }
        // labels and medias are parallel, so the tapped index picks both. For example, ["qq",
        // "weibo"] gives QQ and SINA with the QQ and Weibo labels, and tapping item 1 shares to
        // SINA.
        String[] labels = new String[types.size()];
        final SHARE_MEDIA[] medias = new SHARE_MEDIA[types.size()];
        for (int i = 0; i < types.size(); i++) {
            medias[i] = mediaOf(types.get(i));
            labels[i] = labelOf(host, medias[i]);
        }
        dialog = new AlertDialog.Builder(host)
                .setItems(labels, (d, which) -> shareTo(host, info, medias[which]))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** The share board; with showDelete it also offers the delete entry that runs onDelete. */
    public void share(Activity activity, ShareInfo info, boolean isPoster, boolean showFont, Runnable onDelete,
            boolean flag, boolean showDelete) {
        // The delete entry is offered only when showDelete is true; otherwise onDelete is dropped.
        show(activity, info, showDelete ? onDelete : null, isPoster, showFont);
    }

    /**
     * The share platforms, and a delete entry that runs onDelete.
     */
    public void show(Activity activity, ShareInfo info, Runnable onDelete, boolean isPoster, boolean showFont) {
        Activity host = hostOf(activity);
        if (host == null || info == null) {
            return;
        }
        // Four platforms plus delete makes 5 items, with delete at index 4; without onDelete there
        // are 4.
        int count = PLATFORMS.length + (onDelete == null ? 0 : 1);
        String[] labels = new String[count];
        for (int i = 0; i < PLATFORMS.length; i++) {
            labels[i] = labelOf(host, PLATFORMS[i]);
        }
        if (onDelete != null) {
            labels[count - 1] = host.getString(R.string.string_delete);
        }
        dialog = new AlertDialog.Builder(host)
                .setTitle(info.getShareTitle())
                .setItems(labels, (d, which) -> {
                    // Indexes 0 to 3 are platforms. The else branch is reached only when the
                    // delete label exists, so onDelete is non-null there.
                    if (which < PLATFORMS.length) {
                        shareTo(host, info, PLATFORMS[which]);
                    } else {
                        onDelete.run();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Shares straight to one platform.
     */
    public void shareTo(Context context, ShareInfo info, SHARE_MEDIA media) {
        // A context that is not an Activity falls back to the stored or top activity.
        Activity host = hostOf(context instanceof Activity ? (Activity) context : null);
        if (host == null || info == null) {
            return;
        }
        // Unlike the board, the listeners here hear which platform was chosen.
        notifyStart(media);
        builder(host, info).withShareBoard(false).build().performShare();
    }

    /**
     * Shares the picture of the info (its poster when it has one).
     */
    public void shareImage(Activity activity, ShareInfo info) {
        if (info == null) {
            return;
        }
        // A picture on the info goes to the system chooser; without one, the board opens with
        // isPoster true.
        if (info.getBitmap() != null) {
            shareImage(activity, info.getBitmap(), null);
        } else {
            share(activity, info, true);
        }
    }

    /**
     * Shares a picture: it is saved to the gallery and handed to the system's share sheet.
     */
    public void shareImage(Activity activity, Bitmap bitmap, SHARE_MEDIA media) {
        Activity host = hostOf(activity);
        if (host == null || bitmap == null) {
            return;
        }
        // insertImage gives back the saved picture's content uri as a string, or null when it
        // could not save. A failure is reported as an error, and no start is sent.
        String saved = MediaStore.Images.Media.insertImage(host.getContentResolver(), bitmap, "share", null);
        if (TextUtils.isEmpty(saved)) {
            notifyError(media, new IllegalStateException("image not saved"));
            return;
        }
        notifyStart(media);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(saved));
        // Lets the receiving app read the content uri.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        host.startActivity(Intent.createChooser(send, null));
    }

    /**
     * The link was copied by the page: the share panel closes.
     */
    public void onShareLinkCopied(ShareInfo info) {
        dismiss();
    }

    /**
     * Runs a share the user confirmed (see ShareCallback): type is the platform's position.
     */
    public static void doShare(ShareManager2 manager, int type, Activity activity, ShareInfo info, boolean isPoster) {
        // Any type outside 0 to 3, such as -1, opens the board instead of a platform.
        if (type >= 0 && type < PLATFORMS.length) {
            manager.shareTo(activity, info, PLATFORMS[type]);
        } else {
            manager.share(activity, info, isPoster);
        }
    }

    private ShareManager.Builder builder(Activity host, ShareInfo info) {
        // The share picture is preferred; when it is null or empty, the cover image is used.
        String picture = TextUtils.isEmpty(info.getSharePic()) ? info.getCoverImg() : info.getSharePic();
        return new ShareManager.Builder(host).shareData(info.getShareTitle(), info.getShareSummary(), info.getShareUrl(), picture);
    }

    private Activity hostOf(Activity activity) {
        if (activity != null) {
            return activity;
        }
        if (this.activity != null) {
            return this.activity;
        }
        return ActivityUtils.getTopActivity();
    }

    private static SHARE_MEDIA mediaOf(String type) {
        if (type == null) {
            return SHARE_MEDIA.WEIXIN;
        }
        // Matching is case-insensitive, so "QQ" equals "qq"; null or unknown types become WeChat.
        switch (type.toLowerCase()) {
            case "moments":
            case "timeline":
            case "wechatmoments":
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case "qq":
                return SHARE_MEDIA.QQ;
            case "qzone":
                return SHARE_MEDIA.QZONE;
            case "weibo":
            case "sina":
                return SHARE_MEDIA.SINA;
            default:
                return SHARE_MEDIA.WEIXIN;
        }
    }

    private static String labelOf(Context context, SHARE_MEDIA media) {
        // QZONE shares the QQ label, and WEIXIN and WEIXIN_CIRCLE both fall to the WeChat label.
        switch (media) {
            case QQ:
            case QZONE:
                return context.getString(R.string.check_qq);
            case SINA:
                return context.getString(R.string.check_wb);
            default:
                return context.getString(R.string.check_we_chat);
        }
    }

    private void notifyStart(SHARE_MEDIA media) {
        // Each listener is optional and is called independently of the other.
        if (shareListener != null) {
            shareListener.onStart(media);
        }
        if (shareResultListener != null) {
            shareResultListener.onStart(media);
        }
    }

    private void notifyError(SHARE_MEDIA media, Throwable error) {
        if (shareListener != null) {
            shareListener.onError(media, error);
        }
        if (shareResultListener != null) {
            shareResultListener.onError(media, error);
        }
    }
}
