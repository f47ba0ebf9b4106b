/*
 * Publishes a local video with a typed title. initData reads the path and duration from the nested
 * "bundle" extra, shows the frame at time zero as the cover, and wires the publish button. A click
 * checks the title, disables the button, shows a loading dialog and asks the presenter to commit.
 * The presenter answers through handleCommit, which broadcasts a PaiRefreshEvent and closes the
 * screen, or through handleError, which re-enables the button so the user can retry.
 */
package com.dravator.basic.subscribe.activity;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.PaiRefreshEvent;
import com.dravator.basic.dao.presenter.subscribe.ShortVideoCommitPresenter;
import com.dravator.basic.dao.wrapper.subscribe.ShortVideoCommitWrapper;
import com.dravator.basic.subscribe.R;

import org.greenrobot.eventbus.EventBus;

import loading.LoadingDialog;

/**
 * Publishes the clip just picked or recorded: its first frame, a title, and the publish button.
 * The "bundle" extra holds the video's FILE_PATH and FILE_DURATION.
 */
@Route(path = "/subscribe/shortVideoActivity")
public class ShortVideoCommitActivity extends BaseActivity<ShortVideoCommitPresenter> implements ShortVideoCommitWrapper.View {

    public String filePath;
    public long duration;
    public EditText titleEdit;
    public TextView publishView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_short_video_commit;
    }

    @Override
    public void initData() {
        // Without the nested bundle, filePath stays null and duration stays 0; the cover step then
        // returns early, and a commit is sent with those values.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            filePath = bundle.getString("FILE_PATH");
            duration = bundle.getLong("FILE_DURATION");
        }
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        titleEdit = findViewById(R.id.et_title);
        publishView = findViewById(R.id.tv_publish);
        publishView.setOnClickListener(this::onPublishClick);
        showFirstFrame(findViewById(R.id.iv_cover));
    }

    private void showFirstFrame(ImageView coverView) {
        // An empty or absent path leaves the cover as the layout sets it.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // The time is in microseconds, so 0 asks for the start of the video; with the default
            // option the retriever returns the nearest sync frame.
            coverView.setImageBitmap(retriever.getFrameAtTime(0));
        } catch (RuntimeException e) {
            // a file the retriever can't read keeps the black cover
        } finally {
            // Released in finally, so the retriever is freed whether or not a frame was read;
            // errors from release are swallowed so cleanup can't crash the screen.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void onPublishClick(View v) {
        // Only an empty title blocks publishing; the text is not trimmed, so a title of spaces
        // passes.
        if (TextUtils.isEmpty(titleEdit.getText())) {
            ToastUtils2.showToastRes(R.string.string_write_content);
            return;
        }
        // Disabled until the answer or the error comes, so the clip is published once
        publishView.setEnabled(false);
        LoadingDialog.show(activity, getString(R.string.publishing));
        // The duration goes out as read from the extra, or 0 if it was absent.
        presenter.commit(filePath, titleEdit.getText().toString(), duration);
    }

    @Override
    public void handleCommit(CommonResponse response) {
        LoadingDialog.dismiss();
        ToastUtils2.showToastRes(R.string.string_submit_success);
        // The clip lists reload and show the new clip
        EventBus.getDefault().post(new PaiRefreshEvent());
        finish();
    }

    @Override
    public void setPresenter(ShortVideoCommitWrapper.Presenter presenter) {
        this.presenter = (ShortVideoCommitPresenter) presenter;
    }

    @Override
    public void handleError(boolean result, String action, int code, String message) {
        // Dismissing the dialog and re-enabling the button undo the steps taken at publish, and
        // the typed title stays for a retry.
        LoadingDialog.dismiss();
        ToastUtils2.showToastText(message);
        publishView.setEnabled(true);
    }
}
