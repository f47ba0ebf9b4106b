/*
 * Embeds a widget from the DJX SDK as a child fragment. initData reads the arguments into
 * drawType, channelType and fromDrama. onViewCreated starts the SDK through DjxHolder and attaches
 * the widget at once if the SDK has already started. Otherwise a successful DjxStartEvent triggers
 * the attach later. attachWidget builds the widget through loadWidget and swaps its fragment into
 * fl_container, and widgetLoaded limits that to a single time.
 */
package com.dravator.pangle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.djx.DefaultDramaListener
import app.djx.DefaultWidgetListener
import app.djx.DjxHolder
import app.djx.DrawListenerWrapper
import app.djx.event.DjxStartEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.dravator.basic.core.base.BaseFragment
import com.dravator.pangle.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/pangle/fragment/DramaFragment")
class DramaFragment : BaseFragment() {
    companion object {
        const val KEY_CHANNEL_TYPE = "CHANNEL_TYPE"
        const val KEY_DRAW_TYPE = "DRAW_TYPE"
        const val CHANNEL_TYPE_RECOMMEND = 1//推荐页
        const val CHANNEL_TYPE_THEATER = 2//专区
    }

    private var widget: IDJXWidget? = null
    /**
     * Set only after a widget exists and its transaction is committed, so both start paths can
     * call attachWidget without adding the fragment twice.
     */
    private var widgetLoaded = false
    private val tag = "DramaFragment"
    private var channelType = CHANNEL_TYPE_THEATER
    private var drawType = 1
    private var fromDrama: Boolean = true
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val channel = arguments?.getInt(KEY_CHANNEL_TYPE, CHANNEL_TYPE_RECOMMEND)
            ?: CHANNEL_TYPE_RECOMMEND
        drawType = arguments?.getInt(KEY_DRAW_TYPE, 1) ?: 1
        // Any channel other than RECOMMEND, including unknown values, becomes THEATER.
        channelType = if (channel == CHANNEL_TYPE_RECOMMEND) {
            CHANNEL_TYPE_RECOMMEND
        } else {
            CHANNEL_TYPE_THEATER
        }
        // False unless the host passed FROM=true, as DramaActivity does.
        fromDrama = arguments?.getBoolean("FROM", false) ?: false

    }

    override fun getLayoutId(): Int {
        return R.layout.pangle_drama_fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        val childView = super.onCreateView(inflater, container, savedInstanceState)

        return childView
    }

    /**
     * Runs on the main thread because attachWidget commits a fragment transaction; a failed start
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDJXStartEvent(event: DjxStartEvent) {
        if (event.success) {
            attachWidget()
        }
    }

    private fun attachWidget() {
        if (widgetLoaded) return
        loadWidget()
        // If loadWidget left widget null, nothing is committed and widgetLoaded stays false, so a
        // later event can retry.
        widget?.let {
            childFragmentManager.beginTransaction().replace(R.id.fl_container, it.fragment).commit()
            widgetLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().application?.let{
            DjxHolder.initSdk(
                it
            )
        }
        if (DJXSdk.isStartSuccess()) {
            attachWidget()
        }
    }

    fun loadWidget() {
        val drawListener = DramaDrawListener()
        // drawType 1 builds a drama home widget, and 2 builds a draw widget that also takes
        // channelType and the wrapped DramaDrawListener. Any other value leaves widget as it was.
        when (drawType) {
            1 -> widget = DjxHolder.createDramaHomeWidget(
                null,
                DefaultDramaListener(null),
                DefaultWidgetListener(null),
                fromDrama
            )

            2 -> widget = DjxHolder.createDrawWidget(
                DefaultDramaListener(null),
                DrawListenerWrapper(drawListener),
                DefaultWidgetListener(null),
                channelType,
                fromDrama
            )
        }
    }


}
