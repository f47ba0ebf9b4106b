/*
 * Prepares an XYVideoPlayer either for a channel's live stream or for replay of one programme. It
 * chooses the URL, cover image and UI mode from the channel and programme beans. applyLive takes
 * the live or the replay path. Afterwards it either releases the player when no URL results, or
 * enables thumbnail play and optionally starts playback. buildRecordUrl fills a format string
 * resource, chosen by the object-storage setting, with the channel URL and the programme's start
 * and end times.
 */
package app.live

import android.content.Context
import android.text.TextUtils
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.rtf.EPGBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.utils.DateUtils2
import com.dravator.basic.rft.R

object LivePlayHelper {

    /**
     * Uses '&' when the channel URL already contains '?', and '?' when it has none or is empty.
     * Both times are formatted as yyyyMMddHHmmss, so a start at 08:30:00 on day 5 of month 3 of
     * year 2020 becomes 20200305083000.
     */
    fun buildRecordUrl(context: Context, startTime: Long, endTime: Long, rtfLiveBean: RTFLiveBean): String {
        val url: String = rtfLiveBean.url
        val split = if (TextUtils.isEmpty(url) || !url.contains("?")) {
            "?"
        } else {
            "&"
        }
        return if (AppThemeInstance.getInstance().isObjectStorageDefault) {
            context.getString(R.string.record_url_format_tx, url, split, DateUtils2.formatDate(startTime, "yyyyMMddHHmmss"), DateUtils2.formatDate(endTime, "yyyyMMddHHmmss"))
        } else {
            context.getString(R.string.record_url_format_ali, url, split, DateUtils2.formatDate(startTime, "yyyyMMddHHmmss"), DateUtils2.formatDate(endTime, "yyyyMMddHHmmss"))
        }
    }

    /**
     * Delegates with isPlay left at true, so playback starts whenever a URL results.
     */
    fun applyLiveNoPlay(
        type: Int,
        live: Boolean,
        videoPlayer: XYVideoPlayer,
        rtfLiveBean: RTFLiveBean,
        epgBean: EPGBean,
        isShowTitle: Boolean
    ) {
        applyLive(type, live, videoPlayer, rtfLiveBean, epgBean, isShowTitle)
    }

    fun applyLive(
        type: Int,
        live: Boolean,
        videoPlayer: XYVideoPlayer,
        rtfLiveBean: RTFLiveBean,
        epgBean: EPGBean,
        isShowTitle: Boolean = false,
        isPlay: Boolean = true
    ) {
        videoPlayer.setLive(live)
        videoPlayer.setLiveBean(rtfLiveBean)
        // A shielded programme plays its own playUrl instead of the channel stream. On the replay
        // path this may be replaced by a record URL.
        var url = if (epgBean.isShield) epgBean.playUrl else rtfLiveBean.url
        // For type 2, audio mode is on unless isBroadcastImg equals 1. For other types it is on
        // only for a shielded programme with a cover image. The empty-URL branch below forces it
        // on anyway.
        videoPlayer.setAudio(if (type == 2) epgBean.isBroadcastImg != 1 else epgBean.isShield && !TextUtils.isEmpty(epgBean.coverImg))
        var imgUrl: String
        if (live) {
            // Uses a shielded programme's own cover when that cover is non-empty, otherwise the
            // channel cover, and turns null into an empty string.
            imgUrl = (if (epgBean.isShield) {
                if (TextUtils.isEmpty(epgBean.coverImg)) rtfLiveBean.coverImg else epgBean.coverImg
            } else rtfLiveBean.coverImg) ?: ""
            videoPlayer.setUpLazy(url, false, null, null, if (isShowTitle) epgBean.title else null)
            videoPlayer.initLiveUi()
            // Type 2 gets the audio UI with a full cover image; other types get only a thumbnail.
            if (type == 2) {
                videoPlayer.initAudioUi()
                videoPlayer.loadCoverImage(imgUrl, R.drawable.vc_default_image_16_9)
            } else {
                videoPlayer.loadThumbImage(imgUrl, R.drawable.vc_default_image_16_9)
            }
        } else {
            //回放
            if (rtfLiveBean.isOpenRecord && !epgBean.isShield) {
                url = buildRecordUrl(videoPlayer.context, epgBean.startTime, epgBean.endTime, rtfLiveBean)
                if (AppThemeInstance.getInstance().isObjectStorageDefault) {
                    videoPlayer.setLive(true)
                } else {
                    videoPlayer.initPlaybackUi()
                }
                videoPlayer.setLiveBean(rtfLiveBean)
            } else {
                videoPlayer.initPlaybackUi()
            }
            videoPlayer.setUpLazy(url, false, null, null, epgBean.title)
            // Replay always loads a full cover, preferring the programme's own when it is
            // non-empty.
            imgUrl = if (TextUtils.isEmpty(epgBean.coverImg)) rtfLiveBean.coverImg else epgBean.coverImg
            videoPlayer.loadCoverImage(imgUrl, R.drawable.vc_default_image_16_9)
        }
        // If neither path produced a URL, thumbnail play is turned off, audio mode is forced on
        // and the player is released instead of started.
        if (TextUtils.isEmpty(url)) {
            videoPlayer.setThumbPlay(false)
            videoPlayer.setAudio(true)
            videoPlayer.release()
        } else {
            videoPlayer.setThumbPlay(true)
            if (isPlay) {
                videoPlayer.startPlayLogic()
            }
        }
        videoPlayer.setPlayButtonPosition(1)
    }
}
