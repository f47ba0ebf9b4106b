package com.dravator.xinhuasdk.widget.webview.jsbridge;

import com.dravator.xinhuasdk.widget.webview.entity.DialogInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ImagePickInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsActionInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;
import com.dravator.xinhuasdk.widget.webview.entity.ShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.VideoInfo;

import java.util.List;

/**
 * The page's calls as {@link JsBridge} hands them on, one method per action (the action's name
 * is in brackets). The web fragments handle the first group; the other calls are hooks a page
 * may make and a fragment may take up, so they do nothing unless overridden.
 */
public interface JsBridgeCallback {

    /** "playVideo" */
    void playVideo(VideoInfo videoInfo);

    /** "pauseVideo" */
    void pauseVideo();

    /** "stopVideo" */
    void stopVideo(String data);

    /** "getData" */
    void getData(String data);

    /** "login" */
    void login();

    /** "refreshComment" */
    void refreshComment();

    /** "pickImage" */
    void pickImage(ImagePickInfo imagePickInfo);

    /** "showDialog" */
    void showJsDialog(DialogInfo dialogInfo);

    /** "share" */
    void share(ShareInfo shareInfo);

    /** "previewImages": {"index": n, "images": [...]} */
    void previewImages(int index, List<JsonPicInfo> pictures);

    /** "jsAction" */
    void onJsAction(JsActionInfo info);

    /** "jsMessage" */
    default void onJsMessage(String data) {
    }

    /** "jsReady" */
    default void onJsReady() {
    }

    /** "jsInfo" */
    default void onJsInfo(String data) {
    }

    /** "imageUrls" */
    default void onImageUrls(String data) {
    }

    /** "jsData" */
    default void onJsData(String data) {
    }

    /** "shareBoard" */
    default void onShareBoardRequested() {
    }

    /** "pageInfo" */
    default void onPageInfo(String data) {
    }

    /** "videoInfo" */
    default void onVideoInfo(String data) {
    }

    /** "jsNotify" with data */
    default void onJsNotify(String data) {
    }

    /** "jsNotify" without data */
    default void onJsNotify() {
    }

    /** "webClose" */
    default void onWebClose() {
    }

    /** "jsInvoke" */
    default void onJsInvoke() {
    }

    /** "praise" */
    default void onPraise(String data) {
    }

    /** "commentRequest" */
    default void onCommentRequest(String data) {
    }

    /** "collect" */
    default void onCollect(String data) {
    }

    /** "userInfo" */
    default void onUserInfo(String data) {
    }

    /** "follow" */
    default void onFollow(String data) {
    }

    /** "action" */
    default void onAction(String data) {
    }

    /** "refreshPage" */
    default void onRefreshPage() {
    }

    /** "showToast" */
    default void onShowToast(String data) {
    }

    /** "openAudio" */
    default void onOpenAudio(String data) {
    }

    /** "copyText" */
    default void onCopyText(String data) {
    }

    /** "openNews" */
    default void onOpenNews(String data) {
    }

    /** "setTitle" */
    default void onSetTitle(String data) {
    }

    /** "openLive" */
    default void onOpenLive(String data) {
    }

    /** "openComment" */
    default void onOpenComment() {
    }

    /** "closePage" */
    default void onClosePage() {
    }

    /** "goBack" */
    default void onGoBack() {
    }

    /** "openUrl" */
    default void onOpenUrl(String data) {
    }
}
