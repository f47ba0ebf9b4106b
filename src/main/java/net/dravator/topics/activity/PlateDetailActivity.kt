/*
 * Shows a channel detail screen. It reads a title, page style and plate code from the launching
 * intent, sets up the title bar with a back button, and hosts an InteractionTopicFragment obtained
 * by ARouter route path. The three intent values are passed on to that fragment in a Bundle.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseTitleActivity
import net.dravator.topics.R
import net.dravator.topics.databinding.ActivityPlateDetailBinding
import net.dravator.topics.fragment.InteractionTopicFragment

/**
 * 频道详情页
 */
@Route(path = "/topics/PlateDetailActivity")
class PlateDetailActivity : BaseTitleActivity<ActivityPlateDetailBinding>() {

    /**
     * Read lazily from the intent on first access. A missing extra becomes an empty string, or 0
     * for the page style.
     */
    val topicTitle by lazy {
        intent?.getStringExtra(KEY_TOPIC_TITLE) ?: ""
    }
    private val pageStyle by lazy {
        intent?.getIntExtra(KEY_PAGE_STYLE, 0) ?: 0
    }
    private val plateCode by lazy {
        intent?.getStringExtra(KEY_PLATE_CODE) ?: ""
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.run {
            visibility = View.VISIBLE
            setTitle(topicTitle)
            setButton(
                0,
                R.drawable.ic_back_black
            ) { finish() }
        }
        viewDivider.visibility = View.GONE
        // The screen title is forwarded under the plate-name key, so the fragment receives it as
        // the plate name.
        Bundle().apply {
            putString(KEY_PLATE_CODE, plateCode)
            putString(KEY_PLATE_NAME, topicTitle)
            putInt(KEY_PAGE_STYLE, pageStyle)
        }.run {
            val o = ARouter.getInstance().build("/topics/InteractionTopicFragment")
                .with(this)
                .navigation()
            // The navigation result is cast to InteractionTopicFragment before being shown in
            // fl_container.
            showFragment(R.id.fl_container, o as InteractionTopicFragment)
        }

    }

    /**
     * Only the title and page style keys are public for callers. The plate keys are private to
     * this class.
     */
    companion object {
        const val KEY_TOPIC_TITLE = "TOPIC_TITLE"
        const val KEY_PAGE_STYLE = "PAGE_STYLE"
        private const val KEY_PLATE_CODE = "PLATE_CODE"
        private const val KEY_PLATE_NAME = "PLATE_NAME"
    }
}
