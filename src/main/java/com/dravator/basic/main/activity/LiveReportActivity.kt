/*
 * A report form that collects reasons chosen from a grid, free text and up to three images. It
 * posts them through the presenter, and the result comes back through the View callbacks.
 * selectedMedia is the shared state: the picker result fills it, the image adapter shows it, the
 * preview receives it and selectedPaths turns it into file paths. Submit stays disabled until at
 * least one of the three inputs is given. Tapping it sends the report only when the user is logged
 * in. A successful response closes the screen, and an error enables submit again.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.allive.ALAddInformParams
import com.dravator.basic.dao.presenter.allive.ALLiveReportPresenter
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.BaseBeautyAdapter
import com.dravator.basic.main.adapter.ReportImageAdapter
import com.dravator.basic.main.adapter.ReportReasonAdapter
import com.dravator.luck.picture.lib.PictureExternalPreviewActivity
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import app.user.UserManager
import app.filepicker.NavigationHelper
import report.ReportReason

@Route(path = "/main/LiveReportActivity")
open class LiveReportActivity : BaseActivity<ALLiveReportPresenter>(), ALLiveReportWrapper.View {

    /**
     * title, mediaId, contentId and contentType are filled from route extras by inject() in
     * initData. An absent contentType stays 0, which toReportTypeCode maps to 1.
     */
    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var mediaId: String? = null

    @JvmField
    @Autowired
    var contentId: String? = null

    @JvmField
    @Autowired
    var contentType = 0

    lateinit var backButton: ImageButton
    lateinit var titleTextView: TextView
    lateinit var submitTextView: TextView
    lateinit var reasonRecyclerView: RecyclerView
    lateinit var reasonEditText: EditText
    lateinit var wordCountTextView: TextView
    lateinit var picRecyclerView: RecyclerView

    lateinit var reasonAdapter: ReportReasonAdapter
    lateinit var imageAdapter: ReportImageAdapter

    /**
     * Replaced as a whole by each picker result and passed back to the picker, so reopening it
     * starts with the earlier picks.
     */
    @JvmField
    var selectedMedia = ArrayList<LocalMedia>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_report
    }

    /**
     * bindViews runs first because the other steps touch lateinit views, which would throw if read
     * while unset.
     */
    override fun initData() {
        bindViews(floatWindowView)
        ARouter.getInstance().inject(this)
        initToolbar()
        initRecyclerViews()
        addWordCountWatcher()
    }

    private fun bindViews(view: View) {
        backButton = view.findViewById(R.id.left_btn)
        titleTextView = view.findViewById(R.id.title_tv)
        submitTextView = view.findViewById(R.id.right_tv)
        reasonRecyclerView = view.findViewById(R.id.rl_reason)
        reasonEditText = view.findViewById(R.id.et_reason)
        wordCountTextView = view.findViewById(R.id.tv_num)
        picRecyclerView = view.findViewById(R.id.rl_pics)
    }

    /**
     * Submit starts disabled and greyed until refreshSubmitState finds some input.
     */
    fun initToolbar() {
        backButton.visibility = View.VISIBLE
        backButton.setImageResource(R.drawable.ic_left_back_black)
        titleTextView.visibility = View.VISIBLE
        titleTextView.text = getString(R.string.al_live_report)
        submitTextView.visibility = View.VISIBLE
        submitTextView.isEnabled = false
        submitTextView.text = "确认"
        submitTextView.setTextColor(context.resources.getColor(R.color.color_center_bg_c0_99))
        backButton.setOnClickListener { v: View -> onBackClick(v) }
        submitTextView.setOnClickListener { v: View -> onSubmitClick(v) }
    }

    /**
     * Both grids use three columns. The five reason labels are wrapped in ReportReason objects
     * with only their type set.
     */
    fun initRecyclerViews() {
        reasonRecyclerView.isNestedScrollingEnabled = false
        reasonRecyclerView.layoutManager = GridLayoutManager(this, 3)
        picRecyclerView.isNestedScrollingEnabled = false
        picRecyclerView.layoutManager = GridLayoutManager(this, 3)

        val reasonTextArray = arrayOf("低俗色情", "广告", "虚假新闻", "暴力", "其他")
        val reasons = ArrayList<ReportReason>()
        for (text in reasonTextArray) {
            val reportReason = ReportReason()
            reportReason.setType(text)
            reasons.add(reportReason)
        }
        reasonAdapter = ReportReasonAdapter(this, reasons)
        reasonRecyclerView.adapter = reasonAdapter

        // The add tile opens the picker, and tapping any image opens a preview of the whole
        // selection; the tapped position is not used.
        imageAdapter = ReportImageAdapter(this, object : ReportImageAdapter.AddClickListener {
            override fun onClick() {
                openPictureSelector()
            }
        })
        picRecyclerView.adapter = imageAdapter

        // Each tap flips the selected flag of the item at that position, redraws the whole list
        // and rechecks submit.
        reasonAdapter.setOnItemClickListener(object : BaseBeautyAdapter.OnItemClickListener2<ReportReason> {
            override fun onItemClick(position: Int, item: ReportReason) {
                (reasonAdapter.datas[position] as ReportReason).setSelected(!item.isSelected())
                reasonAdapter.notifyDataSetChanged()
                refreshSubmitState()
            }
        })
        imageAdapter.setOnItemClickListener(object : ReportImageAdapter.ItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                openPicturePreview()
            }
        })
    }

    fun addWordCountWatcher() {
        reasonEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The count is the text length: typing "abc" passes 3 to the format string. Submit is
            // then rechecked.
            override fun afterTextChanged(s: Editable) {
                wordCountTextView.text = getString(R.string.report_reason_text_num, reasonEditText.text.toString().length)
                refreshSubmitState()
            }
        })
    }

    fun onBackClick(v: View) {
        finish()
    }

    /**
     * Enables submit again, because submitReport disabled it and only this path restores it after
     * a failure.
     */
    override fun handleError(show: Boolean, tag: String?, code: Int, msg: String?) {
        ToastUtils2.showMessage(msg)
        submitTextView.isEnabled = true
    }

    override fun handlePostReportInfo(response: CommonResponse?) {
        // Only a non-null response shows the success toast and closes the screen.
        if (null != response) {
            ToastUtils2.showMessage(getString(R.string.report_success))
            finish()
        }
    }

    /**
     * The report is sent only when a tap finds the user logged in; otherwise the login screen
     * opens.
     */
    fun onSubmitClick(v: View) {
        if (UserManager.getInstance().isLogin()) {
            submitReport()
        } else {
            NavigationHelper.openLogin(activity)
        }
    }

    fun submitReport() {
        // Disabled at once so repeated taps do not post the same report twice.
        submitTextView.isEnabled = false
        val params = ALAddInformParams()
        params.setTitle(title)
        // Content type 46 sends mediaId as the content id, and every other type sends contentId.
        // For example, 46 gives mediaId with type code 2.
        params.setContentId(if (contentType == 46) mediaId else contentId)
        params.setType(toReportTypeCode(contentType))
        params.setAccusationType(reasonAdapter.selectedReasons)
        params.setAccusationReason(reasonEditText.text.toString())
        val pathList =
                selectedPaths
        // Files are attached only when at least one compressed path exists.
        if (pathList != null && pathList.size > 0) {
            params.setFiles(selectedPaths)
        }
        presenter.postReportInfo(params)
    }

    fun refreshSubmitState() {
        // Submit is disabled only when all three inputs are empty. A single selected reason, one
        // image or one typed character enables it.
        if (selectedPaths.size == 0 && TextUtils.isEmpty(reasonAdapter.selectedReasons) &&
                TextUtils.isEmpty(reasonEditText.text.toString())
        ) {
            submitTextView.isEnabled = false
            submitTextView.setTextColor(context.resources.getColor(R.color.color_center_bg_c0_99))
        } else {
            submitTextView.isEnabled = true
            submitTextView.setTextColor(context.resources.getColor(R.color.common_title))
        }
    }

    /**
     * Rebuilt on every read from each item's compressPath in selection order, so each caller gets
     * a fresh list.
     */
    val selectedPaths: List<String>
        get() {
            val pathList: MutableList<String> =
                    ArrayList()
            for (localMedia in selectedMedia) {
                pathList.add(localMedia.compressPath)
            }
            return pathList
        }

    // Maps the content type to the report type code sent with the report
    fun toReportTypeCode(articleType: Int): Int {
        // Example traces: 8 gives 6, 42 gives 3, 7 gives 5, and an unlisted value such as 0 falls
        // through to 1.
        when (articleType) {
            17, 18 -> return 5
            22, 23 -> return 4
            46 -> return 2
            7 -> return 5
            8, 9, 10 -> return 6
            11, 13, 14, 15 -> return 3
            41 -> return 7
            42, 43 -> return 3
        }
        return 1
    }

    fun openPictureSelector() {
        // Request code 188 must match the branch in onActivityResult. Compression is enabled, and
        // selectedPaths reads compressPath from each item. Between one and three images can be
        // picked, with the current selection preselected.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .withAspectRatio(1.0f, 1.0f)
                .circleDimmedLayer(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(selectedMedia)
                .previewEggs(true)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(188)
    }

    fun openPicturePreview() {
        // The full selection is passed under the "previewSelectList" key.
        val intent = Intent(this, PictureExternalPreviewActivity::class.java)
        intent.putParcelableArrayListExtra(
                "previewSelectList",
                selectedMedia
        )
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 188 is handled. The result always replaces selectedMedia, but
        // the adapter and submit state refresh only when it is non-empty.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    selectedMedia = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if (null != selectedMedia && !selectedMedia.isEmpty()) {
                        imageAdapter.setMedias(selectedMedia)
                        imageAdapter.notifyDataSetChanged()
                        refreshSubmitState()
                    }
                }
            }
        }
    }

    /**
     * Stores the presenter cast to the concrete type used by submitReport.
     */
    override fun setPresenter(presenter: ALLiveReportWrapper.Presenter?) {
        this.presenter = presenter as ALLiveReportPresenter?
    }
}
