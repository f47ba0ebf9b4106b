/*
 * Replaces HBaseFragment's view creation with the title layout binding. The subclass layout goes
 * into the binding's content frame, and the title bar and divider are exposed as fields. rootView
 * becomes the whole title layout, so initWidget and findViewById search title and content
 * together.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.databinding.FragmentBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import presenter.BasePresenter2;

/**
 * An SDK page under the shared title bar: the getLayoutId() content goes below the title and its
 * divider.
 */
public abstract class HBaseTitleFragment<P extends BasePresenter2> extends HBaseFragment {
    public TitleBar titleBar;
    public View titleDivider;

    /** Called once the content layout is inflated, before initWidget. */
    public void onContentViewCreated(View contentView) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBaseTitleVBinding titleBinding = FragmentBaseTitleVBinding.inflate(inflater, container, false);
        // Inflating against layContent gives the content FrameLayout params, while attaching is
        // left to the explicit addView.
        View contentView = inflater.inflate(getLayoutId(), titleBinding.layContent, false);
        titleBinding.layContent.addView(contentView);
        titleBar = titleBinding.navTitleBar;
        titleDivider = titleBinding.viewGradientDivider;
        rootView = titleBinding.getRoot();
        onContentViewCreated(contentView);
        return rootView;
    }

    public View findViewById(@IdRes int id) {
        // Only usable after onCreateView, since rootView is null before it.
        return rootView.findViewById(id);
    }
}
