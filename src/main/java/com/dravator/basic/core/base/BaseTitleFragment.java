/*
 * Fragment counterpart of the title activity base. onBindViewBefore inflates the title layout and
 * nests the subclass binding root into layContent, and initContentView returns that outer root, so
 * the title layout has to be inflated before initContentView is called. initWidget styles the
 * title bar from getTitleName, and getEmptyLoadX places the empty and loading states over
 * viewContent, sending reload taps to onClickEmptyLayout.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import statuslayout.EmptyLoadHelper;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

public abstract class BaseTitleFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {

    protected FragmentBaseTitleVBinding baseTitleBinding;
    protected TitleBar titleBar;
    protected View viewDivider;

    @Override
    public View initContentView() {
        // baseTitleBinding is set in onBindViewBefore. Before that runs, this line throws a
        // NullPointerException.
        return baseTitleBinding.getRoot();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        titleBar = baseTitleBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.login_register_bg);
        titleBar.setTitleColor(ContextCompat.getColor(context, R.color.color_tit_33_dd));
        titleBar.setTitle(getTitleName());

        viewDivider = baseTitleBinding.viewGradientDivider;
    }

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        baseTitleBinding = FragmentBaseTitleVBinding.inflate(getLayoutInflater());
        // viewBinding must already be inflated here, because its root is added into the title
        // layout's content area.
        baseTitleBinding.layContent.addView(viewBinding.getRoot());
    }

    public String getTitleName(){
        return "";
    };

    @Override
    public EmptyLoadHelper getEmptyLoadX() {
        return EmptyLoadHelper.builder()
                .setTarget(baseTitleBinding.viewContent)
                .setOnReloadListener(new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // Reload taps go to onClickEmptyLayout, which BaseRecyclerViewFragment
                        // overrides to restart paging at page 1.
                        onClickEmptyLayout();
                    }
                })
                .build();
    }
}
