/*
 * Wraps each subclass's binding inside a shared title layout. setupContentView inflates that
 * layout, makes it the content view and adds the subclass root into layContent, so viewBinding
 * must already be created, as BaseViewBindingActivity.onCreate does before calling it. initWidget
 * then styles the title bar, and buildEmptyLoad places the empty and loading states over the
 * content area, with reloads sent to onRetry.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import statuslayout.EmptyLoadHelper;

import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

public abstract class BaseTitleActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {

    public ActivityBaseTitleVBinding titleBinding;
    public TitleBar titleBar;
    public View viewDivider;

    @Override
    public void setupContentView() {
        titleBinding = ActivityBaseTitleVBinding.inflate(getLayoutInflater());
        // The outer title layout becomes floatWindowView, replacing the bare binding root the
        // parent would otherwise use.
        floatWindowView = titleBinding.getRoot();
        setContentView(floatWindowView);
        titleBinding.layContent.addView(viewBinding.getRoot());
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar = titleBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(com.dravator.basic.core.R.color.login_register_bg);
        titleBar.setTitleColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.color_tit_33_dd));
        // Subclasses set the title by overriding getTitleName. The default is an empty string.
        titleBar.setTitle(getTitleName());

        viewDivider = titleBinding.viewGradientDivider;
    }

    public String getTitleName(){
        return "";
    };

    @Override
    public EmptyLoadHelper buildEmptyLoad() {
        // The empty and loading states cover viewContent, so the title bar stays visible beneath
        // them.
        return EmptyLoadHelper.builder()
                .setTarget(titleBinding.viewContent)
                .setOnReloadListener(this::onReloadClick)
                .build();
    }

    public final void onReloadClick(View v){
        onRetry();
    }
}
