/*
 * Shows a list of plates as a bare RecyclerView and tracks which one is chosen. The arguments give
 * the starting code, name and page style. The plate list comes from the arguments, or from the
 * view model's channel request when the arguments have none. Each tap copies the tapped plate's
 * code, name and page style into the read-only public properties and moves the tick to it.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import net.dravator.topics.adapter.PlateAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.SideViewModel

/**
 * The plates of a community (BBS_PLATE_LIST, or the server's plates when the caller passes none)
 * with the chosen one ticked; starts on BBS_CODE and a tap chooses another. The host reads the
 * choice from bbsCode, bbsName and pageStyle.
 */
@Route(path = "/topics/ChangePlateFragment")
class ChangePlateFragment : Fragment() {

    var bbsCode: String? = null
        private set
    var bbsName: String? = null
        private set
    var pageStyle = 0
        private set

    private val sideViewModel by viewModels<SideViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments read as an empty bundle, so code and name then start null and page
        // style starts at 0.
        val args = arguments ?: Bundle()
        bbsCode = args.getString("BBS_CODE")
        bbsName = args.getString("BBS_NAME")
        pageStyle = args.getInt("PAGE_STYLE")
        val plateAdapter = PlateAdapter(requireContext())
        val plates = args.getParcelableArrayList<CommunityChannelBean>("BBS_PLATE_LIST")
        if (plates != null) {
            plateAdapter.setList(plates)
        } else {
            // The result is observed against the view's lifecycle, so updates stop when the view
            // is destroyed. Only a Success replaces the list, and a Success with no data shows an
            // empty list.
            sideViewModel.requestCommunityChannelList("root").observe(viewLifecycleOwner) {
                if (it is ResultState.Success) {
                    plateAdapter.setList(it.data?.list ?: arrayListOf())
                }
            }
        }
        plateAdapter.setSelectedCode(bbsCode)
        plateAdapter.setOnItemClickListener { _, _, position ->
            val plate = plateAdapter.getItem(position)
            bbsCode = plate.code
            bbsName = plate.name
            pageStyle = plate.pageStyle
            plateAdapter.setSelectedCode(bbsCode)
        }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = plateAdapter
        }
    }
}
