/*
 * Holds one share request's arguments until a dialog is confirmed, then passes them to
 * ShareManager2.doShare. Cancel and text input are ignored, so nothing is shared unless confirm is
 * pressed.
 */
package app.filepicker;

import android.app.Activity;

import com.dravator.basic.dao.model.others.ShareInfo;

import dialog.CommonDialog;

public class ShareCallback implements CommonDialog.DialogClickListener {
    public final ShareManager2 shareManager;
    public final int type;
    public final Activity activity;
    public final ShareInfo info;
    public final boolean flag;

    public ShareCallback(ShareManager2 shareManager, int type, Activity activity, ShareInfo info, boolean flag) {
        this.shareManager = shareManager;
        this.type = type;
        this.activity = activity;
        this.info = info;
        this.flag = flag;
    }

    @Override
    public void onConfirm() {
        // Each confirm runs the share again with the same stored values.
        ShareManager2.doShare(shareManager, type, activity, info, flag);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onInputConfirm(String editText) {
    }
}
