/*
 * Shows one large and two small news entries, each with a cover image, a long title and a short
 * title, from a SixShuangBean passed in the fragment arguments. initBundle stores the bean and
 * initData reads it. Each entry is a raw map that is turned into a JSONObject and parsed by
 * NewsItemParser. Any entry that is missing, null or fails to parse leaves its slot unbound, and
 * the other slots still fill. bindAtlasItem fills one image and two text views, and each bound
 * image opens its item through NavigationHelper when tapped.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.dao.model.response.main.SixShuangBean
import com.dravator.basic.dao.utils.NewsItemParser
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.FragmentSixShuangBinding
import le.ViewUtils
import app.filepicker.NavigationHelper
import org.json.JSONObject

@Route(path = "/main/SixShuangFragment")
class SixShuangFragment : BaseViewBindingFragment<FragmentSixShuangBinding>() {

    /**
     * Stays null when the arguments carry no "sixShuangData" parcelable; initData then binds
     * nothing.
     */
    var sixShuangBean: SixShuangBean? = null

    companion object {}

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        bundle?.let {
            // The key must match the one the caller used when putting the bean into the arguments.
            sixShuangBean = it.getParcelable("sixShuangData")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewBinding.run {
            // The two lists are handled one after the other, so an empty or null big-image list
            // still lets the small images bind.
            sixShuangBean?.let { bean ->
                // --- Parse Big Image ---
                bean.bigImgContentList?.let { list ->
                    if (list.isNotEmpty()) {
                        val map = list[0]
                        if (map != null) {
                            // The parser receives the whole raw map, and a null result skips the
                            // slot without clearing any text or image already in it.
                            val item = NewsItemParser.parse(JSONObject(map))
                            if (item != null) {
                                // The big slot prefers the channel-specific cover for the map's
                                // "channelId" value. It falls back to mCoverImg_s only when that
                                // lookup returns exactly "", so a null result is passed on
                                // unchanged.
                                var picUrl = item.getChannelCoverImg(map["channelId"].toString())
                                if (picUrl == "") picUrl = item.mCoverImg_s

                                bindAtlasItem(
                                    ivHomeAtlasOne,
                                    tvBigLongTitle,
                                    tvBigShortTitle,
                                    longTitle = item.longTitle,
                                    title = item.shortTitle,
                                    carouselImgUrl = picUrl,
                                    R.drawable.vc_default_image_1_1
                                )
                                // The lambda captures this item, so a later bind sets a new
                                // listener that replaces this one.
                                ivHomeAtlasOne.setOnClickListener {
                                    NavigationHelper.openNewsItem(context, item)
                                }
                                // The caption background is shown as soon as the big item parses,
                                // whether or not a tally exists.
                                ViewUtils.show(textBg)
                                // The tab label is only shown, never hidden here, so it keeps
                                // whatever visibility the layout gives it when the tally is empty.
                                if (!TextUtils.isEmpty(item.tally)) {
                                    tvTab.text = item.tally
                                    ViewUtils.show(tvTab)
                                }
                            }
                        }
                    }
                }

                // --- Parse Small Image ---
                bean.smallImgContentList?.let { list ->
                    if (list.isNotEmpty()) {
                        // Small Image 1
                        val map1 = list[0]
                        // Small slot one uses only the first list entry; a null here still lets
                        // the second entry bind below.
                        if (map1 != null) {
                            val item1 = NewsItemParser.parse(JSONObject(map1))
                            if (item1 != null) {
                                bindAtlasItem(
                                    ivHomeAtlasTwo,
                                    tvSmallTopLongTitle,
                                    tvSmallTopShortTitle,
                                    longTitle = item1.longTitle,
                                    title = item1.shortTitle,
                                    carouselImgUrl = item1.mCoverImg_s,
                                    R.drawable.vc_default_image_2_1
                                )
                                ivHomeAtlasTwo.setOnClickListener {
                                    NavigationHelper.openNewsItem(
                                        context,
                                        item1
                                    )
                                }
                            }
                        }

                        // Small Image 2
                        if (list.size > 1) {
                            // The size check guards list[1], so a one-element list fills only the
                            // top small slot.
                            val map2 = list[1]
                            if (map2 != null) {
                                val item2 = NewsItemParser.parse(JSONObject(map2))
                                if (item2 != null) {
                                    bindAtlasItem(
                                        ivHomeAtlasThree,
                                        tvSmallBottomLongTitle,
                                        tvSmallBottomShortTitle,
                                        longTitle = item2.longTitle,
                                        title = item2.shortTitle,
                                        carouselImgUrl = item2.mCoverImg_s,
                                        R.drawable.vc_default_image_2_1
                                    )
                                    ivHomeAtlasThree.setOnClickListener {
                                        NavigationHelper.openNewsItem(
                                            context,
                                            item2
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

    fun bindAtlasItem(
        iv: ImageView,
        tvLong: TextView,
        tvShort: TextView,
        longTitle: String?,
        title: String?,
        carouselImgUrl: String?,
        errorHolder: Int,
    ) {
        // A null URL becomes an empty string before loading, and the same drawable is passed as
        // both drawable arguments. The big slot uses the 1:1 default image and the small slots use
        // the 2:1 one.
        ImageLoader2.load(0, context, iv, carouselImgUrl ?: "", errorHolder, errorHolder)
        tvLong.text = longTitle
        tvShort.text = title
    }
}
