/*
 * Builds the screen for writing or editing a community post: a title, a body, an optional
 * location, a forum (plate) and topic, and up to nine images or one video. initWidget wires the
 * inputs and pickers. initData fills them from an EDIT_POST_DATA parcel when one is present.
 * mediaAdapter holds the current attachments, followed by an add-button entry while there is room.
 * Picker and camera results come back through onActivityResult and replace or extend that list. On
 * submit, new local files are uploaded first and their returned ids are joined with the ids of
 * files already uploaded; saveOrUpdateMyContent then sends the post, while canSubmit and the
 * loading dialog block overlapping submissions.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.common.service.AMapLocationService
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import files.UriCopyHelper
import intents.IntentBuilder
import loading.LoadingDialog
import app.filepicker.NavigationHelper
import net.dravator.topics.R
import net.dravator.topics.adapter.MediaFilesAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.TopicActivityReleaseBinding
import net.dravator.topics.viewmodel.CreateDynamicsViewModel
import net.dravator.topics.widget.dialog.ChoosePlateDialog
import net.dravator.topics.widget.dialog.ChooseTopicDialog
import app.user.UserManager
import viewstyle.TextViewUtils
import java.io.File
import java.util.UUID

@Route(path = "/topics/ReleaseActivity")
class ReleaseActivity : BaseTitleActivity<TopicActivityReleaseBinding>() {

    /**
     * Starting topic id from the launching intent; initWidget copies it into the mutable topicId.
     */
    val topicIdExtra: String? by lazy { intent.getStringExtra("TOPIC_ID") }
    val topicName: String? by lazy { intent.getStringExtra("TOPIC_NAME") }
    /**
     * When this extra is non-empty, the forum is fixed and the tvBbs click handler returns without
     * opening the picker.
     */
    val bbsName: String? by lazy { intent.getStringExtra("TOPIC_BBS_NAME") }
    /**
     * Non-null only in edit mode; initData then prefills the form, and its id is passed to
     * saveOrUpdateMyContent so the existing post is updated.
     */
    private val editPostData: PostData? by lazy {
        intent.getParcelableExtra("EDIT_POST_DATA")
    }
    /**
     * Maps a media path to its server-side file id. Entries are filled from the edited post's
     * files, and gallery results look them up so files already uploaded keep their id and are not
     * uploaded again.
     */
    val uploadedFileIds = HashMap<String, String>()
    var topicId: String? = null
    /**
     * Forum code; it is required for submission and for opening the topic picker. Picking another
     * forum clears topicId.
     */
    var plateCode: String? = null
    /**
     * Set to false when a submission starts. It is reset only on an error or on an oversized
     * video, because success finishes the activity.
     */
    var canSubmit: Boolean = true

    /**
     * Rebuilt each time showSelectMediaDialog runs, so it must be assigned before any button
     * handler inside it calls dismiss.
     */
    lateinit var selectMediaDialog: CommonDialogFragment

    val viewModel by viewModels<CreateDynamicsViewModel>()

    /**
     * Confirmation shown by the title bar back button and by onBackPressed: the left button closes
     * the dialog, and the right button finishes the activity without saving.
     */
    private val exitDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.Builder().setLayoutId(R.layout.sc_dialog_layout_exit)
            .build { v ->
                v.findViewById<View>(R.id.tv_left).setOnClickListener {
                    exitDialog.dismiss()
                }
                v.findViewById<View>(R.id.tv_right).setOnClickListener {
                    finish()
                }
            }
    }

    var loadingDialog: Dialog? = null
    /**
     * Attachment grid. An add-button entry, SelectedMediaData(0) where isAddBtn() is true, sits
     * after the media while more can be added. iv_del removes an entry; iv_image either opens the
     * media chooser (on the add button) or opens a preview.
     */
    val mediaAdapter = MediaFilesAdapter().apply {
        addChildClickViewIds(R.id.iv_del, R.id.iv_image)
        setOnItemChildClickListener { _, view, position ->
            val dataList: List<String> = this@apply.getPathList()
            when (view.id) {
                R.id.iv_del -> {
                    this@apply.removeAt(position)
                    // A full list of nine images carries no add button, so after a deletion one is
                    // appended again; the check prevents a second one being added.
                    if (this@apply.data.none { it.isAddBtn() }) {
                        this@apply.addData(SelectedMediaData(0))
                    }
                }

                else -> {
                    val data = getItem(position)
                    if (data.isAddBtn()) {
                        showSelectMediaDialog()
                        return@setOnItemChildClickListener
                    }
                    // MediaPreviewActivity can delete items and returns the surviving paths in
                    // MEDIA_LIST, which is used here to trim the adapter.
                    this@ReleaseActivity.startActivityForResult(
                        IntentBuilder.createIntent(
                            this@ReleaseActivity,
                            MediaPreviewActivity::class.java,
                            Pair("MEDIA_LIST", dataList),
                            Pair("MEDIA_TYPE", data.mediaType),
                            Pair("SELECT_INDEX", position),
                            Pair("SHOW_DEL_BTN", true)
                        )
                    ) {
                        if (it.resultCode == Activity.RESULT_OK) {
                            val data = it.data
                            if (data?.hasExtra("MEDIA_LIST") == true) {
                                val list =
                                    data.getStringArrayListExtra("MEDIA_LIST")
                                if (list != null) {
                                    // An empty result means every item was deleted in the preview,
                                    // so the grid resets to the add button alone.
                                    if (list.isEmpty()) {
                                        this@apply.setList(
                                            listOf(
                                                SelectedMediaData(0)
                                            )
                                        )
                                    } else {
                                        // Keeps only the real media whose path is still in the
                                        // returned list, in adapter order. Example: with A, B, C
                                        // and the add button, a result of [A, C] leaves A and C,
                                        // and the add button is appended again because 2 < 9.
                                        val filterList: List<SelectedMediaData> =
                                            this@apply.data.filter { selectedData: SelectedMediaData ->
                                                !selectedData.isAddBtn() && list.contains(
                                                    selectedData.getPath()
                                                )
                                            }
                                        this@apply.setList(filterList)
                                        if (filterList.size < MAX_SELECT_IMG_NUM) {
                                            this@apply.addData(
                                                SelectedMediaData(0)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Read here rather than lazily because the topic and forum pickers overwrite it.
        plateCode = intent.getStringExtra("PLATE_CODE")
        titleBar.apply {
            visibility = View.VISIBLE
            setTitle(getString(R.string.release))
            // The back icon asks for confirmation rather than closing the screen directly.
            setButton(0, R.drawable.ic_back_black) {
                showExitDialog()
            }
        }
        viewDivider.visibility = View.GONE
        topicIdExtra?.let {
            topicId = it
        }
        viewBinding.apply {
            topicName?.let {
                tvTopic.text = it
            }
            bbsName?.let {
                tvBbs.text = it
            }
            // The title and body watchers both call updateSubmitButton, so the button style
            // follows whether both fields have trimmed text.
            etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    updateSubmitButton()
                }

            })

            etDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // The counter uses the trimmed length and shows it against a fixed 10000
                    // limit.
                    val length = etDesc.getText().toString().trim().length
                    tvWordNum.setText(
                        getString(
                            R.string.page_num_format,
                            length,
                            10000
                        )
                    )
                    updateSubmitButton()
                }
            })
            tvLocation.setOnClickListener {
                if ("".isEmpty()) {
                    ToastUtils2.show("缺少高德key")
                    return@setOnClickListener
                }
                ARouter.getInstance().navigation(AMapLocationService::class.java)
                    ?.chooseAddress(
                        this@ReleaseActivity,
                        if (AppThemeInstance.getInstance().getColorType() == 0) R.color.color_theme_blue else R.color.color_theme_red,
                        true
                    ) {
                        tvLocation.text = it
                    }
            }
            // Topics belong to a forum, so a forum must be chosen first. The current plateCode is
            // passed to the dialog through setTopicId, and the current topicId is passed as the
            // preselected item.
            tvTopic.setOnClickListener {
                if (TextUtils.isEmpty(this@ReleaseActivity.plateCode)) {
                    ToastUtils.showShort("请先选择论坛");
                    return@setOnClickListener
                }
                DensityUtils.hideSoftInput(this@ReleaseActivity, etTitle)
                ChooseTopicDialog().apply {
                    this@ReleaseActivity.topicId?.let {
                        setSelectedId(it)
                    }
                    this@ReleaseActivity.plateCode?.let {
                        setTopicId(it)
                    }
                    setListener(object : ChooseTopicDialog.ItemClickListener {
                        override fun onTopicSelected(topicData: TopicData) {
                            tvTopic.text = topicData.title
                            // Picking a topic also sets plateCode to that topic's forum, which
                            // keeps the two consistent even when the topic comes from the dialog's
                            // own listing.
                            this@ReleaseActivity.topicId = topicData.id
                            this@ReleaseActivity.plateCode = topicData.plateCode
                        }
                    })

                }.showDialog(supportFragmentManager)
            }
            tvBbs.setOnClickListener {
                if (!TextUtils.isEmpty(bbsName)) {
                    return@setOnClickListener
                }
                DensityUtils.hideSoftInput(this@ReleaseActivity, etTitle)
                ChoosePlateDialog().apply {
                    this@ReleaseActivity.plateCode?.let {
                        setPlateId(it)
                    }
                    setTopicSelectListener(object : ChoosePlateDialog.OnTopicSelectListener {
                        override fun onTopicSelected(communityChannelData: CommunityChannelBean) {
                            tvBbs.text = communityChannelData.name
                            // Only an actual change of forum clears the topic, because the old
                            // topic may not belong to the new forum. Re-picking the same forum
                            // keeps it.
                            if (this@ReleaseActivity.plateCode != communityChannelData.code) {
                                this@ReleaseActivity.plateCode = communityChannelData.code
                                this@ReleaseActivity.topicId = null
                                tvTopic.text = ""
                            }
                        }
                    })
                }.showDialog(supportFragmentManager)
            }
            recyclerView.apply {
                adapter = mediaAdapter
                // Guards against stacking a second spacing decoration if this setup runs again on
                // the same RecyclerView.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        GridItemDecoration(
                            DensityUtils.dp2px(
                                recyclerView.context,
                                9f
                            ).toInt(), 0
                        )
                    )
                }
            }

            // Checks run in order: login, non-empty title, non-empty body, then chosen forum. Each
            // failure shows the field's hint as the toast. canSubmit then drops repeated taps
            // while a submission is in progress.
            tvSubmit.setOnClickListener {

                if (!UserManager.getInstance().isLogin()) {
                    NavigationHelper.openLogin(activity)
                    return@setOnClickListener
                }
                if (etTitle.getText().toString().trim().isEmpty()) {
                    ToastUtils2.show(etTitle.hint.toString())
                    return@setOnClickListener
                }
                if (etDesc.getText().toString().trim().isEmpty()) {
                    ToastUtils2.show(etDesc.hint.toString())
                    return@setOnClickListener
                }
                if (this@ReleaseActivity.plateCode.isNullOrEmpty()) {
                    ToastUtils2.show(tvBbs.hint.toString())
                    return@setOnClickListener
                }
                if (!canSubmit) {
                    return@setOnClickListener
                }
                uploadFilesAndSubmit()

            }
            // Starts with the add button alone; initData then replaces this list.
            mediaAdapter.setList(listOf(SelectedMediaData(0)))
        }


    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // In create mode the grid is just the add button. In edit mode it is rebuilt from the
        // post's files, each tagged with its server id.
        if (editPostData == null) {
            mediaAdapter.setList(listOf(SelectedMediaData(0)))
        } else {
            viewBinding.apply {
                var isVideo = false
                // Only the first topic entry is used; its name is formatted into the topic label.
                editPostData?.topicIdAndName?.apply {
                    if (isNotEmpty()) {
                        val post = this[0]
                        this@ReleaseActivity.topicId = post.topicId
                        tvTopic.text = getString(R.string.lj_topic_name_format, post.topicName)
                    }
                }
                etTitle.setText(editPostData?.title)
                etDesc.setText(editPostData?.content)
                tvLocation.setText(editPostData?.address)
                val files: MutableList<SelectedMediaData> = ArrayList<SelectedMediaData>()

                editPostData?.files?.forEach {
                    // Assumes every file of the edited post has a non-null path and id. Recording
                    // them lets later gallery selections that keep these paths reuse the ids.
                    uploadedFileIds[it.path!!] = it.id!!
                    val data = SelectedMediaData(
                        if (it.fileType == 1) PictureMimeType.ofImage() else PictureMimeType.ofVideo(),
                        LocalMedia().apply {
                            path = it.path
                            mimeType = (if (it.fileType == 1) PictureMimeType.ofImage() else PictureMimeType.ofVideo())
                        },
                        it.id
                    )
                    if (data.mediaType == PictureMimeType.ofVideo()) {
                        isVideo = true
                    }
                    files.add(data)
                }
                mediaAdapter.setList(files)
                // An existing video, or nine images, means no add button is shown.
                if (!isVideo && mediaAdapter.itemCount < MAX_SELECT_IMG_NUM) {
                    mediaAdapter.addData(SelectedMediaData(0))
                }
            }
        }

    }

    /**
     * Changes only the button's background, using the theme colour when both trimmed fields have
     * text and the disabled style otherwise. Whether submission is allowed is decided in the click
     * handler, not here.
     */
    fun updateSubmitButton() {
        val title = viewBinding.etTitle.getText().toString().trim().length
        val content = viewBinding.etDesc.getText().toString().trim().length
        val isEnableSubmit =
            title != 0 && content != 0
        if (isEnableSubmit) {
            if (AppThemeInstance.getInstance().isBlueThemeColor) {
                TextViewUtils.applyBackground(
                    viewBinding.tvSubmit,
                    R.drawable.btn_blue
                )
            } else {
                TextViewUtils.applyBackground(
                    viewBinding.tvSubmit,
                    R.drawable.btn_red
                )
            }
        } else {
            TextViewUtils.applyBackground(
                viewBinding.tvSubmit,
                R.drawable.btn_disable
            )
        }
    }

    fun uploadFilesAndSubmit() {
        canSubmit = false // 防止重复点击提交
        // Without any media the post is sent with an empty file-id string.
        if (mediaAdapter.getPathList().isEmpty()) {
            submitPost()
        } else {
            // Entries without an id are new local files that need uploading. Entries with an id
            // were uploaded earlier and only contribute that id.
            val originFilesList = mediaAdapter.data
                .filter { !it.isAddBtn() && TextUtils.isEmpty(it.id) }
            val oldFileIdsList = mediaAdapter.data
                .filter { !it.isAddBtn() && !TextUtils.isEmpty(it.id) }
            val oldFileIds = StringBuilder(
                oldFileIdsList
                    .joinToString(",") { it.id + "" })
            // If every attachment already has an id, nothing is uploaded and the existing ids are
            // sent as they are.
            if (originFilesList.isEmpty()) {
                submitPost(oldFileIds.toString())
            } else {
                val files: MutableList<String> = ArrayList()
                originFilesList.forEach {
                    val path = it.getPath()
                    // A video referenced by a content URI is copied into the cache under a random
                    // name, so the upload and the size check below work with a file path. Other
                    // entries keep their path.
                    if (it.mediaType == PictureMimeType.ofVideo() && PictureMimeType.isContent(path)) {
                        files.add(
                            UriCopyHelper.copyToCache(
                                context,
                                Uri.parse(path),
                                UUID.randomUUID().toString()
                            )
                        )
                    } else {
                        files.add(path)
                    }
                }
                // files was built in the same order as originFilesList, so the same index pairs
                // each entry with its path. The limit 524288000 is 500 × 1024 × 1024 bytes. Paths
                // that do not resolve to an existing file are not counted.
                val hasVideoOver500M = originFilesList.withIndex().any { (index, it) ->
                    val file = File(files[index])
                    file.exists() && file.isFile && it.mediaType == PictureMimeType.ofVideo() && file.length() > 524288000L
                }
                if (hasVideoOver500M) {
                    ToastUtils2.showLong("视频文件已超过500M,请重新选择")
                    canSubmit = true
                    return
                } else {
                    plateCode?.let { code ->
                        viewModel.uploadFile(files, code).observe(this@ReleaseActivity, {
                            when (it) {
                                ResultState.Loading -> {
                                    showSubmittingDialog()
                                }

                                is ResultState.Success -> {
                                    // The new ids are appended after the old ones, separated by
                                    // commas. Example: old ids "a,b" and uploaded ids c and d give
                                    // "a,b,c,d"; with no old ids, just "c,d".
                                    val fileIdList = it.data
                                    val uploadedList = fileIdList?.list
                                    if (uploadedList != null && uploadedList.size > 0) {
                                        if (oldFileIds.isNotEmpty()) {
                                            oldFileIds.append(",")
                                        }
                                        for ((index, item) in uploadedList.withIndex()) {
                                            oldFileIds.append(item.id + if (index < uploadedList.size - 1) "," else "")
                                        }
                                    }
                                    submitPost(oldFileIds.toString())
                                }

                                is ResultState.Error -> {
                                    it.notifyError()
                                    resetSubmitState()
                                }

                                else -> {}
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Sends the post, with the edited post's id when editing. A success closes the screen with
     * RESULT_OK, and an error reports the failure and re-enables submission.
     */
    private fun submitPost(fileIds: String = "") {
        viewModel.saveOrUpdateMyContent(
            editPostData?.id,
            plateCode,
            topicId,
            viewBinding.etTitle.text.toString().trim(),
            viewBinding.etDesc.text.toString().trim(),
            viewBinding.tvLocation.text.toString().trim(),
            fileIds
        ).observe(this, {
            when (it) {
                ResultState.Loading -> {
                    showSubmittingDialog()
                }

                is ResultState.Success -> {
                    ToastUtils2.show("发布成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                is ResultState.Error -> {
                    it.notifyError()
                    resetSubmitState()
                }
                else -> {}
            }

        })
    }

    private fun showSubmittingDialog() {
        // Both the upload and save observers can emit Loading, so a new dialog is created only
        // when none is currently showing.
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog = LoadingDialog.showLoading(
                this,
                "正在提交...", false
            ) { _: DialogInterface? -> }
        }
    }


    private fun showExitDialog() {
        // Avoids showing the same fragment twice when back is pressed repeatedly.
        if (!exitDialog.isVisible) {
            exitDialog.display(supportFragmentManager)
        }
    }

    /**
     * Opens the gallery picker for the given media type. The result arrives in onActivityResult
     * under request code 188. selected preselects the current items, so the returned list is the
     * whole new selection rather than an addition to it.
     */
    private fun openGalleryPicker(mimeType: Int, maxSelect: Int, selected: List<LocalMedia>) {
        PictureSelector.create(this)
            .openGallery(mimeType)
            .maxSelectNum(maxSelect)
            .imageSpanCount(4)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(true)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .hideBottomControls(true)//是否显示uCrop工具栏，默认不显示
            .isGif(false)//是否显示gif图片，默认不显示
            .freeStyleCropEnabled(true)
            .selectionMedia(selected)
            .previewEggs(true)
            .minimumCompressSize(1000)
            .recordVideoSecond(120)
            .forResult(188)
    }

    private fun showSelectMediaDialog() {

        // When the first entry is an image, the image-only chooser layout is used; otherwise the
        // layout with both image and video options is used. Both layouts must contain the button
        // ids looked up below.
        val dialogLayout = if (mediaAdapter.data.isNotEmpty() &&
            mediaAdapter.data.get(0).mediaType == PictureMimeType.ofImage()
        ) {
            R.layout.sc_dialog_layout_choose_image
        } else {
            R.layout.sc_dialog_layout_choose_media
        }


        selectMediaDialog =
            CommonDialogFragment.Builder().setLayoutId(dialogLayout)
                .setMatchParentWidth(true)
                .setGravity(
                    Gravity.BOTTOM
                ).setAnimationStyle(R.style.ActionSheetDialogAnimation).setCanceledOnTouchOutside(true)
                .build { v ->
                    v.findViewById<Button>(R.id.btn_take).setOnClickListener {
                        openCamera4()
                        selectMediaDialog.dismiss()
                    }
                    v.findViewById<Button>(R.id.line_two).setOnClickListener {
                        // The current local media are passed as preselection with the nine-image
                        // limit, and the result replaces the grid's contents.
                        openGalleryPicker(
                            PictureMimeType.ofImage(),
                            MAX_SELECT_IMG_NUM,
                            mediaAdapter.getLocalMediaList()
                        )

                        selectMediaDialog.dismiss()
                    }
                    v.findViewById<Button>(R.id.line_three).setOnClickListener {
                        // Video selection starts empty with a limit of one, so the result replaces
                        // any images in the grid.
                        openGalleryPicker(PictureMimeType.ofVideo(), MAX_SELECT_VIDEO_NUM, ArrayList())
                        selectMediaDialog.dismiss()
                    }
                    v.findViewById<View>(R.id.btnCancel).setOnClickListener {
                        selectMediaDialog.dismiss()
                    }

                }
        selectMediaDialog.display(supportFragmentManager)
    }

    /**
     * Takes a single photo; the result comes back under request code 909 and is added to the
     * existing list.
     */
    private fun openCamera4() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .compress(true)
            .forResult(909)
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A gallery result replaces the whole grid. Each item gets back any server id recorded
            // for its path, so files kept from an edited post are not uploaded again.
            if (requestCode == 188) {
                val selectedList: List<LocalMedia> =
                    PictureSelector.obtainMultipleResult(data)
                val localMediaList = ArrayList<SelectedMediaData>()
                var isVideo = false
                for (media in selectedList) {
                    localMediaList.add(
                        SelectedMediaData(
                            mediaType = media.mimeType, media, uploadedFileIds[media.path]
                        )
                    )
                    // only the last selected item decides whether an add button is appended
                    isVideo = media.mimeType == PictureMimeType.ofVideo()
                }

                // Example: three images selected gives three entries plus an add button; nine
                // images, or a video last, gives no add button.
                if (localMediaList.size < MAX_SELECT_IMG_NUM && !isVideo) {
                    localMediaList.add(
                        SelectedMediaData(0)
                    )
                }
                mediaAdapter.setList(localMediaList)

            } else if (requestCode == 909) {
                val selectedList: List<LocalMedia> =
                    PictureSelector.obtainMultipleResult(data)

                for (media in selectedList) {
                    // Each photo is inserted just before the last entry, the position the add
                    // button occupies while there is room.
                    val position = mediaAdapter.itemCount - 1

                    mediaAdapter.addData(
                        position,
                        SelectedMediaData(
                            media.mimeType,
                            media
                        )
                    )

                    // Example: with eight images and the add button there are nine entries.
                    // Inserting at index 8 makes ten, so index 9 (the add button) is removed,
                    // leaving nine images.
                    if (mediaAdapter.itemCount > MAX_SELECT_IMG_NUM) {
                        mediaAdapter.removeAt(MAX_SELECT_IMG_NUM)
                    }
                }
            }
        }
    }


    /**
     * Returns the screen to a state where submitting is allowed again, after an upload or save
     * error.
     */
    private fun resetSubmitState() {
        loadingDialog?.dismiss()
        canSubmit = true
        viewBinding.tvSubmit.isEnabled = true
    }

    companion object {
        /**
         * Shared limit for images and for the count at which the add button disappears; the
         * adapter click handler, initData and onActivityResult all check against it.
         */
        const val MAX_SELECT_IMG_NUM = 9

        const val MAX_SELECT_VIDEO_NUM = 1
    }
}
