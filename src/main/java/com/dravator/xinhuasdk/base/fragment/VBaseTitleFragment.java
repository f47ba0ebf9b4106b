/*
 * Wraps each subclass's own binding in a common title layout. onBindViewBefore inflates the
 * wrapper and adds the subclass content to it, and initContentView returns the wrapper so it
 * becomes the fragment's view. initWidget then sets up the title bar and divider, an empty/loading
 * helper over the content area, and the error layout, both of which route reload taps to
 * onClickEmptyLayout.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import statuslayout.EmptyLoadHelper;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseTitleVBinding;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import presenter.BasePresenter2;

public abstract class VBaseTitleFragment<VB extends ViewBinding, P extends BasePresenter2> extends VBaseBizFragment<VB, P> {
    public TitleBar titleBar;
    public EmptyLayout emptyLayout;
    public View gradientDivider;
    public EmptyLoadHelper pageLoader;

    public FragmentBaseTitleVBinding binding2;

    /**
     * Reload hook for the error layout and the load helper; it does nothing by default.
     */
    public void onClickEmptyLayout() {

    }


    public String getTitleName() {
        return "";
    }

    @Override
    public View initContentView() {
        // binding2 exists by now because the base onCreateView calls onBindViewBefore just before
        // this.
        return binding2.getRoot();
    }


    public EmptyLoadHelper createLoadService() {
        return EmptyLoadHelper.builder()
                .setTarget(binding2.viewContent).setOnReloadListener(new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        onClickEmptyLayout();
                    }
                })
                .build();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar = binding2.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.colorPrimary);
        titleBar.setTitleColor(ContextCompat.getColor(context, R.color.black));
        titleBar.setTitle(getTitleName());
        gradientDivider = binding2.viewGradientDivider;


        pageLoader = createLoadService();
        bindErrorLayoutListener();
    }

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        binding2 = FragmentBaseTitleVBinding.inflate(getLayoutInflater());
        // Requires the subclass binding to exist, so the subclass must name its binding class as a
        // generic argument.
        binding2.layContent.addView(binding.getRoot());
    }

    private void bindErrorLayoutListener() {
        emptyLayout = binding2.errorEmptyLayout;
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout is set to error type 2 before delegating the reload to
                // onClickEmptyLayout.
                emptyLayout.setErrorType(2);
                onClickEmptyLayout();
            }
        });
    }
}
