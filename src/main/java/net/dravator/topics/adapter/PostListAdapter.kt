/*
 * Binds a feed of posts into a multi-type list where each PostData picks one of four layouts by
 * itemType: 0 text only, 1 one image, 2 image grid, 3 video. Every row first gets the shared
 * title, avatar, content, topics, address, comment count and praise state from bindTextInfo, then
 * the per-type binder fills the media part. Grid image taps go through openMediaPreview to a
 * routed preview screen, and video rows are configured on a GSY player tagged with videoPlayerTag
 * and the row's position. The praise icon is chosen from a local database lookup on every bind,
 * and a "PAYLOAD_PRAISE" partial update refreshes only the praise count and icon.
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
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.widget.ExpandableTextView
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostFileData

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import net.dravator.topics.R
import net.dravator.topics.widget.topic.PostTopicListView

import player.AudioPlayerManager

import le.ViewUtils

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * videoPlayerTag is handed to every video row's option builder as its play tag.
 */
class PostListAdapter(private val videoPlayerTag: String) :
    BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt>() {

    companion object {}

    /**
     * The numbers registered here are the same ones convert dispatches on, so a new post type
     * needs both a layout here and a branch there. Clicks on praise, comment and the single image
     * are routed to the adapter's child-click listener rather than handled in this class.
     */
    init {
        addItemType(0, R.layout.topic_item_post_list_text)
        addItemType(1, R.layout.topic_item_post_list_image_one)
        addItemType(2, R.layout.topic_item_post_list_image_multi)
        addItemType(3, R.layout.topic_item_post_list_video)
        addChildClickViewIds(R.id.lj_praise, R.id.lj_comment, R.id.lj_image)
    }

    // Width of the grid when it shows 2 columns (2 or 4 images)
    private var itemWidth: Int = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f)) / 3 * 2

    /**
     * Shared by the completion and error callbacks of each video row: it first leaves fullscreen
     * if the player is in it, then releases the AudioPlayerManager.
     */
    private fun releaseVideoPlayer(videoPlayer: GSYBaseVideoPlayer) {
        if (videoPlayer.isIfCurrentIsFullscreen) {
            videoPlayer.onBackFullscreen()
        }
        AudioPlayerManager.release()
    }

    /**
     * bindTextInfo runs for every type, so type 0 needs no branch; any itemType outside 1 to 3
     * gets only the text part.
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        bindTextInfo(holder, item)
        when (item.itemType) {
            1 -> bindSingleImage(holder, item)
            2 -> bindMultiImages(holder, item)
            3 -> bindVideo(holder, item)
        }
    }

    /**
     * Runs on partial updates: super.convert is called first, then each payload equal to
     * "PAYLOAD_PRAISE" re-applies only the praise count and icon, leaving the rest of the row
     * untouched.
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (entry in payloads) {
            if (entry is String && entry == "PAYLOAD_PRAISE") {
                val textView = holder.getView<TextView>(R.id.lj_praise)
                textView.text = item.praiseCount.toString()
                // A praise record found for this post id selects the filled praise icon, and no
                // record selects the empty one, using the same lookup that bindTextInfo does.
                val drawable =
                    ContextCompat.getDrawable(
                        textView.context,
                        if (AppDataBase.getInstance(textView.context).praiseDao()
                                .find(3, item.id) == null
                        ) {
                            R.drawable.topic_ic_topic_no_praise
                        } else {
                            R.drawable.topic__ic_praise
                        }
                    )
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // to its intrinsic minimum size first or the icon has no area to draw in.
                drawable?.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                textView.setCompoundDrawables(
                    drawable,
                    null,
                    null,
                    null
                )
            }
        }
    }

    fun bindTextInfo(holder: BaseViewHolderKt, item: PostData) {
        holder.getView<TextView>(R.id.group_lj_tv_title).text = item.title
        Glide.with(context).load(item.userImg)
            .apply(
                RequestOptions()
                    .onlyRetrieveFromCache(ImageLoader2.isLoadOnlyFromCache(context))
            )
            .placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.group_lj_iv_avatar))
        holder.getView<TextView>(R.id.group_lj_tv_name).text = item.userName
        val expandableTextView = holder.getView<ExpandableTextView>(R.id.lj_content)
        expandableTextView.text = item.content
        expandableTextView.reset()
        // Both the expand click and the plain view click are forwarded to the item-click listener
        // with the header count subtracted, so the listener gets the data index; for example
        // itemPosition 3 with one header reports 2.
        expandableTextView.setExpandClickListener {
            getOnItemClickListener()?.onItemClick(
                this,
                expandableTextView,
                holder.itemPosition - headerLayoutCount
            )
        }
        expandableTextView.setViewClickListener {
            getOnItemClickListener()?.onItemClick(
                this,
                expandableTextView,
                holder.itemPosition - headerLayoutCount
            )
        }
        holder.getView<PostTopicListView>(R.id.lj_tag).setTopicList(item.topicIdAndName)
        // INVISIBLE rather than GONE keeps the address slot's space, so rows with and without an
        // address keep the same layout.
        if (StringUtils.isEmpty(item.address)) {
            holder.getView<TextView>(R.id.lj_address).setVisibility(View.INVISIBLE)
        } else {
            holder.getView<TextView>(R.id.lj_address).setVisibility(View.VISIBLE)
            holder.getView<TextView>(R.id.lj_address).text = item.address
        }
        holder.getView<TextView>(R.id.lj_comment).text = item.commentCount.toString()
        val tvPraise = holder.getView<TextView>(R.id.lj_praise)
        // A count of zero or below is shown as "0".
        tvPraise.text =
            if (item.praiseCount > 0) item.praiseCount.toString() else "0"
        val drawable =
            ContextCompat.getDrawable(
                tvPraise.context,
                if (AppDataBase.getInstance(tvPraise.context).praiseDao()
                        .find(3, item.id) == null
                ) {
                    R.drawable.topic_ic_topic_no_praise
                } else {
                    R.drawable.topic__ic_praise
                }
            )
        drawable?.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        tvPraise.setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )
    }

    /**
     * Only the first file is shown; with a null or empty files list nothing is loaded into the
     * image view.
     */
    fun bindSingleImage(holder: BaseViewHolderKt, item: PostData) {
        val imageList: List<PostFileData>? = item.files
        imageList?.let {
            if (it.isNotEmpty()) {
                val postFileData = it[0]
                Glide.with(context).load(postFileData.path)
                    .apply(
                        RequestOptions()
                            .onlyRetrieveFromCache(ImageLoader2.isLoadOnlyFromCache(context))
                    )
                    .placeholder(R.drawable.vc_default_image_4_3)
                    .into(holder.getView<ImageView>(R.id.lj_image))
            }
        }
    }

    /**
     * files is asserted non-null here, so every type-2 post must carry a files list.
     */
    private fun bindMultiImages(holder: BaseViewHolderKt, item: PostData) {
        val recyclerView = holder.getView<RecyclerView>(R.id.lj_images)
        val squareAdapter: PostImageListAdapter
        val imageList = item.files!!
        // Two or four images use a 2-column grid at itemWidth, two thirds of the screen width less
        // 28dp, so the cells match the 3-column size; for example (1080 - 84) / 3 * 2 = 664 px on
        // a 1080 px, 3x-density screen. Any other count uses full width.
        if (imageList.size == 2 || imageList.size == 4) {
            recyclerView.layoutParams.width = itemWidth
        } else {
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning layoutParams back to the view requests a new layout, so the width change made
        // above takes effect.
        recyclerView.layoutParams = recyclerView.layoutParams
        val spanCount = if (imageList.size == 2 || imageList.size == 4) 2 else 3
        // Rows are recycled, so an existing GridLayoutManager is kept and only its span count is
        // updated; the cast relies on the manager having been created in this method.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        } else {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanCount = spanCount
        }
        // The spacing decoration is added only once per RecyclerView, so repeated binds of a
        // recycled row do not stack the spacing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridItemDecoration(SizeUtils.dp2px(4f))
            )
        }
        // A recycled row reuses its PostImageListAdapter and only swaps in this post's list.
        if (recyclerView.adapter == null) {
            squareAdapter = PostImageListAdapter(imageList)
            recyclerView.adapter = squareAdapter
        } else {
            squareAdapter = recyclerView.adapter as PostImageListAdapter
            squareAdapter.setList(imageList)
        }
        // The listener is set again on every bind so a tap previews this post's images, not those
        // of a post the row showed earlier.
        squareAdapter.setOnItemClickListener { _, _, position ->
            openMediaPreview(
                imageList,
                position
            )
        }
    }

    /**
     * Shows only the first file; with a null or empty files list the player is left as it was.
     */
    private fun bindVideo(holder: BaseViewHolderKt, item: PostData) {
        val videoList: List<PostFileData>? = item.files
        videoList?.let {
            if (it.isNotEmpty()) {
                val postFileData = it[0]
                val player =
                    holder.getView<XYVideoPlayer>(R.id.lj_video)
                // A row whose player is currently playing is not reconfigured, so a rebind during
                // scrolling does not reset running playback.
                if (!player.currentPlayer.isInPlayingState) {
                    val path = postFileData.path
                    // The cover falls back to the video path itself when coverImg is empty.
                    player.loadCoverImage(
                        if (TextUtils.isEmpty(postFileData.coverImg)) path else postFileData.coverImg,
                        R.drawable.vc_default_image_16_9
                    )
                    // The play tag together with the row's layout position is what the player
                    // setup uses to identify this row's video; caching while playing is enabled.
                    GSYVideoOptionBuilder()
                        .setUrl(if (TextUtils.isEmpty(path)) "" else path)
                        .setVideoTitle("")
                        .setPlayTag(videoPlayerTag)
                        .setPlayPosition(holder.layoutPosition)
                        .setCacheWithPlay(true)
                        .setVideoAllCallBack(object : GSYSampleCallBack() {
                            override fun onAutoComplete(url: String, vararg objects: Any) {
                                super.onAutoComplete(url, *objects)
                                releaseVideoPlayer(player)
                            }

                            override fun onPlayError(url: String, vararg objects: Any) {
                                super.onPlayError(url, *objects)
                                releaseVideoPlayer(player)
                            }
                        }).build(player)
                    // The back button is hidden, and the fullscreen button opens window fullscreen
                    // on the adapter's context.
                    ViewUtils.hide(player.backButton)
                    player.fullscreenButton.setOnClickListener { _ ->
                        player.startWindowFullscreen(
                            context,
                            false,
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Collects the non-null paths of the files and routes to "/topics/MediaPreviewActivity",
     * passing them as MEDIA_LIST and the tapped position as SELECT_INDEX.
     */
    private fun openMediaPreview(mediaList: List<PostFileData>, selectIndex: Int) {
        val list = ArrayList<String>()
        for (postFileData in mediaList) {
            postFileData.path?.let {
                list.add(it)
            }
        }
        ARouter.getInstance().build("/topics/MediaPreviewActivity")
            .withStringArrayList("MEDIA_LIST", list)
            .withInt("SELECT_INDEX", selectIndex)
            .navigation()
    }
}
