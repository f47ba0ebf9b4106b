/*
 * A bottom dialog view that shows a list of NewsItemBean rows, each with a play or pause icon. It
 * subscribes to EventBus while shown and unsubscribes on dismiss. Each AudioPlayChangeEvent
 * redraws every row with the audio-state payload, so WakeupListAdapter updates only the icons.
 * showNewsList loads the rows and forces one such redraw straight away.
 */
package com.dravator.basic.main.widget.wakeup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.common.base.BaseBottomDialogView
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class WakeupDialog(rootView: ViewGroup) : BaseBottomDialogView(rootView) {

    private lateinit var closeButton: ImageView
    private lateinit var wakeupList: RecyclerView

    /**
     * Assigned in onCreateView, so calling showNewsList or audioChange before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: WakeupListAdapter

    override fun onCreateView(context: Context): View {
        // Because the parent is null, the layout_ attributes on the layout's root are not applied
        // when it is inflated.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_wakeup, null)
        view.findViewById<View>(R.id.cvTitle).setOnClickListener {
            onTitleClick(it)
        }
        closeButton = view.findViewById(R.id.ivClose)
        closeButton.setOnClickListener {
            onCloseClick(it)
        }
        wakeupList = view.findViewById(R.id.recyclerView)
        // The list starts empty, and its rows are supplied later by showNewsList.
        listAdapter = WakeupListAdapter(mutableListOf())
        wakeupList.adapter = listAdapter
        return view
    }

    private fun onTitleClick(view: View) {
        // 空实现：仅让标题区域消费点击

    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * register(this) here and unregister(this) in onDismiss act on the same object, so every show is balanced by a
     * dismiss.
     */
    override fun onShow() {
        EventBus.getDefault().register(this)
    }

    override fun onDismiss() {
        EventBus.getDefault().unregister(this)
    }

    // 音频播放状态变化时刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun audioChange(changeEvent: AudioPlayChangeEvent?) {
        // A null event is ignored. Otherwise rows 0 to itemCount-1 are rebound with
        // PAYLOAD_AUDIO_STATE rather than fully rebound.
        changeEvent?.let {
            listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount, NewsListAdapter.PAYLOAD_AUDIO_STATE)
        }
    }

    /**
     * A null or empty list returns early, leaving the previous rows and click listener in place.
     * For three items, the rows are set and then refreshed with notifyItemRangeChanged(0, 3,
     * payload). The event built from pageIdentityHashCode is handed to audioChange directly and is
     * not posted to the bus.
     */
    fun showNewsList(list: List<NewsItemBean>?, pageIdentityHashCode: Int, itemClickListener: OnItemClickListener?) {
        if (list.isNullOrEmpty()) return
        listAdapter.setList(list)
        listAdapter.setOnItemClickListener(itemClickListener)
        audioChange(AudioPlayChangeEvent(pageIdentityHashCode))
    }

    override fun onShowStateChanged(isShowing: Boolean) {

    }

}
