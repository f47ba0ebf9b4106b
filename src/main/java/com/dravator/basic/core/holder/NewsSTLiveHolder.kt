/*
 * Fills a card of live-broadcast entries and picks one of three layouts from how many entries the
 * card holds. bindData wires the "more" link, then routes each entry to one of three slot groups.
 * showData fills a slot's title, cover, state badge and click action. showSubscribeData picks the
 * subscribe icon for the first slot by asking the holder's LocalDataManager whether that live id
 * is subscribed. bindDataPayloads repaints only that icon when the int payload 666 arrives, so a
 * subscription change does not need a full rebind.
 */
package com.dravator.basic.core.holder

import appcontext.AppContextProvider
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.STNewsListAdapter
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.response.news.LiveNewBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.common.utils.ImageLoader
import app.filepicker.NavigationHelper

class NewsSTLiveHolder(adapter: STNewsListAdapter?) :
    BaseChannelHolder<STNewsListAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {

    /**
     * One manager per holder, built from the context AppContextProvider returns rather than from
     * the row's view; only showSubscribeData reads it.
     */
    private var localDataManager: LocalDataManager? =
        LocalDataManager(AppContextProvider.getContext())

    /**
     * A null holder makes this a no-op; null data, a null list, or a size other than 1, 2 or 3
     * leaves the views as an earlier bind left them.
     */
    override fun bindData(holder: XYBaseViewHolder?, data: NewsItemBean?, position: Int) {

        if (holder != null) {
            holder.getTextView(R.id.tv_more)?.setOnClickListener {
                NavigationHelper.startActivity("/news/activity/LiveNewActivity")
            }
            val contentList = data?.styleCardBean?.contentList
            // contentList?.size is null when the list or card is missing, and null matches no
            // branch.
            when (contentList?.size) {
                // With three entries, each one fills the slot that matches its index; an entry
                // whose newLiveBean is null leaves its slot as it was.
                3 -> {
                    contentList.forEachIndexed { index, contentBean ->
                        contentBean.newLiveBean?.let {
                            if (index == 0) {
                                holder.getView<View>(R.id.group_first).visibility = View.VISIBLE
                                showData(
                                    holder.getTextView(R.id.group_tv_title_first),
                                    holder.getImageView(R.id.group_iv_image_first),
                                    holder.getImageView(R.id.group_iv_state_first),
                                    it,
                                    holder.context
                                )
                                // Only the first slot has a subscribe icon, and it shows only for
                                // live state 1; every other state hides it.
                                holder.getImageView(R.id.group_iv_operate_first)
                                    ?.let { tvOperate ->
                                        if (it.liveState == 1) {
                                            tvOperate.visibility = View.VISIBLE
                                            // This reads the same bean as it at index 0 again. The
                                            // outer let runs even for a null id, and the inner
                                            // id?.let then skips the icon update.
                                            data?.styleCardBean?.contentList?.get(0)?.newLiveBean?.id.let { id ->
                                                id?.let {
                                                    showSubscribeData(tvOperate, id)
                                                }
                                            }
                                        } else {
                                            tvOperate.visibility = View.GONE
                                        }
                                    }
                            }
                            if (index == 1) {
                                holder.getView<View>(R.id.group_second).visibility = View.VISIBLE
                                showData(
                                    holder.getTextView(R.id.group_tv_title_second),
                                    holder.getImageView(R.id.group_iv_image_second),
                                    holder.getImageView(R.id.group_iv_state_second),
                                    it,
                                    holder.context
                                )
                            }
                            if (index == 2) {
                                holder.getView<View>(R.id.group_third).visibility = View.VISIBLE
                                showData(
                                    holder.getTextView(R.id.group_tv_title_third),
                                    holder.getImageView(R.id.group_iv_image_third),
                                    holder.getImageView(R.id.group_iv_state_third),
                                    it,
                                    holder.context
                                )
                            }
                        }
                    }
                }
                // With two entries, the first slot is hidden and the entries go into the second
                // and third slots by index. The visibility calls repeat for each entry but set the
                // same values.
                2 -> {
                    contentList.forEachIndexed { index, contentBean ->
                        contentBean.newLiveBean?.let {
                            holder.getView<View>(R.id.group_first).visibility = View.GONE
                            holder.getView<View>(R.id.group_second).visibility = View.VISIBLE
                            holder.getView<View>(R.id.group_third).visibility = View.VISIBLE
                            // The subscribe icon is hidden too, because only the three-entry
                            // layout uses it.
                            holder.getImageView(R.id.group_iv_operate_first).visibility =
                                View.GONE
                            if (index == 0) {
                                showData(
                                    holder.getTextView(R.id.group_tv_title_second),
                                    holder.getImageView(R.id.group_iv_image_second),
                                    holder.getImageView(R.id.group_iv_state_second),
                                    it,
                                    holder.context
                                )
                            }
                            if (index == 1) {
                                showData(
                                    holder.getTextView(R.id.group_tv_title_third),
                                    holder.getImageView(R.id.group_iv_image_third),
                                    holder.getImageView(R.id.group_iv_state_third),
                                    it,
                                    holder.context
                                )
                            }
                        }
                    }
                }
                // With one entry, only the second slot is filled. The third is INVISIBLE rather
                // than GONE, so it still takes up its layout space. A null bean changes nothing.
                1 -> {
                    contentList[0].newLiveBean?.let {
                        holder.getView<View>(R.id.group_first).visibility = View.GONE
                        holder.getView<View>(R.id.group_second).visibility = View.VISIBLE
                        holder.getView<View>(R.id.group_third).visibility = View.INVISIBLE
                        holder.getImageView(R.id.group_iv_operate_first).visibility =
                            View.GONE
                        showData(
                            holder.getTextView(R.id.group_tv_title_second),
                            holder.getImageView(R.id.group_iv_image_second),
                            holder.getImageView(R.id.group_iv_state_second),
                            it,
                            holder.context
                        )
                    }
                }
            }
        }
    }

    override fun bindDataPayloads(
        holder: XYBaseViewHolder?,
        data: NewsItemBean,
        position: Int,
        payloads: List<Any>
    ) {
        // Base payload handling runs before the 666 check.
        super.bindDataPayloads(holder, data, position, payloads)
        if (payloads.isNotEmpty()) {
            for (obj in payloads) {
                // Payload 666 refreshes the subscribe icon of the first live item
                if (obj is Int && obj == 666) {
                    // Only the icon's image is swapped here; whether it is visible still depends
                    // on the last full bind, so in two- and one-entry layouts the change is not
                    // seen.
                    holder?.let {
                        it.getImageView(R.id.group_iv_operate_first)?.let { tvOperate ->
                            data.styleCardBean?.contentList?.get(0)?.newLiveBean?.id?.let { dd ->
                                showSubscribeData(
                                    tvOperate, dd
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets a slot's click action, title, cover and state badge. The click listener is replaced on
     * each call, so a tap opens the bean most recently bound to that slot, and the 16:9
     * placeholder covers both loading and failed loads.
     */
    private fun showData(
        tvTitle: TextView,
        ivImageView: ImageView,
        ivState: ImageView,
        newLiveBean: LiveNewBean,
        context: Context
    ) {
        ivImageView.setOnClickListener {
            NavigationHelper.openLiveNewsDetail(context, newLiveBean)
        }
        tvTitle.text = newLiveBean.title
        ImageLoader.with(context)
            .load(newLiveBean.coverImg)
            .placeholder(R.drawable.vc_default_image_16_9)
            .error(R.drawable.vc_default_image_16_9)
            .into(ivImageView)
        // A live state other than 1, 2 or 3 shows no state badge.
        when (newLiveBean.liveState) {
            1 -> {
                ivState.setImageResource(R.drawable.ic_live_notice)
            }
            2 -> {
                ivState.setImageResource(R.drawable.ic_live_living2)
            }
            3 -> {
                ivState.setImageResource(R.drawable.ic_live_review)
            }
            else -> {
                // Clearing matters because the view may be recycled from a row that had a badge.
                ivState.setImageDrawable(null)
            }
        }
    }

    /**
     * A null manager and a false result both give the not-subscribed icon; only an explicit true
     * shows the subscribed one.
     */
    private fun showSubscribeData(imageView: ImageView, id: String) {
        if (localDataManager?.isLiveSubscribed(id) == true) {
            imageView.setImageResource(R.drawable.ic_live_subscribe)
        } else {
            imageView.setImageResource(R.drawable.ic_live_no_subscribe)
        }
    }
}
