/*
 * Wraps a ViewPager2 in a FrameLayout to build a carousel set up from XML attributes, with
 * optional infinite looping and timed auto-play. In infinite mode WrapperAdapter reports 1024
 * pages for each real item and maps every page back with a modulo. scheduleReset parks the pager
 * in the middle of that range, so the user can scroll a long way in both directions. A single
 * AdapterDataObserver forwards the caller's adapter changes to the current wrapper. Auto-play
 * posts AutoPlayRunnable, which smooth-scrolls one page through a fake drag and reposts itself;
 * PageChangeListener cancels that timer while the user drags and restarts it when scrolling goes
 * idle.
 */
package com.dravator.basic.core.widget.carousel

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.PowerManager
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.dravator.carousel.Carousel2MarginPageTransformer
import com.dravator.carousel.Carousel2PageTransformer

open class CarouselView4 : FrameLayout {

    companion object {
        /**
         * 默认自动轮播的间隔时间
         */
        private const val DEFAULT_PLAY_DURATION = 5000L
    }

    /**
     * Brackets an animated fake drag: the pager enters fake-drag mode when the animator starts and
     * leaves it when the animator ends, so each fakeDragBy call from the update listener in
     * animateToItem falls inside a drag.
     */
    private inner class FakeDragAnimatorListener(private val pager: ViewPager2) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            pager.beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            pager.endFakeDrag()
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
    }

    constructor(context: Context) : this(context, null)
    /**
     * Both constructors end here, so attributes are read and the pager is configured and added on
     * every construction. The property initializers, including isInfinite, playDuration and
     * playAuto, run before this body, so they do not overwrite the attribute values.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        parseAttributes(context, attrs)
    }


    val viewPager2 by lazy { ViewPager2(context) }
    var wrapperAdapter: WrapperAdapter<*>? = null

    //左右
    var previewLeft = 0
    /**
     * Pixel padding before and after the current page; in vertical mode these values act as top
     * and bottom. animateToItem subtracts both from the page size to get the distance of one page
     * step.
     */
    var previewRight = 0

    val pageChangeListener by lazy { PageChangeListener() }
    /**
     * This is created lazily on first use, which happens inside the first WrapperAdapter's init
     * while wrapperAdapter still holds its previous value (null the first time). That init then
     * points the observer at the new wrapper through setWrapperAdapter.
     */
    val adapterDataObserver by lazy { AdapterDataObserver(wrapperAdapter) }

    val autoPlayRunnable by lazy { AutoPlayRunnable() }

    fun parseAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, com.dravator.basic.core.R.styleable.CarouselView4)

        //方向
        val orientation = typedArray.getInt(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_orientation,
            ViewPager2.ORIENTATION_HORIZONTAL
        )
        // The same orientation value is also passed to the card transformer below.
        viewPager2.orientation = orientation


        isInfinite = typedArray.getBoolean(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_infinite, true
        )

        //缩放class
        val scale = typedArray.getFloat(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_scale, 0.8f
        )

        //透明度
        val alpha = typedArray.getFloat(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_alpha, 1.0f
        )

        val space = typedArray.getFloat(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_space, 0f
        )

        // The card transformer runs before the margin transformer in the composite. The float
        // space attribute is truncated to an Int.
        val cardTransformer = Carousel2PageTransformer(scale, alpha, orientation)
        val marginTransformer = Carousel2MarginPageTransformer(space.toInt())

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(cardTransformer)
        compositePageTransformer.addTransformer(marginTransformer)


        viewPager2.setPageTransformer(compositePageTransformer)

        //优化，回收
        val offscreenPageLimit = typedArray.getInt(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_offscreen_limit,
            2
        )

        viewPager2.offscreenPageLimit = offscreenPageLimit

        val userInputEnable = typedArray.getBoolean(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_user_input_enable, true
        )
        viewPager2.isUserInputEnabled = userInputEnable

        val left = typedArray.getDimensionPixelSize(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_preview_left, 0
        )
        val right = typedArray.getDimensionPixelSize(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_preview_right, 0
        )
        // This works before the pager is added to this layout because the pager already holds its
        // RecyclerView as child 0.
        setPreviewPadding(left, right)


        // The value is read as an Int in milliseconds, with a default of 5000, and widened to Long
        // for postDelayed.
        playDuration = typedArray.getInt(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_play_duration,
            DEFAULT_PLAY_DURATION.toInt()
        ).toLong()

        playAuto = typedArray.getBoolean(
            com.dravator.basic.core.R.styleable.CarouselView4_mj_carousel4_play_auto, true
        )


        typedArray.recycle()

        viewPager2.registerOnPageChangeCallback(pageChangeListener)
        //必须
        viewPager2.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(viewPager2)
    }

    var isInfinite = true

    //自动播放间隔
    var playDuration = 5000L


    //自动播放
    var playAuto = true

    /**
     * Gates auto-play. The result is true only when the pager is shown, the screen is interactive,
     * and the pager's visible rect covers at least half of this view's area. Example: a 1000×400
     * view with a visible 1000×200 rect gives a ratio of 0.5, which passes; a 1000×199 rect fails.
     */
    fun isVisibleOnScreen(): Boolean {
        if (!viewPager2.isShown) {
            return false
        }
        //判断屏幕是否点亮
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isInteractive) {
            return false
        }
        val rect = Rect()
        val localVisibility = viewPager2.getLocalVisibleRect(rect)
        val ratio = rect.width() * rect.height() * 1.0f / (width * height)
        return localVisibility && !(ratio < 0.5f)
    }

    /**
     * Posted, so the jump runs on a later pass of the main thread, after the caller's adapter
     * change. In infinite mode the target is wrapper count shr 1, and because that count is the
     * real count times 1024, the middle maps to real item 0. Example: 5 items give 5120 pages and
     * a middle of 2560 (2560 % 5 = 0). If the pager already sits on 2560, adding 5 gives 2565, a
     * different page that is still real item 0.
     */
    fun scheduleReset() {
        viewPager2.post {
            if (isInfinite) {
                val oldItem = currentItem
                var newItem = wrapperAdapter?.itemCount!! shr 1
                if (oldItem == newItem) {
                    newItem += getAdapter()?.itemCount ?: 0
                }
                scrollToItem(newItem, false)
            } else {
                scrollToItem(0, false)
            }
            if (playAuto) {
                startAutoPlay()
            }
        }
    }

    /**
     * Smooth mode animates a fake drag over 500 ms instead of using ViewPager2's own smooth
     * scroll. The jump path first ends any running fake drag, because ViewPager2 refuses to change
     * the current item while fake dragging.
     */
    fun scrollToItem(position: Int, smoothScroll: Boolean = false) {
        if (smoothScroll) {
            animateToItem(viewPager2, position, 500L)
        } else {
            if (viewPager2.isFakeDragging) {
                viewPager2.endFakeDrag()
            }
            viewPager2.setCurrentItem(position, false)
        }
    }

    /**
     * The animator runs the total drag distance from 0 to one page step times the number of pages
     * to move. Each update passes only the change since the previous frame to fakeDragBy, negated
     * so that a positive distance advances the pager. Example: width 1080 with previews of 60 and
     * 60 gives a 960 step, so moving from page 3 to page 5 drags by -1920 in total.
     */
    fun animateToItem(
        pager2: ViewPager2,
        position: Int,
        duration: Long = 500L,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        offset: Int = (if (pager2.orientation == ViewPager2.ORIENTATION_VERTICAL) pager2.height else pager2.width) - previewLeft - previewRight
    ) {
        var previousValue = 0
        val animator = ValueAnimator.ofInt(0, offset * (position - pager2.currentItem))
        animator.addUpdateListener {
            val currentAnimatedValue = it.animatedValue as Int
            pager2.fakeDragBy(-(currentAnimatedValue - previousValue).toFloat())
            previousValue = currentAnimatedValue
        }

        animator.addListener(FakeDragAnimatorListener(pager2))
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()

    }

    /**
     * Stores the values for animateToItem and applies them as padding on the pager's RecyclerView.
     * clipToPadding is turned off so neighbouring pages show in the padded strips. The padding
     * axis is fixed by the orientation at the time of the call.
     */
    fun setPreviewPadding(@Px previewLeft: Int, @Px previewRight: Int) {
        this.previewLeft = previewLeft
        this.previewRight = previewRight
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        recyclerView.apply {
            //需要设置false
            clipToPadding = false
            isNestedScrollingEnabled = false
            if (viewPager2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                setPadding(this@CarouselView4.previewLeft, 0, this@CarouselView4.previewRight, 0)
            } else {
                // Vertical
                setPadding(0, this@CarouselView4.previewLeft, 0, this@CarouselView4.previewRight)
            }
        }
    }


    /**
     * Any pending post is removed first, so at most one auto-play tick is queued on this view.
     */
    fun startAutoPlay() {
        stopAutoPlay()
        postDelayed(autoPlayRunnable, playDuration)
    }

    fun stopAutoPlay() {
        removeCallbacks(autoPlayRunnable)
    }

    val currentItem: Int
        get() = viewPager2.currentItem


    /**
     * 返回当前真实位置
     */
    fun getCurrentItemReal(): Int {
        // Maps the pager's page to the caller's item index; with no adapter set, it returns 0.
        return wrapperAdapter?.getRealPosition(currentItem) ?: 0
    }

    fun addOnPageChangeListener(onPageChangeListener: ViewPager2.OnPageChangeCallback) {
        // Removing first keeps a callback from being registered twice when it is added again.
        removeOnPageChangeListener(onPageChangeListener)
        viewPager2.registerOnPageChangeCallback(onPageChangeListener)
    }

    fun removeOnPageChangeListener(onPageChangeListener: ViewPager2.OnPageChangeCallback) {
        viewPager2.unregisterOnPageChangeCallback(onPageChangeListener)
    }

    fun getAdapter(): RecyclerView.Adapter<*>? {
        return wrapperAdapter?.getAdapter2()
    }

    /**
     * The shared observer is detached from the previous inner adapter before the new wrapper
     * attaches it to the new one, so changes in a replaced adapter no longer reach the pager.
     * scheduleReset then moves the pager to the start position.
     */
    fun <VH : RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<VH>) {
        //清除
        getAdapter()?.unregisterAdapterDataObserver(adapterDataObserver)
        wrapperAdapter = WrapperAdapter(adapter)
        viewPager2.adapter = wrapperAdapter
        scheduleReset()
    }

    fun setDuration(duration: Long) {
        playDuration = duration
    }

    /**
     * A change of mode changes the wrapper's page count, so the same inner adapter is wrapped
     * again, which also resets the position.
     */
    fun setIsInfinite(infinite: Boolean) {
        if (this.isInfinite != infinite) {
            this.isInfinite = infinite
            getAdapter()?.let { setAdapter(it) }
        }
    }

    /**
     * Replaces the transformers built from attributes; a call with no arguments leaves the current
     * ones in place.
     */
    fun setPageTransformers(vararg transformer: ViewPager2.PageTransformer) {
        if (transformer.isEmpty()) return
        val compositePageTransformer = CompositePageTransformer()

        transformer.forEach {
            compositePageTransformer.addTransformer(it)
        }
        viewPager2.setPageTransformer(compositePageTransformer)
    }


    /**
     * Reposts itself on every run, even while the carousel is hidden, so the timer keeps polling;
     * a tick scrolls only when isVisibleOnScreen holds.
     */
    inner class AutoPlayRunnable : Runnable {
        override fun run() {
            if (isVisibleOnScreen()) {
                scrollToItem(currentItem + 1, true)
            }
            startAutoPlay()
        }
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * A drag cancels the pending tick, and a return to idle schedules a fresh full interval if
         * playAuto is on.
         */
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> if (playAuto) startAutoPlay()
                ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoPlay()
                ViewPager2.SCROLL_STATE_SETTLING -> {}
            }
        }
    }

    /**
     * One observer is shared by every wrapper. It forwards the inner adapter's changes unchanged,
     * and a full change also resets the position. In infinite mode an insert or removal changes the
     * page count by 1024 per item, so it is handled as a full change.
     */
    inner class AdapterDataObserver(private var wrapperAdapter: WrapperAdapter<*>?) :
        RecyclerView.AdapterDataObserver() {

        fun setWrapperAdapter(wrapperAdapter: WrapperAdapter<*>?) {
            this.wrapperAdapter = wrapperAdapter
        }

        /**
         * Resetting after a full change keeps the pager inside the new page range, which in
         * infinite mode is 1024 times the new count.
         */
        override fun onChanged() {
            wrapperAdapter?.notifyDataSetChanged()
            scheduleReset()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            wrapperAdapter?.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            wrapperAdapter?.notifyItemRangeChanged(positionStart, itemCount, payload)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (isInfinite) onChanged() else wrapperAdapter?.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (isInfinite) onChanged() else wrapperAdapter?.notifyItemRangeRemoved(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            wrapperAdapter?.notifyItemMoved(fromPosition, toPosition)
        }
    }

    inner class WrapperAdapter<VH : RecyclerView.ViewHolder>(private val adapter: RecyclerView.Adapter<VH>) :
        RecyclerView.Adapter<VH>() {

        fun getAdapter2(): RecyclerView.Adapter<VH> {
            return adapter
        }

        /**
         * Folds an infinite-mode page back onto the caller's items; with 5 items, page 2563
         * becomes 3. In finite mode, or when the inner adapter is empty, the position passes
         * through unchanged.
         */
        fun getRealPosition(position: Int): Int {
            return if (isInfinite && adapter.itemCount > 0) {
                position % adapter.itemCount
            } else position
        }

        /**
         * shl 10 multiplies by 1024, so 5 items become 5120 pages, and 0 stays 0.
         */
        override fun getItemCount(): Int {
            return if (isInfinite) {
                adapter.itemCount shl 10
            } else adapter.itemCount
        }

        /**
         * View types and bindings use the real position, so every copy of an item looks the same.
         * onCreateViewHolder needs no mapping because it receives a view type, not a position.
         */
        override fun getItemViewType(position: Int): Int {
            return adapter.getItemViewType(getRealPosition(position))
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            adapter.onBindViewHolder(holder, getRealPosition(position))
        }

        override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
            adapter.onBindViewHolder(holder, getRealPosition(position), payloads)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return adapter.onCreateViewHolder(parent, viewType)
        }

        /**
         * Each new wrapper attaches the shared observer to its inner adapter and becomes the
         * observer's target, so notifications reach the latest wrapper.
         */
        init {
            adapter.registerAdapterDataObserver(adapterDataObserver)
            adapterDataObserver.setWrapperAdapter(this)
        }

    }

}
