/*
 * Shows one photo from a URL passed through newInstance, with the title bar hidden. The URL is
 * read from the arguments on its first use in initWidget and handed to ImageLoader2, which loads
 * it into the photo view.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.basic.common.utils.ImageLoader2
import net.dravator.topics.databinding.ScFragmentPreviewPhotoBinding

/**
 * 图片预览
 */
class PreviewPhotoFragment : BaseTitleFragment<ScFragmentPreviewPhotoBinding>() {

    companion object {
        private const val KEY_PHOTO_URL = "KEY_PHOTO_URL"

        fun newInstance(photoUrl: String): PreviewPhotoFragment {
            return PreviewPhotoFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PHOTO_URL, photoUrl)
                }
            }
        }
    }

    /**
     * Null when the fragment was made without arguments or without the key; that null is passed to
     * load as is.
     */
    private val url: String? by lazy {
        getUrlFromArguments()
    }

    private fun getUrlFromArguments(): String? {
        return arguments?.getString(KEY_PHOTO_URL)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.GONE
        ImageLoader2.with(context).load(url).into(viewBinding.photoView)
    }
}
