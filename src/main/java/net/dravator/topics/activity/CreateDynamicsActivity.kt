/*
 * Screen for writing a text post with up to nine images or one video, and for editing an existing
 * post passed in through the intent. initWidget sets up the title bar, the text counter and the
 * media grid, and initData fills the grid from the post being edited or with a single add tile.
 * Media picked through the bottom dialog comes back in onActivityResult, which rewrites or extends
 * the adapter. Publishing uploads only entries that have no server id yet, joins all ids into one
 * comma-separated string and passes it to submitPost. uploadedFileIds lets re-picked files keep
 * their ids.
 */
package net.dravator.topics.activity

import app.user.UserManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.basic.dao.model.response.strait.UploadFileResponse
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import files.ContentUriUtils
import intents.IntentBuilder
import loading.LoadingDialog
import app.filepicker.NavigationHelper
import net.dravator.topics.R
import net.dravator.topics.adapter.MediaFilesAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.ScActivityCreateDynamicsBinding
import net.dravator.topics.viewmodel.CreateDynamicsViewModel
import java.util.UUID

@Route(path = "/topics/CreateDynamicsActivity")
class CreateDynamicsActivity :
    BaseTitleActivity<ScActivityCreateDynamicsBinding>() {

    /**
     * Scoped to this activity, so the LiveData returned by uploadFile and saveOrUpdateMyContent is
     * observed with this activity as owner.
     */
    private val viewModel: CreateDynamicsViewModel by viewModels()

    /**
     * Intent extra keys read by the lazy properties below; callers must use the same keys.
     */
    companion object {
        const val EDIT_HINT = "EDIT_HINT"
        const val TOPIC_ID = "TOPIC_ID"
        const val TOPIC_NAME = "TOPIC_NAME"
        const val PLATE_CODE = "PLATE_CODE"
        const val TOPIC_BBS_NAME = "TOPIC_BBS_NAME"
        const val EDIT_POST_DATA = "EDIT_POST_DATA"

        /**
         * 最大图片选择数量
         */
        const val MAX_SELECT_IMG_NUM = 9

        /**
         * 最大视频选择数量
         */
        const val MAX_SELECT_VIDEO_NUM = 1
    }

    /**
     * Rebuilt each time showMediaSelectDialog runs; initMediaDialogView's buttons dismiss
     * whichever instance was built last.
     */
    private lateinit var selectMediaDialog: CommonDialogFragment

    /**
     * Each extra is read on first access and may be null when the caller did not supply it.
     */
    private val editHint by lazy {
        intent.getStringExtra(EDIT_HINT)
    }

    private val topicId by lazy {
        intent.getStringExtra(TOPIC_ID)
    }

    private val topicName by lazy {
        intent.getStringExtra(TOPIC_NAME)
    }

    private val plateCode by lazy {
        intent.getStringExtra(PLATE_CODE)
    }

    /**
     * Non-null only when an existing post is being edited; its id is then sent with submitPost,
     * and its files seed the grid in initData.
     */
    private val editPostData by lazy {
        intent.getParcelableExtra<PostData>(EDIT_POST_DATA)
    }

    /**
     * Maps a media path to the server file id, filled from the edited post's files;
     * onActivityResult looks paths up here so re-selected files keep their id and are not uploaded
     * again.
     */
    private val uploadedFileIds = HashMap<String, String>()

    /**
     * Grid adapter whose list ends with an add-button entry built as SelectedMediaData(0) while
     * more media can be added; child clicks handle delete, preview and adding.
     */
    private val mediaAdapter = MediaFilesAdapter().apply {
        addChildClickViewIds(R.id.iv_del, R.id.iv_image)
        setOnItemChildClickListener { adapter, view, i ->
            val selectMediaList = (adapter as MediaFilesAdapter).getPathList()
            if (view.id == R.id.iv_del){
                adapter.removeAt(i)
                // After a delete the grid may hold nine media and no add tile; one is appended
                // again so more media can be added.
                val lastMedia = adapter.data.firstOrNull { it.isAddBtn() }
                if (lastMedia == null){//添加一个添加添加按钮
                    adapter.addData(SelectedMediaData(0))
                }
            }else{
                // Tapping the add tile opens the picker; tapping a media item opens the preview
                // with all paths and the tapped index.
                val selectedMedia = adapter.getItem(i)
                if (selectedMedia.isAddBtn()) {
                    showMediaSelectDialog()
                } else {
                    this@CreateDynamicsActivity.startActivityForResult(
                        IntentBuilder.createIntent(
                            this@CreateDynamicsActivity,
                            MediaPreviewActivity::class.java,
                            "MEDIA_LIST" to selectMediaList,
                            "MEDIA_TYPE" to selectedMedia.mediaType,
                            "SELECT_INDEX" to i, "SHOW_DEL_BTN" to true
                        )
                    ) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            val resultData = result.data
                            // The preview returns the paths still kept; entries whose path is
                            // missing from that list are dropped.
                            if (resultData != null && resultData.hasExtra("MEDIA_LIST")) {
                                val imageList = resultData.getStringArrayListExtra("MEDIA_LIST")
                                if (imageList != null) {
                                    // An empty result means every item was deleted, so only the
                                    // add tile is left.
                                    if (imageList.isEmpty()){
                                        adapter.setList(listOf(SelectedMediaData(0)))
                                    }else{
                                        val remainList = adapter.data.filterNot {
                                            it.isAddBtn()
                                        }.filter {
                                            imageList.contains(it.getPath())
                                        }
                                        adapter.setList(remainList)
                                        // Example: keeping three of five images gives three
                                        // entries plus an add tile; keeping nine adds no tile.
                                        if (remainList.size < 9){
                                            adapter.addData(SelectedMediaData(0))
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

    /**
     * Left button only closes the dialog; right button finishes the activity without saving.
     */
    private val exitDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.Builder().setLayoutId(R.layout.sc_dialog_layout_exit)
            .create { dialog ->
                dialog.findViewById<View>(R.id.tv_left).setOnClickListener {
                    exitDialog.dismiss()
                }
                dialog.findViewById<View>(R.id.tv_right).setOnClickListener {
                    finish()
                }
            }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Gives the title divider a fixed height of 2 pixels across the full width.
        viewDivider.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , 2)
        titleBar.setVisibility(View.VISIBLE)
        // Back in the title bar asks for confirmation through the exit dialog rather than closing
        // at once.
        titleBar.setButton(0, R.drawable.ic_back_black) {
            showSelectDialog()
        }
        titleBar.setRightBtnOnlyText(R.string.short_public_tv)
        // Publish checks login first; a guest is sent to the login screen and nothing is
        // submitted.
        titleBar.setRightBtnOnClickListen {
            if (!UserManager.getInstance().isLogin()) {
                NavigationHelper.openLogin(this@CreateDynamicsActivity)
                return@setRightBtnOnClickListen
            }
            // Blank or whitespace-only text does nothing. With no media the post is sent without
            // file ids.
            if (viewBinding.etContent.text.toString().trim().isNotEmpty()) {
                if (mediaAdapter.getPathList().isEmpty()) {
                    submitPost()
                } else {
                    //待上传文件
                    val filesToUpload =
                        mediaAdapter.data.filterNot { it.isAddBtn() }.filter { TextUtils.isEmpty(it.id) }
                    //已上传文件
                    val uploadedFiles =
                        mediaAdapter.data.filterNot { it.isAddBtn() }.filterNot { TextUtils.isEmpty(it.id) }
                    // Joins existing ids with commas and no trailing comma, e.g. ids a and b give
                    // "a,b".
                    var uploadFileIds = ""
                    uploadedFiles.forEachIndexed { index, mediaFile ->
                        uploadFileIds = uploadFileIds + mediaFile.id + if (index < uploadedFiles.size - 1) "," else ""
                    }
                    // If every media entry already has an id, the post is submitted without any
                    // upload.
                    if (filesToUpload.isEmpty()) {
                        submitPost(uploadFileIds)
                    } else {
                        val fileList = mutableListOf<String>()
                        filesToUpload.forEach { selectedMediaData ->
                            if (selectedMediaData.mediaType == PictureMimeType.ofVideo()
                                && PictureMimeType.isContent(selectedMediaData.getPath())){//video
                                // A video held as a content URI is copied to a file named with a
                                // random UUID, and the returned path is uploaded in its place;
                                // other entries upload their path directly.
                                fileList.add(ContentUriUtils.copyToFile(titleBar.context,  Uri.parse(selectedMediaData.getPath()), UUID.randomUUID().toString()))
                            }else{
                                fileList.add(selectedMediaData.getPath())
                            }
                        }
                        // With no plate code the upload, and so the submit, is skipped.
                        plateCode?.let { code ->
                            viewModel.uploadFile(fileList, code)
                                .observe(this) {
                                    when (it) {
                                        is ResultState.Error -> {
                                            // An upload error closes the loading dialog and
                                            // submits nothing.
                                            it.onError()
                                            dismissLoadingDialog()
                                        }

                                        ResultState.Loading -> {
                                            showLoadingDialog()
                                        }

                                        is ResultState.Success<UploadFileResponse> -> {
                                            val uploadFileList = it.data?.list
                                            // New ids are appended after existing ones, with a
                                            // joining comma only when existing ones are present:
                                            // "a,b" plus uploaded c and d gives "a,b,c,d"; with
                                            // none existing it gives "c,d". An empty or missing
                                            // list submits the existing ids alone.
                                            if (uploadFileList != null && uploadFileList.size > 0) {
                                                if (!TextUtils.isEmpty(uploadFileIds)) {
                                                    uploadFileIds += ","
                                                }
                                                uploadFileList.forEachIndexed { index, uploadFileData ->
                                                    uploadFileIds = uploadFileIds + uploadFileData.id + if (index < uploadFileList.size - 1 ) "," else ""
                                                }
                                            }
                                            submitPost(uploadFileIds)
                                        }
                                        else -> {}
                                    }
                                }
                        }
                    }
                }
            }
        }
        // Light gray until text is entered; afterTextChanged then switches between the theme blue
        // and translucent black.
        titleBar.setRightBtnTextColor(Color.LTGRAY)
        viewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Counts trimmed characters, so leading and trailing spaces affect neither the
                // counter nor the publish button color.
                val num = viewBinding.etContent.text.toString().trim().length
                titleBar.setRightBtnTextColor(ContextCompat.getColor(this@CreateDynamicsActivity, if (num > 0) R.color.color_theme_blue else R.color.percent40translucentBlack))
                // The format receives the trimmed length and 1000.
                viewBinding.tvWordNum.text = getString(R.string.page_num_format, num, 1000)
            }

        })
        viewBinding.recyclerView.adapter = mediaAdapter
        // Adds the 9dp grid spacing only once, even if initWidget runs again on the same
        // RecyclerView.
        if (viewBinding.recyclerView.itemDecorationCount == 0){
            viewBinding.recyclerView.addItemDecoration(GridItemDecoration(
                DensityUtils.dp2px(viewBinding.recyclerView.context, 9f).toInt(),
                DensityUtils.dp2px(viewBinding.recyclerView.context, 9f).toInt()
            ))
        }
        // Hint and topic label change only when the caller passed non-empty values; without a
        // topic name the label is hidden.
        if (!TextUtils.isEmpty(editHint)) {
            viewBinding.etContent.hint = editHint
        }
        if (!TextUtils.isEmpty(topicName)) {
            viewBinding.scTopic.visibility = View.VISIBLE
            viewBinding.scTopic.text = getString(R.string.topic_name_format, topicName)
        }else{
            viewBinding.scTopic.visibility = View.GONE
        }
    }

    private fun showSelectDialog() {
        // Skips showing when the exit dialog is already visible, so repeated back taps do not
        // stack it.
        if (!exitDialog.isVisible) {
            exitDialog.show(supportFragmentManager)
        }
    }

    private var loadingDialog: Dialog? = null

    private fun showLoadingDialog() {
        // A new loading dialog is created only when none exists or the last one is no longer
        // showing, so upload and submit Loading states share one dialog.
        if (loadingDialog == null || loadingDialog?.isShowing == false){
            loadingDialog = LoadingDialog.show(this, "正在提交...", false) {

            }
        }
    }

    private fun showMediaSelectDialog() {
        // 已选图片时只能继续选图片
        val isImage = mediaAdapter.data.isNotEmpty() && mediaAdapter.data[0].mediaType == PictureMimeType.ofImage()
        selectMediaDialog = CommonDialogFragment.Builder()
            .setLayoutId(if (isImage) R.layout.sc_dialog_layout_choose_image else R.layout.sc_dialog_layout_choose_media)
            .setOutCancel(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimStyle(R.style.ActionSheetDialogAnimation)
            .setFullWidth(true)
            .create { view -> initMediaDialogView(view) }
        selectMediaDialog.show(supportFragmentManager)
    }

    private fun initMediaDialogView(view: View) {
        view.findViewById<Button>(R.id.btn_take).setOnClickListener {
            openCamera3()
            selectMediaDialog.dismiss()
        }
        view.findViewById<Button>(R.id.line_two).setOnClickListener {
            // Image picking passes the current entries as the preselection, with at most nine, so
            // the picker returns the full set and result 188 can replace the whole list.
            openGallery3(PictureMimeType.ofImage(), 9 , mediaAdapter.getLocalMediaList())
            selectMediaDialog.dismiss()
        }
        view.findViewById<Button>(R.id.line_three).setOnClickListener {
            // Video picking allows one item and starts with nothing preselected.
            openGallery3(PictureMimeType.ofVideo(), 1 , ArrayList())
            selectMediaDialog.dismiss()
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            selectMediaDialog.dismiss()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A new post starts with only the add tile; an edited post is restored from editPostData.
        if (editPostData == null){
            mediaAdapter.setList(listOf(SelectedMediaData(0)))
        }else{
            editPostData?.let { postData ->
                if (!TextUtils.isEmpty(topicName)) {
                    viewBinding.scTopic.visibility = View.VISIBLE
                    viewBinding.scTopic.text = getString(R.string.topic_name_format, topicName)
                }else{
                    viewBinding.scTopic.visibility = View.GONE
                }
                viewBinding.etContent.setText(postData.content)
                //已上传媒体文件资源
                val files = mutableListOf<SelectedMediaData>()
                var containVideo = false
                postData.files?.forEach {
                    // Each stored file must have a non-null path and id, otherwise the non-null
                    // assertions throw; the pair is remembered for later re-selection.
                    uploadedFileIds[it.path!!] = it.id!!
                    // fileType 1 maps to image, any other value to video.
                    val type = if (it.fileType == 1) PictureMimeType.ofImage() else PictureMimeType.ofVideo()
                    val localMedia = LocalMedia()
                    localMedia.path = it.path
                    localMedia.mimeType = if (it.fileType == 1) PictureMimeType.ofImage() else PictureMimeType.ofVideo()
                    val selectedMediaData = SelectedMediaData(type,localMedia, it.id)
                    if (selectedMediaData.mediaType == PictureMimeType.ofVideo()){
                        containVideo = true
                    }
                    files.add(
                        selectedMediaData
                    )
                }
                mediaAdapter.setList(files)
                // No add tile after a video or when nine files are already present.
                if (!containVideo && mediaAdapter.itemCount < 9){//添加添加按钮
                    mediaAdapter.addData(SelectedMediaData(0))
                }
            }
        }
    }

    /**
     * Creates or updates the post; the edited post's id is null for a new one, and the trimmed
     * text is passed for both text arguments.
     */
    private fun submitPost(uploadFileIds: String = "") {
        viewModel.saveOrUpdateMyContent(
            editPostData?.id,
            plateCode,
            topicId,
            viewBinding.etContent.text.toString().trim(),
            viewBinding.etContent.text.toString().trim(),
            fileIds = uploadFileIds
        ).observe(this@CreateDynamicsActivity) {
            when (it) {
                is ResultState.Error -> {
                    it.onError()
                    dismissLoadingDialog()
                }

                ResultState.Loading -> {
                    showLoadingDialog()
                }

                is ResultState.Success<*> -> {
                    // Reports success to the caller, closes the loading dialog and leaves the
                    // screen.
                    setResult(Activity.RESULT_OK)
                    dismissLoadingDialog()
                    finish()
                }
                else -> {}
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks leave the grid as it is.
        if (resultCode == Activity.RESULT_OK) {
            // onResult Callback
            when (requestCode) {
                // Result of openGallery3: the picker returns the whole selection, so the list is
                // rebuilt. Known paths get their stored id back so they are not uploaded again.
                188 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val selectedFileList = mutableListOf<SelectedMediaData>()
                    var containVideo = false
                    for (localMedia : LocalMedia in selectList){
                        selectedFileList.add(
                            SelectedMediaData(localMedia.mimeType, localMedia , uploadedFileIds[localMedia.path])
                        )
                        // Holds the type of the last entry; with image picks that are all images,
                        // or a single video, this tells whether the pick was a video.
                        containVideo = localMedia.mimeType == PictureMimeType.ofVideo()
                    }
                    // An add tile is appended only for fewer than nine images, never after a
                    // video.
                    if (selectedFileList.size < 9 && !containVideo){//添加添加按钮
                        selectedFileList.add(
                            SelectedMediaData(0)
                        )
                    }
                    mediaAdapter.setList(selectedFileList)
                }

                // Result of openCamera3: photos are inserted before the last entry, which is the
                // add tile, keeping it at the end.
                909 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    for (localMedia : LocalMedia in selectList){
                        mediaAdapter.addData(mediaAdapter.itemCount -1, SelectedMediaData(localMedia.mimeType, localMedia))
                        // When an insert makes ten entries, index 9 is removed. Example: eight
                        // images plus the add tile become nine images plus the tile after the
                        // insert, and the tile is dropped, leaving nine images.
                        if (mediaAdapter.itemCount > 9){
                            mediaAdapter.removeAt(9)
                        }
                    }
                }
            }
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Takes a single compressed photo; the 909 request code routes the result to the append
     * branch.
     */
    private fun openCamera3() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage()) //单独拍照
            .compress(true)
            .forResult(909)
    }

    /**
     * Opens the gallery for the given media type with the given cap and preselection; the 188
     * request code routes the result to the branch that replaces the list.
     */
    private fun openGallery3(mimeType: Int, maxSelectNum: Int, selectList: List<LocalMedia>) {
        PictureSelector.create(this)
            .openGallery(mimeType)
            .maxSelectNum(maxSelectNum)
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
            .hideBottomControls(true)
            .isGif(false)
            .minimumCompressSize(1000)
            .recordVideoSecond(120)
            .selectionMedia(selectList)
            .previewEggs(true)
            .freeStyleCropEnabled(true)
            .forResult(188)
    }

}
