/*
 * Binds a city-info card: for content type 20 it loads the card logo and fills a ViewFlipper with
 * one title row per city-info entry, then starts flipping. Tapping a row opens that entry's detail
 * page, and tapping the card container opens the card's post list. Each click picks between an
 * in-app route and a web page opened with type 18, depending on whether the current tenant is a
 * circle tenant or circle sub-tenant.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.CityInfoPortBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.ArrayList;
import java.util.List;

import com.dravator.basic.common.utils.ImageLoader2;

import app.filepicker.NavigationHelper;

public class CityInfoPortHolder extends NewsCardViewHolder {
    /**
     * Entries from the latest bind; replaced on every bind of a type 20 item.
     */
    private List<CityInfoPortBean> contentList = new ArrayList<>();

    private ViewFlipper notice_vf;
    public CityInfoPortHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, final int position) {
        // Base card binding runs first, for every content type.
        super.bindData(holder, item, position);

        if (item == null) {
            return;
        }
        final NewsItemBean newsItemBean = item;

        // Only content type 20 gets the logo, flipper rows and click handlers; other types keep
        // just the base binding.
        if (newsItemBean.getContentType() == 20) {
            StyleCardBean bean = newsItemBean.getStyleCardBean();
            ImageView image = (ImageView) (ImageView) holder.findViewById(R.id.iv_news_pic);
            // The placeholder shows until the logo loads.
            ImageLoader2.with(image.getContext()).placeholder(R.mipmap.ic_post).load(bean.getLogo()).into(image);
            notice_vf = (ViewFlipper) holder.findViewById(R.id.homepage_notice_vf);
            contentList = bean.getCityInfoPortBeans();
            if (notice_vf != null) {
                // Views are recycled, so rows from a previous bind are cleared before new ones are
                // added.
                notice_vf.removeAllViews();
            }
            if (contentList != null && !contentList.isEmpty()) {
                for (int i = 0; i < contentList.size(); i++) {
                    final CityInfoPortBean info = contentList.get(i);
                    // Null entries are skipped and get no row.
                    if (info != null) {
                        View view = View.inflate(holder.getContext(), R.layout.item_flash, null);
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        tvTitle.setText(info.getTitle());
                        view.setOnClickListener(v -> {
                            // Circle tenants get an in-app route carrying the entry id; other
                            // tenants get a web page built from the entry's type and id.
                            if (TenantUtils.isCircleTenant() || TenantUtils.isCircleSubTenant()) {
                               NavigationHelper.openWebUrl(holder.getContext(),"MediaConvergenceXinhua-Circle#/pages/postDetail/postDetail?id="+info.getId()+"&hideTopView=1&showstatusbar=0");
                            } else {
                                String url = "https://h5.portal.example/statics/h5-smart-information/index.html#/?showOutlinkMenu=0&showStatusBar=1&hideTopView=1&" + "detailType=" + info.getType() + "&detailId=" + info.getId();
                                NavigationHelper.openWebUrlOfType(holder.getContext(), 18, url);
                            }
                        });
                        notice_vf.addView(view);
                    }
                }
            }
            notice_vf.startFlipping();

            // The lambda captures this bind's bean, so a container click uses the id of the card
            // bound most recently to this view.
            holder.findViewById(R.id.ll_container ).setOnClickListener(v -> {
                if (TenantUtils.isCircleTenant() || TenantUtils.isCircleSubTenant()) {
                    NavigationHelper.openWebUrl(holder.getContext(),"MediaConvergenceXinhua-Circle#/pages/circleList/circleList?hideTopView=1&showstatusbar=0");
                } else {
                    String url = "https://h5.portal.example/statics/h5-smart-information/index.html#/?showOutlinkMenu=0&showStatusBar=1&hideTopView=1&" + "toPostList=1&" + "styleCardId=" + bean.getId();
                    NavigationHelper.openWebUrlOfType(holder.getContext(), 18, url);
                }
            });
        }
    }
}
