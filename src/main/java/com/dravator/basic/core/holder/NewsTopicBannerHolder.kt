/*
 * Binds a news list item that shows a topic tag image, an HTML title and a carousel of at most
 * five pages. bindData fills the tag and title, then sets up CarouselView4: it caps the list,
 * picks padding and an OverlayTopicVideoTransformer2 by page count, creates or refills the
 * TopicVideoBannerAdapter, and starts or stops autoplay. The carousel's view tag holds the last
 * bound NewsItemBean, so binding that same instance again stops before the carousel setup. Play
 * and pause payloads from the list adapter, and scroll events seen by OnPageChangeListener, all
 * become notifyItemChanged calls with PAYLOAD_PLAY or PAYLOAD_PAUSE on a carousel page.
 */
package com.dravator.basic.core.holder

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import appcontext.AppContextProvider
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.ResourceUtils
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.widget.carousel.CarouselView4
import com.dravator.basic.core.widget.carousel.OverlayTopicVideoTransformer2
import com.dravator.basic.core.widget.carousel.TopicVideoBannerAdapter
import com.dravator.basic.core.widget.marquee.Marquee3TextView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.utils.ViewBitmapUtils
import viewstyle.TextViewUtils
import java.util.Collections
import java.util.WeakHashMap

class NewsTopicBannerHolder(adapter: NewsListAdapter) :
    BaseChannelHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {

    /**
     * Read once, on first use, and passed twice to createShapeDrawable for the tag label's
     * background.
     */
    private val themeColor by lazy { AppThemeInstance.getInstance().themeColor2 }

    /**
     * Item margin in pixels. It is always the left preview padding, and it is also the right
     * padding when there is a single page.
     */
    private val dpLeft =
        AppContextProvider.getContext().resources.getDimensionPixelSize(R.dimen.list_item_margin)
    private val dpTwo = SizeUtils.dp2px(24f)
    private val dp32 = SizeUtils.dp2px(32f)
    /**
     * Only the most recently created listener is kept here. Each carousel holds its own listener
     * through addOnPageChangeListener.
     */
    private var onPageChangeListener: OnPageChangeListener? = null
    /**
     * Weak-keyed set, so remembering a carousel view does not keep it alive. add returns true only
     * the first time a view is seen.
     */
    private val pagedCarousels: MutableSet<CarouselView4> =
        Collections.newSetFromMap(WeakHashMap<CarouselView4, Boolean>())

    /**
     * Forwards the payload to the carousel adapter's current item. Does nothing before an adapter
     * has been set.
     */
    private fun controlScroll(holder: XYBaseViewHolder, payload: Any) {
        val carouselView = holder.getView<CarouselView4>(R.id.cvTopic)
        val adapter = carouselView.getAdapter()
        if (adapter != null) {
            adapter.notifyItemChanged(carouselView.currentItem, payload)
        }
    }

    private fun startPlay(holder: XYBaseViewHolder, data: NewsItemBean) {
        val carouselView = holder.getView<CarouselView4>(R.id.cvTopic)
        // The count is capped at 5 as in bindData, which does not change the result. With 0 or 1
        // page autoplay stops, and with 2 or more it starts; for example, 7 items count as 5 and
        // start it.
        if ((data.topicBean.carouselList?.size ?: 0).coerceAtMost(5) > 1) {
            carouselView.startAutoPlay()
        } else {
            carouselView.stopAutoPlay()
        }
    }

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {

        if (TenantUtils.isSpecialTenant()) {
            val rl_item_root = holder.getView<ConstraintLayout>(R.id.rl_item_root)
            TextViewUtils.applyStyle(rl_item_root, 0)
        }
        val topicBean = data.topicBean

        //spe tag
        val iv_logo = holder.findViewById<ImageView>(R.id.iv_logo)
        // A recycled view that already holds a drawable keeps it, so the tag layout is inflated
        // and turned into a bitmap only once per ImageView.
        if (iv_logo.drawable == null) {
            val inflate =
                LayoutInflater.from(holder.context).inflate(R.layout.news_item_topic_video_tag, null)
            val textView = inflate.findViewById<TextView>(R.id.tv_label)
            textView?.background =
                ResourceUtils.createShapeDrawable(0, themeColor, themeColor, SizeUtils.dp2px(4f))
            val bitmap = ViewBitmapUtils.createBitmapFromView(inflate)
            iv_logo.setImageBitmap(bitmap)

        }

        //title
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // Non-empty titles are parsed as HTML. An empty or null title is assigned unchanged.
        if (!TextUtils.isEmpty(topicBean.title)) {
            tvTitle.text = Html.fromHtml(topicBean.title)
        } else {
            tvTitle.text = topicBean.title
        }

        // A null list counts as empty. That gives type 1, 32dp right padding, no infinite
        // scrolling and stopped autoplay.
        val carouselList = topicBean.carouselList ?: ArrayList()

        // max bannerSize is 5
        val dataList = if (carouselList.size > 5) {
            // subList is a view of the first five items of the original list, not a copy; 8 items
            // show as items 0 to 4.
            carouselList.subList(0, 5)
        } else {
            carouselList
        }

        // 1 = fewer than three items, 2 = three or more
        val type = if (dataList.size < 3) 1 else 2

        val cvTopic = holder.getView<CarouselView4>(R.id.cvTopic)
        if (TenantUtils.isSpecialTenant()) {
            // Set before the tag check, so it also applies when binding returns early.
            cvTopic.setDuration(2000)
        }
        // Identity comparison. Only the same NewsItemBean instance skips the carousel setup and
        // startPlay; an equal but different object is fully rebound.
        if (cvTopic.getTag() === data) {
            return
        }
        cvTopic.setTag(data)
        // There is one listener per carousel view; rebinding the same view adds no other.
        if (pagedCarousels.add(cvTopic)) {
            onPageChangeListener = OnPageChangeListener(cvTopic)
            cvTopic.addOnPageChangeListener(onPageChangeListener!!)
        }
        // Padding and transformer follow the page count on every bind. One page uses the item
        // margin, two pages 24dp, and zero or three to five pages 32dp.
        cvTopic.setPreviewPadding(
            dpLeft, when (dataList.size) {
                1 -> dpLeft
                2 -> dpTwo
                else -> dp32
            }
        )
        cvTopic.setPageTransformers(
            OverlayTopicVideoTransformer2(type)
        )
        val adapter = cvTopic.getAdapter()
        if (adapter == null) {
            val bannerAdapter = TopicVideoBannerAdapter(dataList)
            cvTopic.setIsInfinite(dataList.size > 1)
            cvTopic.setAdapter(bannerAdapter)
        } else {
            (adapter as TopicVideoBannerAdapter).setData(dataList)
            cvTopic.setIsInfinite(dataList.size > 1)
            // Posted to the view's queue, so the play payload reaches the current page after this
            // bind has finished.
            cvTopic.post { controlScroll(holder, NewsListAdapter.PAYLOAD_PLAY) }
        }

        startPlay(holder, data)
    }

    override fun bindDataPayloads(
        holder: XYBaseViewHolder,
        data: NewsItemBean,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.bindDataPayloads(holder, data, position, payloads)

        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // Only Int payloads are handled here; any other kind is ignored.
                if (payload is Int) {
                    if (payload == NewsListAdapter.PAYLOAD_PAUSE) {
                        holder.getView<CarouselView4>(R.id.cvTopic).stopAutoPlay()

                        // pause and stop scrolling
                        val tvTitle = holder.getView<Marquee3TextView>(R.id.tv_title)
                        tvTitle.stopScroll()

                    } else if (payload == NewsListAdapter.PAYLOAD_PLAY) {
                        startPlay(holder, data)

                        // play and scroll
                        val tvTitle = holder.getView<Marquee3TextView>(R.id.tv_title)
                        tvTitle.startScroll()

                    }

                    // Runs after either branch, and also for any other Int payload, so the
                    // carousel's current page always receives the same payload.
                    controlScroll(holder, payload)
                }
            }
        }
    }

    /**
     * Pauses the last selected page while the user drags or the pager settles, and plays the
     * current item once scrolling is idle.
     */
    class OnPageChangeListener(val carousel: CarouselView4) : ViewPager2.OnPageChangeCallback() {

        /**
         * Stays -1 until the first page is selected, so pause notifications are skipped until
         * then.
         */
        var currentPage = -1

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    if (currentPage >= 0) {
                        if (carousel.getAdapter() != null) {
                            carousel.getAdapter()!!.notifyItemChanged(
                                currentPage,
                                NewsListAdapter.PAYLOAD_PAUSE
                            )
                        }
                    }
                }
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    if (currentPage >= 0) {
                        if (carousel.getAdapter() != null) {
                            carousel.getAdapter()!!.notifyItemChanged(
                                currentPage,
                                NewsListAdapter.PAYLOAD_PAUSE
                            )
                        }
                    }
                }
                ViewPager2.SCROLL_STATE_IDLE -> {
                    // Uses the pager's currentItem, not currentPage, so the page shown at rest is
                    // the one told to play.
                    if (carousel.getAdapter() != null) {
                        carousel.getAdapter()!!.notifyItemChanged(
                            carousel.currentItem,
                            NewsListAdapter.PAYLOAD_PLAY
                        )
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            if (currentPage != position) {
                // while no page beyond the first has been selected, notify the new page to play
                if (currentPage <= 0) {
                    // Example: selecting 0, then 1, then 2 posts play for 0 and 1 only. After that
                    // currentPage is positive, and playing relies on the idle branch.
                    carousel.post { notifyCurrentItemChanged(this, position) }
                }
                currentPage = position
            }
        }

        companion object {
            /**
             * Sends PAYLOAD_PLAY to the given position of this listener's carousel adapter, and
             * skips the call when no adapter is set.
             */
            private fun notifyCurrentItemChanged(adapter: OnPageChangeListener, position: Int) {
                if (adapter.carousel.getAdapter() != null) {
                    adapter.carousel.getAdapter()!!.notifyItemChanged(
                        position,
                        NewsListAdapter.PAYLOAD_PLAY
                    )
                }
            }
        }
    }

}
