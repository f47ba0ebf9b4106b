/*
 * Hosts the in-page JavaScript bridge for an X5 web view, turning page requests into native
 * dialogs, a share board, a gallery picker and an inline video player. initWidget registers a
 * JsBridge on the inherited webView, and the bridge calls back into the JsBridgeCallback methods
 * here. Most callbacks are empty hooks for subclasses. Dialog answers go back to the page through
 * notifyWebJs. Video requests place one LiveGSYVideoPlayer inside the web view at page
 * coordinates, and the global GSYVideoManager is only paused or released when its current play tag
 * matches getPlayTag3.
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

import com.dravator.xinhuasdk.widget.webview.entity.JsActionInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ConfirmMessage;
import com.dravator.xinhuasdk.widget.webview.entity.DialogInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ImagePickInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.VideoInfo;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.dravator.basic.common.utils.ImageLoader2;

import dialog.CommonDialog;

public abstract class HBaseX5WebViewJsFragment extends HBaseX5WebViewFragment implements JsBridgeCallback {

    @Override
    public void showJsDialog(final DialogInfo request) {
        // Confirm and cancel each report a different page callback name through notifyWebJs, so
        // the page learns which button was pressed; an empty name sends nothing.
        CommonDialog dialog = new CommonDialog.CommonDialogBuilder(getActivity())
                .setTitle(request.getTitle())
                .setMessage(request.getContent())
                .setConfirmText(request.getButtonText())
                .setClickListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        notifyWebJs(request.getConfirmCallback());
                    }

                    @Override
                    public void onCancel() {
                        notifyWebJs(request.getCancelCallback());
                    }

                    @Override
                    public void onInput(String method) {

                    }
                }).build();
        // The dialog is only shown while the activity is not finishing, because showing a window
        // on a finishing activity can fail.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void share(ShareInfo shareInfo) {


        // Opens the share board with the page-supplied title, text, link and image; the listener
        // adds no behaviour of its own.
        new ShareManager.Builder(getActivity()).shareData(shareInfo.getTitle(),
                shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl())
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

    /**
     * This and the other empty callbacks below are no-op defaults that subclasses override to
     * handle the matching page requests.
     */
    @Override
    public void onJsInvoke() {

    }

    @Override
    public void onPraise(String data) {

    }

    @Override
    public void onJsNotify() {

    }

    @Override
    public void getData(String data) {

    }

    @Override
    public void onCommentRequest(String data) {

    }

    @Override
    public void onJsAction(JsActionInfo jsEvent) {

    }

    @Override
    public void onCollect(String data) {

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // The bridge is added after the parent setup so it attaches to the web view that setup
        // prepares; the page reaches it under JsBridge.INTERFACE_NAME.
        super.initWidget(savedInstanceState);
        webView.addJavascriptInterface(new JsBridge(HBaseX5WebViewJsFragment.this, mContext, webView),
                JsBridge.INTERFACE_NAME);

    }


    @Override
    public void onJsMessage(String msg) {

    }


    @Override
    public void onUserInfo(String data) {

    }

    @Override
    public void previewImages(int index, List<JsonPicInfo> data) {

    }

    @Override
    public void login() {

    }


    @Override
    public void pickImage(ImagePickInfo request) {
        // Opens the image gallery with the page's maximum count, without cropping and with
        // compression, and returns its result under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .maxSelectNum(request.getMaxCount())
                .isCamera(request.getSource().contains("camera"))
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .withAspectRatio(1.0F, 1.0F)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(188);
    }

    @Override
    public void onFollow(String data) {

    }


    @Override
    public void refreshComment() {

    }


    @Override
    public void pauseVideo() {
        // Pauses playback only when the global manager's current tag is this fragment's, so a
        // video started elsewhere is left playing.
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getPlayTag3())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onAction(String data) {

    }

    @Override
    public void onRefreshPage() {

    }

    @Override
    public void playVideo(VideoInfo videoInfo) {
        // Any earlier playback on the player is released before it is reused; a new player is
        // created only on the first request.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (videoPlayer == null) {
            videoPlayer = new LiveGSYVideoPlayer(mContext);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(layoutParams);
        // Page coordinates and size arrive as numbers and are truncated to ints, e.g. x 12.7
        // becomes 12, then placed with absolute layout inside the web view.
        params.y = (int) videoInfo.getY();
        params.x = (int) videoInfo.getX();
        params.height = (int) videoInfo.getHeight();
        params.width = (int) videoInfo.getWidth();
        videoPlayer.setLayoutParams(params);
        // The player is added only when it has no parent yet, because adding a view that already
        // has a parent throws; repeat requests just move it.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(videoPlayer);
        }
        playVideo(videoInfo.getCoverUrl(), videoInfo.getVideoUrl());
    }

    @Override
    public void stopVideo(String data) {
        // Behaves the same as pauseVideo; the data argument is not used.
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getPlayTag3())) {
            GSYVideoManager.onPause();
        }
    }

    /**
     * Builds the cover and playback options, then starts at once; the big start button on the
     * cover starts playback again when tapped.
     */
    public void playVideo(String coverUrl, String videoUrl) {
        videoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        View coverView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_default_view, null);
        ImageView coverImageView = coverView.findViewById(R.id.iv_player_cover);
        ImageView ivBigStart = coverView.findViewById(R.id.iv_big_start);
        ivBigStart.setVisibility(View.VISIBLE);
        ivBigStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startPlay();
            }
        });
        // Loads the cover image without a cross-fade into the cover's image view.
        ImageLoader2.with(mContext).setCrossFade(false).setScaleType(1)
                .load(coverUrl).into(coverImageView);
        // Setup is lazy and tagged with getPlayTag3, which is what lets the pause and release
        // checks recognise this player.
        builder.setIsTouchWiget(false)
                .setThumbImageView(coverView)
                .setUrl(videoUrl)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(getPlayTag3())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        //自动播放结束 全屏的话  退出全屏
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag3())) {
                            GSYVideoManager.releaseAllVideos();
                        }
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }

                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // A playback error also removes the player from the web view, so a broken
                        // video is not left over the page.
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }

                }).build(videoPlayer);
        videoPlayer.startPlay();
    }

    public String getPlayTag3() {
        // Falls back to a fixed default tag when playTag is null or empty, so every tag check has
        // a non-empty value to compare.
        return TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag;
    }

    public void notifyWebJs(String method) {
        // A null or empty callback name means the page asked for no reply.
        if (TextUtils.isEmpty(method)) {
            return;
        }
        ConfirmMessage jsMessage = new ConfirmMessage();
        jsMessage.setCallback(method);
        // The message is serialised to JSON with Gson and passed as the argument of
        // webJSBridge.confirm in the page.
        webView.loadUrl("javascript: webJSBridge.confirm("
                +new Gson().toJson(jsMessage)+")");
    }

}
