package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.e0_2;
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
        // Assumes the foot entry at mFootIndex and its top nav exist. navList itself may be null,
        // and then nothing is rewritten.
        List<NavListBean> navList = mAppTheme.getFootList().get(mFootIndex).getTopNav().getNavList();
        if (navList != null) {
            for (NavListBean navListBean : navList) {
                // Personal tool entries are rewritten as outlink in the shared theme data itself.
                // This is done before bindNavigation below, which reads that data.
                if (navListBean != null && TextUtils.equals(navListBean.getToolType(), AppTheme.ToolType.personal.name())) {
                    navListBean.setToolType(AppTheme.ToolType.outlink.name());
                }
            }
        }
        NavBarHelper.loadLogo(mHomeTitleBar.logoView, mAppTheme, mFootIndex);
        mHomeTitleBar.bindNavigation(mAppTheme, mFootIndex, this::onClick);
        ViewGroup.LayoutParams layoutParams = mHomeTitleBar.leftLayout.getLayoutParams();
        layoutParams.width = e0_2.a(45.0F);
        mHomeTitleBar.leftLayout.setLayoutParams(layoutParams);
        mHomeTitleBar.leftLayout.setOnClickListener(this::onHomeClick);
        ViewGroup.LayoutParams layoutParams2 = mHomeTitleBar.addLayout.getLayoutParams();
        layoutParams2.width = e0_2.a(38.0F);
        mHomeTitleBar.addLayout.setLayoutParams(layoutParams2);
        mHomeTitleBar.addLayout.setOnClickListener(this::onMoreClick);
        // In festive mode the add icon is tinted fully transparent and the search background is
        // left unchanged.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            mHomeTitleBar.addIcon.setColorFilter(Color.TRANSPARENT);
        } else {
            mHomeTitleBar.searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_card);
        }
        mHomeTitleBar.searchHint.setText("输入你想找的资讯试试");
    }

    private void onHomeClick(View view) {
        NavigationHelper.openIntegral(mContext);
    }

    private void onMoreClick(View view) {
        mHomeTitleBar.addIcon.animate().rotation(45F);
        // The popup is built once and reused. Its dismiss listener turns the add icon back from 45
        // to 0 degrees.
        if (toolbarPop == null) {
            toolbarPop = new CommonHomeToolbarPop(mContext, "xuanchenghomepageadd");
            toolbarPop.setDismissOnOutside(true);
            toolbarPop.setBackgroundColor(ContextCompat.getColor(mContext, R.color.trans));
            toolbarPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mHomeTitleBar.addIcon.animate().rotation(0F);
                }
            });
        }
        toolbarPop.showPopupWindow(mHomeTitleBar.addIcon);
    }
}
