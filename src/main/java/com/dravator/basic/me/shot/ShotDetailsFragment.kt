/*
 * Loads one shot's post detail by the id stored in the fragment arguments and fills the title,
 * time, text and video player. It drives the host ShotDetailsActivity's empty view and share
 * button as the load proceeds. The load runs in the view lifecycle's coroutine scope: a thrown
 * error shows the network-error state, a null object shows the no-data state, and success hides
 * the empty layout. The loaded post is kept in shot for setShare; before a load succeeds, setShare
 * does nothing.
 */
package com.dravator.basic.me.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.community.api2.CommunityRepository
import app.filepicker.ShareManager2
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.me.R
import kotlinx.coroutines.launch

/**
 * The shot ShotDetailsActivity shows: its video, title, time and text, from the detail of the post
 * the shot was published as. The share button appears once the shot is loaded and shares its page.
 */
class ShotDetailsFragment : Fragment() {

    /**
     * Set only after a successful load; setShare reads it.
     */
    private var shot: PostData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shot_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast makes every host call a no-op when the fragment is placed in some other
        // activity.
        val host = activity as? ShotDetailsActivity
        // Hidden first so the share button cannot be used before there is a post to share.
        host?.showShareBtn(false)
        // A missing argument is not rejected here; the request is still made with the resulting
        // id.
        val shotId = arguments?.getString(SHOT_ID).orEmpty()
        // Tied to the view's lifecycle, so the coroutine is cancelled when the view is destroyed
        // and the view lookups below do not run on a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            val data = try {
                CommunityRepository().getPostDetail(shotId).obj
            } catch (e: Exception) {
                host?.showEmptyView(EmptyLayout.NETWORK_ERROR)
                return@launch
            }
            if (data == null) {
                host?.showEmptyView(EmptyLayout.NODATA)
                return@launch
            }
            shot = data
            view.findViewById<TextView>(R.id.tv_title).text = data.title
            view.findViewById<TextView>(R.id.tv_time).text = data.createtime
            view.findViewById<TextView>(R.id.tv_content).text = data.content
            val player = view.findViewById<XYVideoPlayer>(R.id.video_player)
            // fileType 2 is a video
            val video = data.files?.firstOrNull { it.fileType == 2 }
            // A post without a video file, or with one that has no path, hides the player instead
            // of leaving it empty.
            if (video?.path != null) {
                player.setUp(video.path, true, data.title)
            } else {
                player.visibility = View.GONE
            }
            // The share button is shown only on this success path, after shot has been set.
            host?.showShareBtn(true)
            host?.showEmptyView(EmptyLayout.HIDE_LAYOUT)
        }
    }

    fun setShare() {
        val data = shot ?: return
        ShareManager2.getInstance().share(activity, ShareInfo.getShareInfo(data))
    }

    companion object {
        private const val SHOT_ID = "SHOT_ID"

        /**
         * The id goes into arguments, which the framework keeps when it recreates the fragment.
         */
        fun newInstance(shotId: String?): ShotDetailsFragment = ShotDetailsFragment().apply {
            arguments = Bundle().apply { putString(SHOT_ID, shotId) }
        }
    }
}
