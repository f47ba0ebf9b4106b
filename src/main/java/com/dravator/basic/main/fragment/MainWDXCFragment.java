/*
 * A home-fragment variant that adjusts its top nav and title bar. Tool entries typed personal are
 * rewritten to outlink before the nav is bound, the logo area and add button get fixed widths and
 * click handlers, and the add button opens a popup anchored to its icon.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import razerdp.basepopup.BasePopupWindow;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.NavBarHelper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CommonHomeToolbarPop;

import java.util.List;

import app.filepicker.NavigationHelper;

@Route(path = "/main/MainWDXCFragment")
public class MainWDXCFragment extends MainFragment {
    public CommonHomeToolbarPop toolbarPop;

    @Override
    public void applyTheme() {
        // Assumes the foot entry at footIndex and its top nav exist. navList itself may be null,
        // and then nothing is rewritten.
        List<NavListBean> navList = appTheme.getFootList().get(footIndex).getTopNav().getNavList();
        if (navList != null) {
            for (NavListBean navListBean : navList) {
                // The nav entries are changed in place on appTheme before bindTopNav reads them,
                // so the bar receives them already rewritten.
                if (navListBean != null && TextUtils.equals(navListBean.getToolType(), AppTheme.ToolType.personal.name())) {
                    navListBean.setToolType(AppTheme.ToolType.outlink.name());
                }
            }
        }
        NavBarHelper.loadLogo(titleBar.logoView, appTheme, footIndex);
        titleBar.bindTopNav(appTheme, footIndex, this::onTopNavClick);
        ViewGroup.LayoutParams layoutParams = titleBar.logoContainer.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(45.0F);
        titleBar.logoContainer.setLayoutParams(layoutParams);
        titleBar.logoContainer.setOnClickListener(this::onHomeClick);
        ViewGroup.LayoutParams layoutParams2 = titleBar.addLayout.getLayoutParams();
        layoutParams2.width = SizeUtils.dp2px(38.0F);
        titleBar.addLayout.setLayoutParams(layoutParams2);
        titleBar.addLayout.setOnClickListener(this::onMoreClick);
        // In festive mode the add icon is tinted transparent and the search background is left as
        // it is; otherwise the card search background is applied.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            titleBar.addIcon.setColorFilter(Color.TRANSPARENT);
        } else {
            titleBar.searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_card);
        }
        titleBar.searchHint.setText("输入你想找的资讯试试");
    }

    private void onHomeClick(View view) {
        NavigationHelper.openIntegral(context);
    }

    private void onMoreClick(View view) {
        // The icon turns 45 degrees while the popup is open, and the dismiss listener turns it
        // back to 0.
        titleBar.addIcon.animate().rotation(45F);
        // The popup is built on the first click and reused after that; it dismisses on a touch
        // outside it.
        if (toolbarPop == null) {
            toolbarPop = new CommonHomeToolbarPop(context, "xuanchenghomepageadd");
            toolbarPop.setOutSideDismiss(true);
            toolbarPop.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            toolbarPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleBar.addIcon.animate().rotation(0F);
                }
            });
        }
        toolbarPop.showPopupWindow(titleBar.addIcon);
    }
}
