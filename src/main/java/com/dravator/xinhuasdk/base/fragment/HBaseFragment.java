/*
 * Base fragment whose lifecycle overrides run the page hooks in a fixed order. onAttach stores the
 * context and host activity, and onCreate passes the arguments (null when none were set) to
 * initBundle. onCreateView inflates getLayoutId() into rootView, and onViewCreated calls
 * initWidget, then initData. Subclasses find views through rootView. They may read mContext from
 * initBundle on, since attach comes before create.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

import component.AppComponent;

/**
 * The base of the SDK's pages: inflates getLayoutId(), then initBundle (arguments), initWidget
 * and initData.
 */
public abstract class HBaseFragment extends RxFragment {

    public View rootView;
    public Context mContext;
    public Activity activity;

    public abstract int getLayoutId();

    /** The page's hook for the application's component; this build hands none to it. */
    public void setupComponent(AppComponent appComponent) {
    }

    public void initBundle(Bundle args) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates against the container for its layout params but does not attach; the fragment
        // manager adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }
}
