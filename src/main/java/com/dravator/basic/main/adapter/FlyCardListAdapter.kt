/*
 * Binds news items into cards of two layouts: type 4 for video items and type 1 for everything
 * else. Article cards load a cover image. Video cards set up a SwitchVideo player tagged with
 * videoPlayerTag and the row position. Both kinds fill in a title and summary and, once laid out,
 * cap their line counts to fit the text container. A payload of 999 starts playback in a card that
 * is already bound. The fullscreen button passes the playing player and its URL to onFullScreen.
 * When playback completes or fails, the card leaves fullscreen and releases the audio players.
 */
package com.dravator.basic.main.adapter

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.core.widget.media.SwitchVideo
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.main.R
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import viewstyle.TextViewUtils
import player.AudioPlayerManager
import player.PlayerHelper
import le.ViewUtils

class FlyCardListAdapter(
    private val videoPlayerTag: String,
    private val onFullScreen: (SwitchVideo, String) -> Unit,
) :
    BaseMultiItemQuickAdapter<NewsItemBean, BaseViewHolderKt>(null) {

    /**
     * Registers one layout per view type; these numbers must match what getDefItemViewType
     * returns.
     */
    init {
        addItemType(1, R.layout.item_flycard_article)
        addItemType(4, R.layout.item_flycard_video)
    }

    /**
     * Picks the type from the item's isVideo flag, so a video item gets 4 and the
     * item_flycard_video layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        return if (getItem(position).isVideo) {
            4
        } else {
            1
        }
    }

    override fun convert(holder: BaseViewHolderKt, item: NewsItemBean) {
        // The type is recomputed from holder.itemPosition instead of being read from the holder.
        when (getDefItemViewType(holder.itemPosition)) {
            1 -> {
                // ImageLoader2.shouldLoadFromCacheOnly decides whether Glide may only serve this
                // cover from its cache.
                Glide.with(context).load(item.mCoverImg_s).apply(
                    RequestOptions().onlyRetrieveFromCache(
                        ImageLoader2.shouldLoadFromCacheOnly(
                            context
                        )
                    )
                )
                    .placeholder(R.drawable.vc_default_image_4_3)
                    .into(
                        holder.getView<ImageView>(
                            R.id.ivCover
                        )
                    )
            }
            4 -> {
                bindVideo(holder, item)
            }
        }


        val tvTitle = holder.getView<TextView>(R.id.tvTitle).apply {
            text = item.title
        }
        val tvDesc = holder.getView<TextView>(R.id.tvDesc).apply {
            text = item.summary
        }
        // The hint text and the up-slide guidance image exclude each other, so exactly one of them
        // is visible.
        if (TenantUtils.isUpSlideGuidanceEnabled()) {
            holder.getView<View>(R.id.tvTip).visibility = View.GONE
            holder.getView<View>(R.id.iv_up_slide_guidance).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.tvTip).visibility = View.VISIBLE
            holder.getView<View>(R.id.iv_up_slide_guidance).visibility = View.GONE
        }
        TenantUtils.isUpSlideGuidanceEnabled()
        val layout = holder.getView<LinearLayout>(R.id.ll_txt_container)
        // 按容器剩余高度限制标题和摘要的行数
        layout.post {
            val height =
                layout.height - DensityUtils2.dp2px(8F)
            tvTitle.post {
                // On API 28 and above, a line's height is the sum of the first-baseline-to-top and
                // last-baseline-to-bottom distances; older versions use lineHeight scaled by the
                // spacing multiplier plus the extra spacing.
                val lineHeight =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        tvTitle.firstBaselineToTopHeight + tvTitle.lastBaselineToBottomHeight
                    } else {
                        (tvTitle.lineHeight * tvTitle.lineSpacingMultiplier + tvTitle.lineSpacingExtra).toInt()
                    }
                // The divisor is at least 1 so a zero line height cannot divide by zero; for
                // example, 300px of space with 60px lines gives 5 lines.
                val maxLines = Math.floorDiv(height, lineHeight.coerceAtLeast(1))
                // Exactly one line switches to single-line mode; any other count clears it and
                // sets maxLines.
                if (maxLines == 1) {
                    TextViewUtils.setSingleLine(tvTitle, true)
                } else {
                    TextViewUtils.setSingleLine(tvTitle, false)
                    tvTitle.maxLines = maxLines
                }
                // Posted again so the title's height reflects its new line limit before the
                // summary takes the rest of the space.
                tvTitle.post {
                    val lineHeight2 =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            tvDesc.firstBaselineToTopHeight + tvDesc.lastBaselineToBottomHeight
                        } else {
                            (tvDesc.lineHeight * tvDesc.lineSpacingMultiplier + tvDesc.lineSpacingExtra).toInt()
                        }
                    // The summary gets whatever height the title leaves; for example, 300px minus
                    // a 120px title with 40px lines gives 4 lines.
                    val maxLines2 =
                        Math.floorDiv(height - tvTitle.height, lineHeight2.coerceAtLeast(1))
                    // The summary is hidden when not even one line fits.
                    if (maxLines2 > 0) {
                        if (maxLines2 == 1) {
                            TextViewUtils.setSingleLine(tvDesc, true)
                        } else {
                            TextViewUtils.setSingleLine(tvDesc, false)
                            tvDesc.maxLines = maxLines2
                        }
                        tvDesc.visibility = View.VISIBLE
                    } else {
                        tvDesc.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Runs the base partial bind and then treats each payload as an Int code; 999 starts the video
     * in this card without a full rebind.
     */
    override fun convert(holder: BaseViewHolderKt, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            when (it as Int) {
                999 -> {
                    val switchVideo = holder.getView<SwitchVideo>(R.id.videoPlayer)
                    switchVideo.startPlayLogic()
                }
            }
        }
    }

    /**
     * Binds the card's player, but returns early while it is already playing so that a rebind does
     * not reset playback.
     */
    fun bindVideo(holder: BaseViewHolderKt, item: NewsItemBean) {
        val position = holder.layoutPosition
        val player = holder.getView<SwitchVideo>(R.id.videoPlayer)
        if (player.currentPlayer.isInPlayingState) return
        player.apply {
            ivPlayThumb.setImageResource(R.drawable.ic_video_play_red)
            loadCoverImage(item.mCoverImg_s, R.drawable.vc_default_image_16_9)

            val url = item.playUrl
            // A null or empty URL becomes an empty string; the tag and row position identify this
            // player within the list.
            GSYVideoOptionBuilder()
                .setUrl(if (TextUtils.isEmpty(url)) "" else url)
                .setVideoTitle(null)
                .setPlayTag(videoPlayerTag)
                .setPlayPosition(position)
                .setCacheWithPlay(true)
                .setThumbPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // On completion, playback leaves fullscreen and releases the audio players.
                    override fun onAutoComplete(url: String, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        exitFullscreen(player)
                    }

                    // A playback error is handled the same way as completion.
                    override fun onPlayError(url: String, vararg objects: Any?) {
                        super.onPlayError(url, *objects)
                        exitFullscreen(player)
                    }
                })
                .build(player)

            PlayerHelper.initPlayer(
                player, url, true, null
            )

            ViewUtils.show(backButton)
            // 增加全屏
            fullscreenButton.setOnClickListener {
                if (isInPlayingState) {
                    PlayerHelper.prepareFullscreen(player)
                    gsyVideoManager.setLastListener(player)
                    onFullScreen(player, url!!)
                }
            }
        }
    }

    /**
     * Leaves fullscreen only if the player is currently fullscreen, then releases every player
     * held by AudioPlayerManager.
     */
    private fun exitFullscreen(videoPlayer: GSYBaseVideoPlayer) {
        if (videoPlayer.isIfCurrentIsFullscreen) {
            videoPlayer.onBackFullscreen()
        }
        AudioPlayerManager.releaseAll()
    }

    companion object
}
