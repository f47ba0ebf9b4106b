/*
 * Lists substations with an icon and a name, and highlights the first match of the search keyword
 * in the name using the app theme colour. The constructor fills the theme colour into an HTML font
 * tag once. setSearchKeyword stores the term that convert reads on each bind.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.R;

import color.ColorUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import bean.SubstationBean;

public class LocalSearchListAdapter extends BaseQuickAdapter<SubstationBean, BaseViewHolder> {

    public String highlightFormat = "<font color='{appColor}'>";
    public String searchKeyword;

    public LocalSearchListAdapter(Context context) {
        this(context, R.layout.list_item_substation);
    }

    public LocalSearchListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        String color = ColorUtils2.toHexColor(AppThemeInstance.getInstance()
                .getThemeColor2());
        highlightFormat = highlightFormat.replace("{appColor}", color);
    }

    @Override
    public void convert(BaseViewHolder helper, SubstationBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        ImageView ivUserHead = (ImageView) helper.getView(R.id.iv_img);
        //加载图片
        ImageLoader.with(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(item.getIcon())
                .into(ivUserHead);

        //名称中的检索词高亮
        String content = item.getName();
        // Only the name is lower-cased, not the keyword, so matching ignores case only for a
        // lower-case keyword. Only the first occurrence is highlighted.
        if (searchKeyword != null && !"".equals(searchKeyword) && content.toLowerCase().contains(searchKeyword)) {
            int position = content.toLowerCase().indexOf(searchKeyword);
            int keywordLenght = searchKeyword.length();
            String startStr = content.substring(0, position);
            // Slicing the original name keeps its casing. For "Main Station" and "station",
            // position 5 and length 7 give "Main ", "Station" and "".
            String midStr = content.substring(position, position + keywordLenght);
            String endStr = content.substring(position + keywordLenght);
            tvName.setText(Html.fromHtml(startStr + highlightFormat + midStr + "</font>" + endStr));
        } else {
            tvName.setText(content);
        }

    }

    /**
     * This only stores the keyword; rows already bound change only after the adapter rebinds them.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

}
