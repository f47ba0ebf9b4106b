/*
 * Builds a routed home fragment whose toolbar binds the theme's nav background and items, restyles
 * the search box with a rounded background and a fixed hint, and adds a "more" icon on the right.
 * Tapping the icon rotates it 45 degrees and shows a popup anchored to it. The popup is created on
 * the first tap and reused, and dismissing it rotates the icon back to 0.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.main.NavBarHelper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CommonHomeToolbarPop;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

@Route(path = "/main/MainZJJFragment")
public class MainZJJFragment extends MainFragment {

    public CommonHomeToolbarPop toolbarPop;

    @Override
    public IPagerIndicator createHeaderAdapter() {
        return null;
    }

    @Override
    public void initToolbar() {
        // The nav background is bound from the same theme and footer index as the nav items.
        NavBarHelper.bindTopNavBackground(titleBar.topNavBackground, appTheme, footIndex);
        titleBar.bindTopNav(appTheme, footIndex, this::onTopNavClick);
        titleBar.searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner8);
        titleBar.searchHint.setText("搜索服务与内容");
        titleBar.searchHint.setTextColor(ContextCompat.getColor(context, R.color.black_30));

        ImageView rightImage = new ImageView(context);
        rightImage.setImageResource(R.drawable.ic_tool_more_zjj);
        // The image itself is passed as both the rotation target and the popup anchor; v is the
        // clicked view, which is the same image.
        rightImage.setOnClickListener(v -> onMoreClicked(rightImage, v));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightImage.setLayoutParams(layoutParams);
        titleBar.rightContainer.setVisibility(View.VISIBLE);
        titleBar.rightContainer.addView(rightImage);
    }

    /**
     * Only the first tap builds the popup and its callback, and later taps reuse both. The dismiss
     * callback rotates the moreToolIcon captured on that first tap. The popup closes on outside
     * touches, has a transparent background and ignores nav clicks.
     */
    public final void onMoreClicked(ImageView moreToolIcon, View view) {
        moreToolIcon.animate().rotation(45f);
        if (toolbarPop == null) {
            toolbarPop = new CommonHomeToolbarPop(context, "zhangjiajiehomepageadd");
            toolbarPop.setOutSideDismiss(true);
            toolbarPop.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            toolbarPop.setCallBack(new CommonHomeToolbarPop.CallBack() {
                @Override
                public void onDismiss() {
                    moreToolIcon.animate().rotation(0f);
                }

                @Override
                public void onNavClick(String type) {

                }
            });
        }

        // Each tap shows the same instance, anchored to the icon.
        toolbarPop.showPopupWindow(moreToolIcon);
    }
}
