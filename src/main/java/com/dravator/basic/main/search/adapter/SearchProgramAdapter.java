/*
 * Binds each program from a search result into one list row: the title with the search keyword
 * highlighted in the theme's second color, the period formatted by DateUtils2, and a cover image
 * loaded into iv_img.
 */
package com.dravator.basic.main.search.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.main.R;

/**
 * Programs found by a search: cover, title with the keyword marked, period.
 */
public class SearchProgramAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    /**
     * The keyword highlighted in every title; the field is final, so a different keyword needs a
     * new adapter.
     */
    public final String searchKey;

    public SearchProgramAdapter(String searchKey) {
        super(R.layout.item_program_snippet_image_left);
        this.searchKey = searchKey;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VodProgramBean item) {
        helper.setText(R.id.tv_title, NumberFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeColor2(), item.getTitle(), searchKey));
        helper.setText(R.id.tv_period, DateUtils2.formatPeriod(item.getPeriod()));
        ImageView imageView = helper.getView(R.id.iv_img);
        // Uses the small cover when it is non-empty and falls back to the full cover otherwise;
        // vc_default_image_4_3 is passed as the default image.
        ImageLoader2.loadImage(0, getContext(), imageView, TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s(), R.drawable.vc_default_image_4_3);
    }
}
