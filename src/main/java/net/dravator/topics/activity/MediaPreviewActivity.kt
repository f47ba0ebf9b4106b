/*
 * Shows a full-screen, swipeable preview of image or video paths passed in through intent extras,
 * and can let the user delete the page on screen. The extras are read lazily on first use in
 * initView, which sets up the pager, page counter and buttons. A delete goes through a bottom
 * dialog whose confirm handler removes the current entry, notifies the adapter and updates the
 * counter. If anything was deleted, leaving through onBackPressed hands the shortened list back to
 * the caller with RESULT_OK.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.luck.picture.lib.config.PictureMimeType
import net.dravator.topics.R
import net.dravator.topics.adapter.PreviewPagerAdapter
import net.dravator.topics.databinding.ScActivityMediaPreviewBinding

/**
 * 媒体预览页面
 */
@Route(path = "/topics/MediaPreviewActivity")
class MediaPreviewActivity : BaseTitleActivity<ScActivityMediaPreviewBinding>() {

    /**
     * Set on the first confirmed delete and never cleared; onBackPressed returns a result only
     * when this is true.
     */
    private var deleted = false
    /**
     * Extra keys the caller fills in; MEDIA_LIST is also the key under which the edited list goes
     * back.
     */
    companion object {
        const val MEDIA_TYPE = "MEDIA_TYPE"
        const val MEDIA_LIST = "MEDIA_LIST"
        const val SELECT_INDEX = "SELECT_INDEX"
        const val SHOW_DEL_BTN = "SHOW_DEL_BTN"
    }
    /**
     * With no MEDIA_TYPE extra, the media is treated as images.
     */
    private val mediaType: Int by lazy { intent.getIntExtra(MEDIA_TYPE, PictureMimeType.ofImage()) }
    /**
     * MEDIA_LIST is required; if it is absent, the !! throws on first access, which happens in
     * initView.
     */
    private val mediaList: ArrayList<String> by lazy { intent.getStringArrayListExtra(MEDIA_LIST)!! }
    /**
     * Zero-based start page, defaulting to 0; it is not checked against the list size.
     */
    private val selectIndex: Int by lazy { intent.getIntExtra(SELECT_INDEX, 0) }
    private val showDelBtn: Boolean by lazy { intent.getBooleanExtra(SHOW_DEL_BTN, false) }

    /**
     * Rebuilt on every delete tap; the confirm and cancel handlers can use it because they only
     * exist on the view of a built dialog.
     */
    private lateinit var deleteDialog: CommonDialogFragment
    private lateinit var pagerAdapter: PreviewPagerAdapter

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The layout has its own back and delete controls, so the shared title bar is hidden.
        titleBar.setVisibility(View.GONE)
        initView()
    }

    override fun shouldUseTransparentStatusBar(): Boolean {
        return true
    }

    private fun initView() {
        viewBinding.apply {
            // 返回按钮
            ivBack.setOnClickListener(::onBackClicked)

            // 删除按钮
            if (showDelBtn) {
                ivDel.visibility = View.VISIBLE
                ivDel.setOnClickListener(::showDeleteDialog)
            }

            // 调整页码
            if (mediaList.size > 1) {
                // The counter is filled in only when there are several pages; for example,
                // selectIndex 2 with 5 paths formats 3 and 5.
                tvPageNum.text = getString(R.string.page_num_format, selectIndex + 1, mediaList.size)
            }

            // 初始化pager和adapter
            viewPager.apply {
                adapter = PreviewPagerAdapter(this@MediaPreviewActivity, mediaType, mediaList).also {
                    pagerAdapter = it
                }
                // Jumps straight to the requested page without a smooth scroll.
                setCurrentItem(selectIndex, false)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Takes the total from the adapter rather than the list, so the count
                        // still holds after deletions.
                        tvPageNum.text = getString(R.string.page_num_format, position + 1, pagerAdapter.itemCount)
                    }
                })
            }
        }
    }

    private fun onBackClicked(view: View) {
        // Goes through the overridden onBackPressed so that any deletion is reported back.
        onBackPressed()
    }

    private fun showDeleteDialog(view: View) {
        deleteDialog = CommonDialogFragment.Builder()
            .setLayoutId(if (mediaType == PictureMimeType.ofVideo()) R.layout.sc_dialog_layout_del_media else R.layout.sc_dialog_layout_del_image)
            .setMatchParentWidth(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimationStyle(R.style.ActionSheetDialogAnimation)
            .setCanceledOnTouchOutside(true)
            .build { v -> bindDeleteDialog(v) }
        deleteDialog.show(supportFragmentManager)
    }

    private fun bindDeleteDialog(v: View) {
        // Both dialog layouts must contain views with these two ids.
        v.findViewById<View>(R.id.btn_del).setOnClickListener(::onDeleteConfirmed)
        v.findViewById<View>(R.id.btnCancel).setOnClickListener(::onDeleteCancelled)
    }

    private fun onDeleteConfirmed(view: View) {
        deleted = true
        deleteDialog.dismiss()

        viewBinding.apply {
            // The index is read before the removal, which shifts every later path down by one.
            val currentItem = viewPager.currentItem
            mediaList.removeAt(currentItem)

            pagerAdapter.apply {
                notifyItemRemoved(currentItem)
                // Rebinds every page from the removed slot to the end so that they pick up their
                // new positions; with 4 items left after removing index 1, this covers positions 1
                // to 3.
                notifyItemRangeChanged(currentItem, itemCount - currentItem)
            }

            // Picks the counter state from what remains: one page hides it, and none leaves the
            // screen.
            when (mediaList.size) {
                1 -> {
                    tvPageNum.visibility = View.GONE
                }
                0 -> {
                    // Leaving here still returns the now-empty list, because deleted is already
                    // true.
                    onBackPressed()
                }
                else -> {
                    // viewPager.currentItem is read again after the removal, so the page number
                    // shown is the one the pager has moved to.
                    tvPageNum.text = getString(
                        R.string.page_num_format,
                        viewPager.currentItem + 1,
                        mediaList.size
                    )
                }
            }
        }
    }

    private fun onDeleteCancelled(view: View) {
        deleteDialog.dismiss()
    }

    override fun onBackPressed() {
        if (deleted) {
            // Writes the edited list into this activity's own intent, so the caller gets its
            // original extras back with MEDIA_LIST replaced.
            intent.putStringArrayListExtra(MEDIA_LIST, mediaList)
            setResult(Activity.RESULT_OK, intent)
        }
        // setResult has to run before the default back handling finishes the activity.
        super.onBackPressed()
    }
}
