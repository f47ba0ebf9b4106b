/*
 * Shows a floating "special recommend" entry and a swipeable stack of news cards on top of a
 * screen. requestSpecialRecommend fetches a channel's news, caps it at ten items and passes it to
 * addSpecialRecommendView. That method adds the entry and hands the list to newsListCallback on a
 * click, or on the first showing of each day. showStackCards turns such a list into cards, builds
 * one StackCardsView held in the shared stackCardsView field and binds an adapter to it through
 * bindAdapter. dismissCards, FadeOutAnimationListener and CardSwipeListener each detach that view
 * and null the field, which is what lets a later stack be shown.
 */
package com.dravator.basic.main.utils

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import card.NewsCardItem
import cardadapter.StackCardsAdapter
import cardbase.BaseCardItem
import com.blankj.utilcode.util.SizeUtils
import com.beyondsw.lib.widget.StackCardsView
import com.trello.rxlifecycle3.components.support.RxFragment
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.FastClickUtils
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.NewsDataUtils
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.main.R
import app.filepicker.NavigationHelper
import io.reactivex.Observer
import org.jetbrains.anko.sdk27.coroutines.onClick
import io.reactivex.disposables.Disposable
import viewstyle.TextViewUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

object StackCardsMainUtil {
    // Receives the recommended news list when the entry is clicked or shown for the first time in a day
    var newsListCallback: ((List<NewsItemBean>) -> Unit)? = null

    /**
     * Only one stack exists at a time: showStackCards refuses to build while this is non-null, and
     * each removal path sets it back to null after detaching the view.
     */
    var stackCardsView: StackCardsView? = null
    /**
     * Click handler for the image-style entry; the clicked view is not used, and only the list is
     * forwarded.
     */
    fun onSpecialRecommendClick(newsItemBeans: List<NewsItemBean>, view: View) {
        newsListCallback?.invoke( newsItemBeans)
    }
    /**
     * TenantUtils.isTenantLowerG() chooses between two entry styles: a text badge pinned near the
     * bottom-right, or an image centred vertically on the right edge. In both cases the view's tag
     * carries the list and a click sends it to newsListCallback.
     */
    fun addSpecialRecommendView(parentView: RelativeLayout,newsItemBeans:List<NewsItemBean>) {
        if (TenantUtils.isTenantLowerG()) {
            val textView = TextView(parentView.context)
            textView.background = ContextCompat.getDrawable(parentView.context, R.drawable.icon_specially_recommended_aq)
            textView.text = "\u7279\u522b\u63a8\u8350"
            textView.setEms(1)
            TextViewUtils.setTextColor(textView, -1)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            textView.paint.isFakeBoldText = true
            textView.gravity = Gravity.CENTER
            textView.setPadding(DensityUtils.dp2px(6f).toInt(), 0, DensityUtils.dp2px(6f).toInt(), 0)
            textView.tag = newsItemBeans
            textView.onClick {
                newsListCallback?.invoke( newsItemBeans)
            }
            val params = RelativeLayout.LayoutParams(DensityUtils.dp2px(28f).toInt(), DensityUtils.dp2px(102f).toInt())
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            // The margin is computed from the screen height, not the parent's. With a 102dp-tall
            // badge aligned to the bottom, a margin of half the screen minus 90dp puts its bottom
            // edge 90dp below the screen's middle and its top edge 12dp above it, provided the
            // parent spans the screen.
            params.bottomMargin = DensityUtils.getScreenHeight(parentView.context) / 2 - DensityUtils.dp2px(90f).toInt()
            parentView.addView(textView, params)
        } else {
            val imageView = ImageView(parentView.context)
            TextViewUtils.setImageResource(imageView, R.mipmap.icon_specially_recommended)
            imageView.tag = newsItemBeans
            imageView.setOnClickListener {v->
                onSpecialRecommendClick( newsItemBeans,v)
            }
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            parentView.addView(imageView, params)
        }
        // Holds the day key of the last automatic hand-off; the empty default means none has
        // happened yet, so the first call fires.
        val textFloatRefreshFlag = SpUtils.getString(parentView.context, "show_stack_card_date", "")
        val instance: Calendar = Calendar.getInstance()
        // The key joins the year, Calendar's zero-based month and the day of month with hyphens;
        // it is only compared for equality, so it just has to change from one day to the next.
        val today = instance.get(Calendar.YEAR).toString() + "-" + instance.get(Calendar.MONTH) + "-" + instance.get(Calendar.DATE)
        // The list is handed to the callback automatically only once a day
        if (!TextUtils.equals(today, textFloatRefreshFlag)) {
            newsListCallback?.invoke( newsItemBeans)
            // Saved after the callback runs, so any further entry added the same day only adds the
            // view and does not call back.
            SpUtils.putString(parentView.context, "show_stack_card_date", today)
        }
    }

   /**
    * Nothing is requested when the app config turns the feature off. Otherwise the result is
    * delayed one second, delivered on the main thread and dropped once the fragment's lifecycle
    * ends, through bindToLifecycle.
    */
   fun requestSpecialRecommend(fragment: RxFragment, parentView: RelativeLayout) {
        if (AppConfigUtils.isShowSpecialRecommend()) {
            NewsDataUtils.fetchChannelContent("tebietuijian_homefloat").delay(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(object : Observer<NewsContentResult> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(newsContentResult: NewsContentResult) {
                        val newsItemBeans: List<NewsItemBean>? = newsContentResult.getList()
                        if (newsItemBeans.isNullOrEmpty()) return
                        // At most ten items reach the entry: a 14-item list, for example, is cut
                        // to its first 10, while a null or empty list adds no entry at all.
                        if (newsItemBeans.size > 10) {
                            addSpecialRecommendView(parentView, newsItemBeans.take(10))
                        } else {
                            addSpecialRecommendView(parentView, newsItemBeans)
                        }
                    }

                    override fun onComplete() {}
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        }
    }

    /**
     * Does nothing unless stackCardsView exists, so it must run after showStackCards creates the
     * view. Each call registers another CardSwipeListener on the current view, tied to the new
     * adapter.
     */
    fun bindAdapter(context: Context, data: List<BaseCardItem>) {
        if (stackCardsView == null) {
            return
        }
        val adapter = StackCardsAdapter()
        adapter.setOnItemClickListener { position: Int, data: Any?, view: View? ->
            onCardItemClick(
                context,
                position,
                data,
                view
            )
        }
        adapter.setItems(data)
        // The listener removes items from this same adapter as cards are swiped, and removes the
        // stack without a fade once its count reaches zero.
        stackCardsView!!.addOnCardSwipedListener(CardSwipeListener(adapter))
        stackCardsView!!.setAdapter(adapter)
    }

    fun resetCards() {
        stackCardsView?.t()
    }

    fun recycleCards() {
        stackCardsView?.u()
    }

    /**
     * Ignored for a null or empty list and while a stack is already showing. Each news item
     * becomes a card whose close button goes through onCardClick, and whose tap opens the news
     * item through onCardItemClick.
     */
    fun showStackCards(context: Context, rootView: ViewGroup, newsItemBeans: List<NewsItemBean>?) {
        if (newsItemBeans.isNullOrEmpty()) return
        if (stackCardsView!=null) {
            return
        }
        val cards: MutableList<NewsCardItem> = mutableListOf()
        for (newsItemBean in newsItemBeans) {
            val card =
                NewsCardItem(context, newsItemBean.mCoverImg_s, newsItemBean.title, newsItemBean.summary)
            card.setNewsItemBean(newsItemBean)
            card.dismissDirection = 15
            card.fastDismissAllowed = true
            card.setOnCloseClickListener { v -> onCardClick(v) }
            cards.add(card)
        }
        // The view fills the root with a 206x295dp item size plus bottom and right margins. It is
        // added to rootView and the field is set before bindAdapter runs, because bindAdapter
        // returns early without it.
        stackCardsView = StackCardsView(context)
        stackCardsView?.let {
            it.setItemWidth(SizeUtils.dp2px(206f))
            it.setItemHeight(SizeUtils.dp2px(295f))
            it.setMargin_bottom(SizeUtils.dp2px(140f))
            it.setMargin_right(SizeUtils.dp2px(14f))
            it.setClipToPadding(false)
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            stackCardsView?.setLayoutParams(params)
            rootView.addView(stackCardsView)
        }
        bindAdapter(context, cards)
    }

    /**
     * Only NewsCardItem data opens anything; taps on other item types are ignored.
     */
    fun onCardItemClick(context: Context, position: Int, data: Any?, view: View?) {
        if (data is NewsCardItem){
            NavigationHelper.openNewsItem(context, data.getNewsItemBean())
        }
    }

    fun onCardClick(v: View) {
        // When FastClickUtils.isFastClick(600) reports a fast click, the tap is ignored; otherwise
        // the whole stack fades out.
        if (FastClickUtils.isFastClick(600)) {
            return
        }
        dismissCards(true)
    }

    /**
     * Removes the card stack from its parent.
     * @param showAnimation fade the stack out before removing it
     */
    fun dismissCards(showAnimation: Boolean) {
        stackCardsView?.let {
            // While a fade is running, further calls return early, so the single
            // FadeOutAnimationListener is what removes the view.
            if (it.animation != null && it.animation.hasStarted()) {
                return
            }
            // Without animation the view is detached at once; a view that has no parent leaves the
            // field set.
            if (!showAnimation) {
                val parent: ViewGroup? = it.parent as ViewGroup?
                if (parent != null) {
                    parent.removeView(it)
                    stackCardsView = null
                }
                return
            }
            // Fades from full to zero opacity over 500 ms; the view itself is removed only in
            // FadeOutAnimationListener.onAnimationEnd.
            val animation: Animation = AlphaAnimation(1f, 0f)
            animation.duration = 500
            animation.setAnimationListener(FadeOutAnimationListener())
            it.startAnimation(animation)
        }
    }

}
