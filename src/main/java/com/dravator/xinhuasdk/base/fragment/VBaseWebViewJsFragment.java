/*
 * Adds a JavaScript bridge to the web fragment: initWidget registers a JsBridge object under
 * JsBridge.INTERFACE_NAME and this class receives its JsBridgeCallback calls. Page requests become
 * native actions: an inline video player placed over the page, a gallery picker, native dialogs
 * whose buttons call back into the page, a share board, and pausing video. The video player is
 * shared through GSYVideoManager, so release and pause act only when the manager's current play
 * tag equals this fragment's tag. Most other callbacks are empty hooks for subclasses.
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

import com.dravator.xinhuasdk.widget.webview.jsbridge.JsBridgeCallback;
import com.dravator.xinhuasdk.widget.webview.jsbridge.JsBridge;

import java.util.List;

import com.dravator.xinhuasdk.widget.webview.entity.DialogInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ImagePickInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsActionInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ConfirmMessage;
import com.dravator.xinhuasdk.widget.webview.entity.ShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.VideoInfo;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.dravator.basic.common.utils.ImageLoader2;

import dialog.CommonDialog;

public abstract class VBaseWebViewJsFragment extends VBaseWebViewFragment implements JsBridgeCallback {

    public String getPlayTag() {
        // A subclass that sets playTag to null or empty still gets a non-empty tag to match
        // against GSYVideoManager.
        return TextUtils.isEmpty(playTag) ? "defultWapPlayTag" : playTag;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Must follow super.initWidget, which is where webView is created and configured.
        webView.addJavascriptInterface(new JsBridge(this, context, webView), JsBridge.INTERFACE_NAME);
    }

    @Override
    public void onJsAction(JsActionInfo info) {
    }

    @Override
    public void onJsReady() {

    }

    @Override
    public void playVideo(VideoInfo info) {
        // An existing player is released, then the same instance is reused for the new video.
        if (videoPlayer != null) {
            videoPlayer.release();
        }

        if (videoPlayer == null) {
            videoPlayer = new LiveGSYVideoPlayer(context);
        }

        AbsoluteLayout.LayoutParams adb = new AbsoluteLayout.LayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Page coordinates and size are cast to int, so fractions are dropped, e.g. a y of 120.7
        // places the player at 120.
        adb.y = (int) info.getY();
        adb.x = (int) info.getX();
        adb.height = (int) info.getHeight();
        adb.width = (int) info.getWidth();
        videoPlayer.setLayoutParams(adb);
        // The player is added to webView only when it has no parent, so a repeated call just moves
        // and resizes it.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(videoPlayer);
        }

        // The first argument is loaded as the cover image and the second is the stream to play.
        setUpVideoPlayer(info.getCoverUrl(), info.getVideoUrl());
    }

    public void setUpVideoPlayer(String fullUrl, String videoUrl) {
        videoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.video_player_cover_default_view, null);
        ImageView coverView = view.findViewById(R.id.iv_player_cover);
        ImageView startView = view.findViewById(R.id.iv_big_start);
        startView.setVisibility(View.VISIBLE);
        // Tapping the big start icon in the cover starts playback; lazy setup defers loading the
        // video until playback begins.
        startView.setOnClickListener(v -> videoPlayer.startPlay());

        ImageLoader2.with(context)
                .setCrossFade(false)
                .setScaleType(1)
                .load(fullUrl)
                .into(coverView);
        gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(view)
                .setUrl(videoUrl)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(getPlayTag())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On completion the player leaves fullscreen, releases all videos only if
                        // the global tag is still this fragment's, and is removed from the page.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
                            GSYVideoManager.releaseAllVideos();
                        }
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // On a play error the player is removed from the page so it no longer
                        // covers it.
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }
                }).build(videoPlayer);
        videoPlayer.startPlay();
    }

    @Override
    public void onJsInfo(String info) {

    }

    @Override
    public void onImageUrls(String urls) {

    }

    @Override
    public void getData(String info) {

    }

    @Override
    public void login() {

    }

    @Override
    public void pickImage(ImagePickInfo imageInfo) {
        //选择图片
        PictureSelector.create(VBaseWebViewJsFragment.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(2)// 单选或多选
                .previewImage(true)// 是否可预览图片
                .maxSelectNum(imageInfo.getMaxCount())// 最大可选图片数量
                .isCamera(imageInfo.getSource().contains("camera"))// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(2)// 系统自带 or 鲁班压缩
                .withAspectRatio(1.0F, 1.0F)// 裁剪比例
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .scaleEnabled(true)// 裁剪是否可以缩放
                .forResult(188);//结果回调onActivityResult
    }

    @Override
    public void refreshComment() {

    }

    @Override
    public void showJsDialog(DialogInfo alertInfo) {
        CommonDialog dialog = new CommonDialog.CommonDialogBuilder(getActivity())
                .setTitle(alertInfo.getTitle())
                .setContent(alertInfo.getContent())
                .setButtonText(alertInfo.getButtonText())
                .setClickListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Each button replies to the page with its own callback name; an empty
                        // name sends nothing.
                        callJsConfirm(alertInfo.getConfirmCallback());
                    }

                    @Override
                    public void onCancel() {
                        callJsConfirm(alertInfo.getCancelCallback());
                    }

                    @Override
                    public void onInput(String selectText) {

                    }
                }).build();
        // The dialog is built in any case but shown only while the activity is not finishing.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onJsData(String data) {

    }

    @Override
    public void onShareBoardRequested() {

    }

    @Override
    public void share(ShareInfo shareInfo) {
        ShareManager.Builder builder = new ShareManager.Builder(getActivity())
                //分享基础数据
                .shareData(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getImageUrl(), shareInfo.getUrl())
                .withShareBoard(true)  //是否显示友盟9宫格分享面板
                .withInstallCheck(false)  //是否对支持分享渠道进行安装监测
                .supportH5Action(false)  //是否支持H5调起友盟分享
                .shareBoardMode(1) //设置分享面板布局模式
                .rowCount(4)   //每行item个数
                .maxColumn(2)  //最大高度限制
                .shareListener(new IShareListener() {});
        // The share board uses the page's title, text, image and link; the listener is empty, so
        // no result is reported back to the page.
        builder.build().performShare();
    }

    @Override
    public void pauseVideo() {
        // Only this fragment's playback is paused; a player with another tag is left running.
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void stopVideo(String info) {
        // Stopping only pauses this fragment's video; the info argument is not used.
        if (videoPlayer != null && GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onPageInfo(String info) {

    }

    @Override
    public void onVideoInfo(String videoInfo) {

    }

    @Override
    public void onJsMessage(String value) {

    }

    @Override
    public void onJsNotify(String value) {

    }

    @Override
    public void onWebClose() {

    }

    @Override
    public void previewImages(int type, List<JsonPicInfo> jsonPicInfos) {
    }

    public void callJsConfirm(String jsCallBackShowAlert) {
        // Without a callback name the page asked for no reply, so nothing is sent.
        if (TextUtils.isEmpty(jsCallBackShowAlert)) {
            return;
        }
        ConfirmMessage payInfo = new ConfirmMessage();
        payInfo.setCallback(jsCallBackShowAlert);
        // The callback name is wrapped in a ConfirmMessage and serialized with Gson, and that JSON
        // object is passed as the argument to webJSBridge.confirm on the page.
        String payData = new Gson().toJson(payInfo);
        webView.loadUrl("javascript: webJSBridge.confirm(" + payData + ")");
    }

}
