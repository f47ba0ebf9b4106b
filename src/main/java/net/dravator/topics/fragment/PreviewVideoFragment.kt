/*
 * Shows one video in a GSY-based player, with a cover image in front of it, using the URL that
 * newInstance puts in the arguments. initWidget builds the cover and player options and tags
 * playback with playTag7. GSYVideoManager is one shared manager for all players, so onPause and
 * onDestroy act only when the manager's current tag matches this instance's tag. PlaybackCallback
 * leaves fullscreen and then releases all videos once playback completes or fails.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dravator.basic.common.utils.ImageUtils
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.gsyplayer.LiveGSYVideoPlayer
import com.dravator.basic.common.utils.ImageLoader2
import net.dravator.topics.R
import net.dravator.topics.databinding.ScFragmentPreviewVideoBinding
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class PreviewVideoFragment : BaseTitleFragment<ScFragmentPreviewVideoBinding>() {
    /**
     * Read lazily from the arguments on first access, so it is null if the fragment was created
     * without newInstance.
     */
    private val urlLazy = lazy { arguments?.getString("KEY_VIDEO_URL") }
    private val url by urlLazy

    /**
     * Built from the class name and this instance's identity hash, so each instance has its own tag.
     */
    private val playTag7: String
        get() = PreviewVideoFragment::class.java.simpleName + System.identityHashCode(this)

    companion object {

        // The one string is used as both the video source and the cover image source.
        fun newInstance(photoUrl: String): PreviewVideoFragment {
            val fragment = PreviewVideoFragment()

            val bundle = Bundle()
            bundle.putString("KEY_VIDEO_URL", photoUrl)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.GONE
        with(viewBinding.videoPlayer) {
            // Inflated with a null parent because the player attaches it itself as its thumb view.
            val videoCover =
                LayoutInflater.from(context).inflate(R.layout.sc_video_player_cover_layout, null)

            val coverImageView =
                videoCover.findViewById<ImageView>(R.id.video_player_cover_image)
            val playButton = videoCover.findViewById<ImageView>(R.id.video_player_cover_start)
            // Tapping the cover's play button starts playback through the player's own start
            // logic.
            playButton.setOnClickListener {
                startPlayLogic()
            }
            // Network URLs (http or https) go through ImageLoader2, and anything else is given to
            // ImageUtils.loadBitmap.
            if (URLUtil.isNetworkUrl(url)) {
                ImageLoader2.with(context).load(url)
                    .into(coverImageView)
            } else {
                coverImageView.setImageBitmap(
                    ImageUtils.loadBitmap(context, url)
                )
            }
            // Applies the options to this player: the cover as thumb, fullscreen lock, no caching
            // while playing, and a callback that holds a reference to this player.
            GSYVideoOptionBuilder()
                .setThumbImageView(videoCover)
                .setUrl(url)
                .setPlayTag(playTag7)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(PlaybackCallback(this))
                .build(this)
            backButton.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        val currentPlayer = GSYVideoManager.instance()
        // Releasing only on a tag match keeps one instance's destroy from stopping playback that
        // another player started.
        if (currentPlayer.playTag == playTag7) {
            currentPlayer.releaseMediaPlayer()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Pauses only when something is playing and that playback carries this instance's tag.
        if (GSYVideoManager.instance().isPlaying && GSYVideoManager.instance().playTag == playTag7) {
            GSYVideoManager.onPause()
        }
    }

    class PlaybackCallback(private val player: LiveGSYVideoPlayer) : GSYSampleCallBack() {

        override fun onAutoComplete(url: String, vararg objects: Any?) {
            super.onAutoComplete(url, *objects)
            // Fullscreen is left before GSYVideoManager.releaseAllVideos() runs, on both completion and error.
            if (player.isIfCurrentIsFullscreen) {
                player.onBackFullscreen()
            }
            GSYVideoManager.releaseAllVideos()
        }

        override fun onPlayError(url: String, vararg objects: Any?) {
            super.onPlayError(url, *objects)
            if (player.isIfCurrentIsFullscreen) {
                player.onBackFullscreen()
            }
            GSYVideoManager.releaseAllVideos()
        }
    }
}
