/*
 * Binds each NewsItemBean to an item_wakeup_list row, showing its title, its publish time
 * formatted as yyyy-MM-dd, a cover image with a default drawable, and a play or pause icon. Full
 * binds and audio-state payload binds both end in refreshPlayState. refreshPlayState compares the
 * row with the current item of the shared list audio player from AudioPlayerManager.
 */
package com.dravator.basic.main.widget.wakeup

import android.text.TextUtils
import player.AudioPlayerManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.DateUtils2
import com.dravator.basic.main.R

class WakeupListAdapter(list : MutableList<NewsItemBean>) : BaseQuickAdapter<NewsItemBean, XYBaseViewHolder>(R.layout.item_wakeup_list, list) {



    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvTime, DateUtils2.formatDate(item.publishTime, "yyyy-MM-dd"))
        holder.setImgView(
            R.id.ivCover,
            item.mCoverImg_s,
            R.drawable.ic_wakeup_default_bg
        )
        refreshPlayState(holder, item)
    }

    /**
     * Only a first payload equal to PAYLOAD_AUDIO_STATE refreshes the icon here; any other payload
     * gets nothing beyond the super call.
     */
    override fun convert(helper: XYBaseViewHolder, item: NewsItemBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty() && payloads[0] == NewsListAdapter.PAYLOAD_AUDIO_STATE) {
            refreshPlayState(helper, item)
        }
    }

    /**
     * The pause icon appears only when four things hold: a player exists, its playlist is
     * non-empty, the item at playPosition has the same id as this row, and currentState is not 5.
     * For example, matching ids with state 3 give pause, while state 5 gives play. Every other
     * path sets the play icon.
     */
    private fun refreshPlayState(holder: XYBaseViewHolder, item: NewsItemBean) {
        val audioPlayer = AudioPlayerManager.getInstance().getListAudioPlayer()
        val ivState = holder.getImageView(R.id.ivState)
        if (audioPlayer != null && audioPlayer.playList.isNotEmpty()) {
            // This relies on playPosition being a valid index into playList.
            val playingItem = audioPlayer.playList[audioPlayer.playPosition]
            if (playingItem != null && TextUtils.equals(playingItem.id, item.id) && audioPlayer.currentState != 5) {
                ivState.setImageResource(R.drawable.ic_audio_pause_wakeup)
                return
            }
            ivState.setImageResource(R.drawable.ic_audio_play_wakeup)
            return
        }
        ivState.setImageResource(R.drawable.ic_audio_play_wakeup)
    }

}
