/*
 * Binds a style-card list item whose header comes from NewsStyleCardTitleHolder, followed by a
 * carousel of at most five pages built from the card's content list. A click on the title opens
 * the styleCardMoreActivity route with the card as a parcelable. The carousel setup in bindData
 * caps the list, chooses padding and a transformer by count, creates or refills a
 * NewsTopicBannerStyleCardAdapter, and then toggles autoplay. Payloads and OnPageChangeListener
 * scroll events become PAYLOAD_PLAY or PAYLOAD_PAUSE notifications on a carousel page.
 */
package com.dravator.basic.core.holder

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import appcontext.AppContextProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.widget.carousel.CarouselView4
import com.dravator.basic.core.widget.carousel.NewsTopicBannerStyleCardAdapter
import com.dravator.basic.core.widget.carousel.OverlayTopicVideoTransformer2
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.utils.TenantUtils
import viewstyle.TextViewUtils

class NewsTopicBannerStyleCardHolder(adapter: NewsListAdapter) :
    NewsStyleCardTitleHolder(adapter) {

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
        // Uses the uncapped content count. Autoplay starts only with two or more items; zero, one
        // or a null list stops it.
        if ((data.styleCardBean.contentList?.size ?: 0) > 1) {
            carouselView.startAutoPlay()
        } else {
            carouselView.stopAutoPlay()
        }
    }

    override fun getLabel(context: Context): String {
        return context.getString(R.string.news_special)
    }

    /**
     * The parent handler runs first, then navigation passes the card under the key
     * "styleCardBean".
     */
    override fun onClickTitle(context: Context?, styleCardBean: StyleCardBean?) {
        super.onClickTitle(context, styleCardBean)
        ARouter.getInstance()
            .build("/main/styleCardMoreActivity")
            .withParcelable("styleCardBean", styleCardBean)
            .navigation()
    }

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        // The parent binding runs before the carousel setup, so the header is refreshed even when
        // the identity check below returns early.
        super.bindData(holder, data, position)

        if (TenantUtils.isSpecialTenant()) {
            val rl_item_root = holder.getView<ConstraintLayout>(R.id.rl_item_root)
            TextViewUtils.applyStyle(rl_item_root, 0)
        }
        // A null content list counts as empty. That gives type 1, 32dp right padding, no infinite
        // scrolling and stopped autoplay.
        val carouselList = data.styleCardBean.contentList ?: ArrayList()

        // max bannerSize is 5
        val dataList = if (carouselList.size > 5) {
            // A view of the first five items, not a copy.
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
        // startPlay.
        if (cvTopic.getTag() === data) {
            return
        }
        cvTopic.setTag(data)
        // Created once per carousel view, when that carousel is first bound.
        if (cvTopic.getAdapter() == null) {
            onPageChangeListener = OnPageChangeListener(cvTopic)
            cvTopic.addOnPageChangeListener(onPageChangeListener!!)
        }
        val adapter = cvTopic.getAdapter()
        // Set on every bind. One page uses the item margin, two pages 24dp, and zero or three to
        // five pages 32dp.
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
        // The first bind creates the adapter. Later binds keep it and only replace its data.
        if (adapter == null) {
            val bannerAdapter = NewsTopicBannerStyleCardAdapter(dataList)
            cvTopic.setIsInfinite(dataList.size > 1)
            cvTopic.setAdapter(bannerAdapter)
        } else {
            (adapter as NewsTopicBannerStyleCardAdapter).setData(dataList)
            cvTopic.setIsInfinite(dataList.size > 1)
            // Posted, so the play payload reaches the current page after this bind has finished.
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
                        // A pause only stops autoplay; no title scrolling is touched in this
                        // holder.
                        holder.getView<CarouselView4>(R.id.cvTopic).stopAutoPlay()
                    } else if (payload == NewsListAdapter.PAYLOAD_PLAY) {
                        startPlay(holder, data)
                    }

                    // Runs after either branch, and also for any other Int payload, so the current
                    // carousel page gets the same payload.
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
                    // Uses the pager's currentItem, so the page at rest is the one told to play.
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
                    // Example: selecting 0, then 1, then 2 posts play for 0 and 1 only. Later
                    // pages rely on the idle branch.
                    carousel.post { notifyCurrentItemChanged(this, position) }
                }
                currentPage = position
            }
        }

        companion object {
            /**
             * Sends PAYLOAD_PLAY to the given position of the listener's carousel adapter, and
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
