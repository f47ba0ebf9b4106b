/*
 * Renders a list of PostData posts as feed rows, picking one of four layouts by itemType: every
 * row gets the shared header, text, topics and counters from bindCommonInfo, and types 1 to 3 then
 * add one image, an image grid or a video. A full bind goes through convert(holder, item). A
 * partial refresh goes through the payload overload, where each string constant from the companion
 * object re-sets only the share count, the praise icon, the content text or the follow button.
 * Follow and praise state are looked up in the local AppDataBase on every bind. Video rows
 * register with the GSY player under videoPlayerTag and their row position, and call
 * releaseVideoPlayer when playback completes or fails.
 */
package net.dravator.topics.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.ExpandableTextView
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.utils.DateUtils2
import app.user.UserManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import le.ViewUtils
import net.dravator.topics.R
import net.dravator.topics.widget.topic.ScTopicListView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import player.AudioPlayerManager

/**
 * videoPlayerTag is handed to every video row as its play tag, so the GSY player can tell this
 * list's players apart; isShowSubscribe set to false hides the follow button on every row.
 */
class ScPostListAdapter(
        val videoPlayerTag: String,
        val isShowSubscribe: Boolean = true
) : BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt>() {
    /**
     * Holds the width given to the image grid when a post has exactly 2 or 4 files; it is set once
     * in init from the app screen width.
     */
    var imageWidth = 0

    /**
     * Item types must be registered before the first bind so the base adapter can inflate the
     * matching layout. The listed ids are routed to the adapter's child click listener.
     */
    init {
        addItemType(0, R.layout.sc_item_post_list_text)
        addItemType(1, R.layout.sc_item_post_list_image_one)
        addItemType(2, R.layout.sc_item_post_list_image_multi)
        addItemType(3, R.layout.sc_item_post_list_video)
        addChildClickViewIds(
                R.id.group_sc_iv_avatar,
                R.id.sc_follow,
                R.id.sc_image,
                R.id.sc_share,
                R.id.sc_praise,
                R.id.sc_comment
        )
        // Integer division happens before the doubling. For example, if ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(28f) is
        // 1052, then 1052 / 3 = 350 and 350 * 2 = 700.
        imageWidth = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(28f)) / 3 * 2
    }

    /**
     * Type 0 and any unregistered type get only the common info, and no media is bound.
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        bindCommonInfo(holder, item)
        when (item.itemType) {
            1 -> bindSingleImage(holder, item)
            2 -> bindMultiImages(holder, item)
            3 -> bindVideo(holder, item)
        }
    }

    /**
     * Runs when a row is notified with a payload; only String payloads equal to one of the
     * companion constants have an effect, and each one refreshes its own view in place instead of
     * rebinding the whole row.
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            if (payload is String) {
                when (payload) {
                    PAYLOAD_SHARE -> {
                        holder.getView<TextView>(R.id.sc_share).text =
                                item.shareCount.toString()
                    }
                    PAYLOAD_PRAISE -> {
                        holder.getView<TextView>(R.id.sc_praise).apply {
                            text = item.praiseCount.toString()
                            // A null result from praiseDao for this post id selects the outline
                            // icon; any stored record selects the praised icon.
                            var drawable = ContextCompat.getDrawable(
                                    context,
                                    if (AppDataBase.getInstance(context).praiseDao()
                                                    .find(3, item.id) == null
                                    )
                                        R.drawable.sc_ic_praise_list
                                    else R.drawable.sc_ic_praised_list
                            )
                            // setCompoundDrawables draws the drawable at its current bounds, so
                            // they are set to the intrinsic minimum size first; without this the
                            // icon would not show.
                            drawable?.setBounds(
                                    0,
                                    0,
                                    drawable.minimumWidth,
                                    drawable.minimumHeight
                            )
                            setCompoundDrawables(
                                    drawable,
                                    null,
                                    null,
                                    null
                            )
                        }
                    }
                    PAYLOAD_CONTENT -> {
                        holder.getView<ExpandableTextView>(R.id.sc_content).apply {
                            text = item.content
                            refresh()
                            // The listener is attached again so that the click forwards through
                            // this holder's current position.
                            setViewClickListener { onContentClick(this, holder, it) }
                        }
                    }
                    PAYLOAD_ATTENTION -> {
                        holder.getView<TextView>(R.id.sc_follow).apply {
                            // The follow button is hidden on the signed-in user's own posts and on
                            // every row when isShowSubscribe is false.
                            if (TextUtils.equals(
                                            UserManager.getInstance().userId,
                                            item.userId
                                    )
                                    || !isShowSubscribe
                            ) {
                                ViewUtils.hide(this)
                            } else {
                                ViewUtils.show(this)
                                // No followDao record for the poster's userId means the user is
                                // not followed yet: the button gets the follow text, shape and
                                // black text. Otherwise it gets the followed text, shape and
                                // dimmed colour.
                                if (AppDataBase.getInstance(context).followDao()
                                                .find(1, item.userId) == null
                                ) {
                                    setText(R.string.follow)
                                    setBackgroundResource(R.drawable.sc_shape_follow)
                                    setTextColor(
                                            ContextCompat.getColor(
                                                    context,
                                                    R.color.black
                                            )
                                    )
                                } else {
                                    setText(R.string.followed)
                                    setBackgroundResource(R.drawable.sc_shape_followed)
                                    setTextColor(
                                            ContextCompat.getColor(
                                                    context,
                                                    R.color.black_p40
                                            )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds everything the four layouts share: avatar, name, time, follow button, expandable
     * content, topic chips and the share, comment and praise counters. The follow and praise logic
     * matches the matching payload branches, so a partial refresh and a full bind leave the same
     * state.
     */
    fun bindCommonInfo(holder: BaseViewHolderKt, item: PostData) {
        Glide.with(context).load(item.userImg).placeholder(R.drawable.ic_user_default)
                .into(holder.getView<ImageView>(R.id.group_sc_iv_avatar))
        holder.getView<TextView>(R.id.group_sc_tv_name).text = item.userName
        holder.getView<TextView>(R.id.group_sc_tv_time).text = DateUtils2.formatTime(item.createtime)
        holder.getView<TextView>(R.id.sc_follow).apply {
            if (TextUtils.equals(UserManager.getInstance().userId, item.userId) || !isShowSubscribe) {
                ViewUtils.hide(this)
            } else {
                ViewUtils.show(this)
                if (AppDataBase.getInstance(context).followDao().find(1, item.userId) == null) {
                    setText(R.string.follow)
                    setBackgroundResource(R.drawable.sc_shape_follow)
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    setText(R.string.followed)
                    setBackgroundResource(R.drawable.sc_shape_followed)
                    setTextColor(ContextCompat.getColor(context, R.color.black_p40))
                }
            }
        }
        // refresh() follows the text update so the expandable view measures the new content again;
        // a tap on the text is reported as an item click.
        holder.getView<ExpandableTextView>(R.id.sc_content).apply {
            text = item.content
            refresh()
            setViewClickListener { onTextClick(this, holder, it) }
        }
        holder.getView<ScTopicListView>(R.id.sc_view_topic_list)
                .setTopicList(item.topicIdAndName)
        holder.getView<TextView>(R.id.sc_share).text = item.shareCount.toString()
        holder.getView<TextView>(R.id.sc_comment).text = item.commentCount.toString()
        holder.getView<TextView>(R.id.sc_praise).apply {
            text = item.praiseCount.toString()
            var drawable = ContextCompat.getDrawable(
                    context,
                    if (AppDataBase.getInstance(context).praiseDao().find(3, item.id) == null)
                        R.drawable.sc_ic_praise_list
                    else R.drawable.sc_ic_praised_list
            )
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Passes the content tap to the item click listener, with the text view as the clicked view
     * and the holder's current item position.
     */
    private fun onTextClick(
            textView: ExpandableTextView,
            holder: BaseViewHolderKt,
            view: View
    ) {
        getOnItemClickListener()?.onItemClick(this, textView, holder.itemPosition)
    }

    /**
     * Used by the PAYLOAD_CONTENT refresh; it forwards the tap the same way onTextClick does.
     */
    private fun onContentClick(
            textView: ExpandableTextView,
            holder: BaseViewHolderKt,
            view: View
    ) {
        getOnItemClickListener()?.onItemClick(this, textView, holder.itemPosition)
    }

    /**
     * Loads only the first file's path into the image; a null or empty file list starts no load.
     */
    fun bindSingleImage(holder: BaseViewHolderKt, item: PostData) {
        item.files?.let {
            if (it.isNotEmpty()) {
                val fileData = it[0]
                Glide.with(context).load(fileData.path).placeholder(R.drawable.vc_default_image_4_3)
                        .into(holder.getView<ImageView>(R.id.sc_image))
            }
        }
    }

    /**
     * Reuses one nested grid per recycled row. For example, 4 files give a 2-column grid
     * imageWidth wide, while 5 files give 3 columns at full width. The layout manager, spacing and
     * adapter are created on the first bind and updated afterwards.
     */
    private fun bindMultiImages(holder: BaseViewHolderKt, item: PostData) {
        holder.getView<RecyclerView>(R.id.sc_images).apply {
            val files = item.files!!
            layoutParams.width = if (files.size == 2 || files.size == 4) {
                imageWidth
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Setting the layout params again makes the view request a layout with the changed
            // width.
            layoutParams = layoutParams
            val spanCount = if (files.size == 2 || files.size == 4) 2 else 3
            if (layoutManager == null) {
                layoutManager = GridLayoutManager(context, spanCount)
            } else {
                (layoutManager as GridLayoutManager).spanCount = spanCount
            }
            // The spacing decoration is added only while none exists, so rebinding does not stack
            // extra spacing.
            if (itemDecorationCount == 0) addItemDecoration(
                    GridItemDecoration(
                            SizeUtils.dp2px(
                                    4f
                            )
                    )
            )
            // An existing PostImageListAdapter gets the new file list through setList instead of
            // being replaced.
            if (adapter == null) {
                adapter = PostImageListAdapter(files)
            } else {
                (adapter as PostImageListAdapter).setList(files)
            }
            (adapter as PostImageListAdapter).setOnItemClickListener { _, _, position ->
                // Collect the non-null media paths and open the preview at the clicked index
                val pathList = ArrayList<String>()
                // Only non-null paths are passed on; the clicked grid position is sent as
                // SELECT_INDEX.
                for (fileData in files) {
                    val path = fileData.path
                    if (path != null) {
                        pathList.add(path)
                    }
                }
                ARouter.getInstance().build("/topics/MediaPreviewActivity")
                        .withStringArrayList("MEDIA_LIST", pathList)
                        .withInt("SELECT_INDEX", position)
                        .navigation()
            }
        }
    }

    /**
     * Sets up the player only for the first file. A player that is already playing keeps its
     * current source, so scrolling does not restart it.
     */
    private fun bindVideo(holder: BaseViewHolderKt, item: PostData) {
        item.files?.let {
            if (it.isNotEmpty()) {
                val fileData = it[0]
                holder.getView<XYVideoPlayer>(R.id.sc_video).apply {
                    //不是播放中（初始状态）才加载链接
                    if (!currentPlayer.isInPlayingState) {
                        val path = fileData.path
                        // When coverImg is empty, the video path itself is used as the cover
                        // source, with a 16:9 placeholder.
                        setCoverImage(
                                if (TextUtils.isEmpty(fileData.coverImg)) path else
                                    fileData.coverImg,
                                R.drawable.vc_default_image_16_9
                        )
                        // The play tag together with layoutPosition identifies this row to the GSY
                        // player. Cache-with-play is on, and both completion and error lead to
                        // releaseVideoPlayer.
                        GSYVideoOptionBuilder().setUrl(
                                if (TextUtils.isEmpty(path)) "" else
                                    path
                        )
                                .setVideoTitle("")
                                .setPlayTag(videoPlayerTag)
                                .setPlayPosition(holder.layoutPosition)
                                .setCacheWithPlay(true)
                                .setVideoAllCallBack(
                                        object : GSYSampleCallBack() {
                                            override fun onAutoComplete(
                                                    url: String,
                                                    vararg objects: Any?
                                            ) {
                                                super.onAutoComplete(url, *objects)
                                                this@ScPostListAdapter.releaseVideoPlayer(
                                                        this@apply
                                                )
                                            }

                                            override fun onPlayError(
                                                    url: String,
                                                    vararg objects: Any?
                                            ) {
                                                super.onPlayError(url, *objects)
                                                this@ScPostListAdapter.releaseVideoPlayer(
                                                        this@apply
                                                )
                                            }
                                        }
                                )
                                .build(this)
                        // The back button is hidden in the list row, and the fullscreen button
                        // opens fullscreen using the adapter's context.
                        ViewUtils.hide(backButton)
                        fullscreenButton.setOnClickListener {
                            startWindowFullscreen(this@ScPostListAdapter.context, false, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * If the player is in fullscreen it returns to the list first, and then AudioPlayerManager is
     * released.
     */
    private fun releaseVideoPlayer(videoPlayer: GSYBaseVideoPlayer) {
        //释放全屏组件
        if (videoPlayer.isIfCurrentIsFullscreen()) {
            videoPlayer.onBackFullscreen()
        }
        AudioPlayerManager.release()
    }

    /**
     * These are the payload values to pass with notifyItemChanged(position, payload) for a partial
     * refresh of a row.
     */
    companion object {
        const val PAYLOAD_SHARE = "PAYLOAD_SHARE"
        const val PAYLOAD_PRAISE = "PAYLOAD_PRAISE"
        const val PAYLOAD_CONTENT = "PAYLOAD_CONTENT"
        const val PAYLOAD_ATTENTION = "PAYLOAD_ATTENTION"
    }
}
