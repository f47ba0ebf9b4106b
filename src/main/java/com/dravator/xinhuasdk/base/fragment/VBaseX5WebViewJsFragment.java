/*
 * Adds a JavaScript bridge on top of the X5 web view fragment. initWidget registers a JsBridge
 * with this fragment as its JsBridgeCallback, so page calls arrive as the methods below. Most of
 * them are empty hooks for subclasses. Those with bodies do these things: play an inline video
 * placed over the page, pause it, open a share board, open an image picker, and show a native
 * dialog whose buttons call back into page script. Playback goes through the shared
 * GSYVideoManager; pausing and end-of-play cleanup act only while the manager's play tag equals
 * getPlayTag5, so a video played under another tag is left alone.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.umeng.share.ShareManager;
import com.umeng.share.sharePerform.IShareListener;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;

import com.dravator.xinhuasdk.widget.webview.jsbridge.JsBridge;
import com.dravator.xinhuasdk.widget.webview.jsbridge.JsBridgeCallback;

import java.util.List;

import com.dravator.xinhuasdk.widget.webview.entity.ConfirmMessage;
import com.dravator.xinhuasdk.widget.webview.entity.DialogInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsActionInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ImagePickInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.VideoInfo;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.dravator.basic.common.utils.ImageLoader2;

import dialog.CommonDialog;

/**
 * js交互
 */

public abstract class VBaseX5WebViewJsFragment extends VBaseX5WebViewFragment implements JsBridgeCallback {

    /**
     * These empty bridge callbacks are hooks for subclasses to override.
     */
    @Override
    public void onShowToast(String data) {
    }

    @Override
    public void onOpenAudio(String data) {
    }

    @Override
    public void onCopyText(String data) {

    }

    @Override
    public void onOpenNews(String data) {

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // super runs first because it assigns webView, which the bridge registration needs.
        super.initWidget(savedInstanceState);
        //注册js交互
        webView.addJavascriptInterface(new JsBridge(this, context, webView), JsBridge.INTERFACE_NAME);

    }

    @Override
    public void playVideo(VideoInfo videoInfo) {
        // An existing player is released and then reused; a new one is created only when none
        // exists yet.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (videoPlayer == null) {
            videoPlayer = new LiveGSYVideoPlayer(context);
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The page supplies the position and size in floats, and the int casts drop the fraction
        // (for example, x = 12.7 becomes 12). AbsoluteLayout params place the player at that spot
        // inside the web view.
        AbsoluteLayout.LayoutParams linearParams = new AbsoluteLayout.LayoutParams(layoutParams);
        linearParams.y = (int) videoInfo.getY();
        linearParams.x = (int) videoInfo.getX();
        linearParams.height = (int) videoInfo.getHeight();
        linearParams.width = (int) videoInfo.getWidth();
        videoPlayer.setLayoutParams(linearParams);
        // Adding a view that already has a parent would throw, so the player is added only when it
        // is not attached.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(videoPlayer);
        }


        initVideoPlayer(videoInfo.getCoverUrl(), videoInfo.getVideoUrl());
    }

    @Override
    public void stopVideo(String data) {
        // The data argument is unused; the video is paused only when the shared manager is playing
        // under this fragment's tag.
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getPlayTag5())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void pauseVideo() {
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getPlayTag5())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onSetTitle(String data) {

    }

    @Override
    public void login() {

    }

    @Override
    public void share(ShareInfo shareInfo) {
        // Opens the share board with the page's title, text, image and URL; the share listener is
        // empty, so results are not handled here.
        new ShareManager.Builder(getActivity())
                //设置分享内容和分享图标
                .shareData(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getImageUrl(), shareInfo.getUrl())
                .withShareBoard(true)
                .withInstallCheck(false)
                .supportH5Action(false)
                .shareBoardMode(1)
                .rowCount(4)
                .maxColumn(2)
                .shareListener(new IShareListener() {
                })
                .build()
                .performShare();

    }

    @Override
    public void onOpenLive(String data) {

    }

    @Override
    public void previewImages(int offset, List<JsonPicInfo> picList) {

    }

    @Override
    public void onOpenComment() {

    }

    @Override
    public void onClosePage() {

    }

    @Override
    public void onGoBack() {

    }

    @Override
    public void pickImage(ImagePickInfo pickImageInfo) {
        // Opens the gallery for images only, up to the page's maximum count. The camera is offered
        // only when the source string contains "camera", and the result is requested with code
        // 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .maxSelectNum(pickImageInfo.getMaxCount())
                .isCamera(pickImageInfo.getSource().contains("camera"))
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .withAspectRatio(1, 1)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(188);

    }

    @Override
    public void onOpenUrl(String data) {

    }

    @Override
    public void getData(String data) {

    }

    @Override
    public void onJsAction(JsActionInfo itemInfo) {

    }

    public String getPlayTag5() {
        // Falls back to the default tag when playTag is null or empty.
        return TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag;
    }

    public void initVideoPlayer(String coverUrl, String playUrl) {
        videoPlayer.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();


        // Builds the cover view, a cover image plus a big start button that begins playback, and
        // uses it as the thumbnail.
        View videoPlayerCoverDefaultView = LayoutInflater.from(context).inflate(R.layout.video_player_cover_default_view, null);
        ImageView ivPlayerCover = videoPlayerCoverDefaultView.findViewById(R.id.iv_player_cover);

        ImageView ivBigStart = videoPlayerCoverDefaultView.findViewById(R.id.iv_big_start);
        ivBigStart.setVisibility(View.VISIBLE);
        ivBigStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startPlay();
            }
        });

        ImageLoader2.with(context).setCrossFade(false).setScaleType(1).load(coverUrl).into(ivPlayerCover);


        gsyVideoOption.setIsTouchWiget(false)                               //大屏是否可以触摸滑动
                .setThumbImageView(videoPlayerCoverDefaultView)    //封面
                .setUrl(playUrl)  //网络视频
                .setSetUpLazy(true)            //延时加载，推迟到addView之后
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(getPlayTag5())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // When playback ends, the player leaves full screen, the manager releases
                        // all videos if it still holds this fragment's tag, and the player is
                        // removed from the web view.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag5())) {
                            GSYVideoManager.releaseAllVideos();
                        }
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }


                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // After a playback error the player is only removed from the web view; it
                        // is not released here.
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }
                })
                .build(videoPlayer);


        // Playback starts right after setup, without waiting for the start button.
        videoPlayer.startPlay();
    }

    @Override
    public void refreshComment() {
    }

    public void callJsConfirm(String json) {
        // An empty callback string does nothing; otherwise it is wrapped in a ConfirmMessage, and
        // the Gson JSON is passed as an object literal to the page's webJSBridge.confirm.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ConfirmMessage confirmMessage = new ConfirmMessage();
        confirmMessage.setCallback(json);
        webView.loadUrl("javascript: webJSBridge.confirm(" + new Gson().toJson(confirmMessage) + ")");
    }

    @Override
    public void showJsDialog(DialogInfo dialogInfo) {
        // Confirm sends the dialog's confirm callback to the page and cancel sends its cancel
        // callback; text input is ignored.
        CommonDialog commonDialog = new CommonDialog.CommonDialogBuilder(getActivity())
                .setTitle(dialogInfo.getTitle())
                .setContent(dialogInfo.getContent())
                .setButtonText(dialogInfo.getButtonText())
                .setListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onInput(String s) {
                    }

                    @Override
                    public void onConfirm() {
                        callJsConfirm(dialogInfo.getConfirmCallback());
                    }

                    @Override
                    public void onCancel() {
                        callJsConfirm(dialogInfo.getCancelCallback());
                    }
                })
                .build();
        // The dialog is not shown while the activity is finishing.
        if (!getActivity().isFinishing()) {
            commonDialog.showDialog();
        }
    }
}
