/*
 * Fragment whose view is an empty FrameLayout; newInstance stores the two strings under param1 and
 * param2 in its arguments, and onCreateView does not read them.
 */
package com.dravator.basic.core.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The empty page a pager shows for a position it holds no fragment for.
 */
public class TestFragment extends Fragment {

    public static TestFragment newInstance(String param1, String param2) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built from the inflater's context with no layout file, so the page is blank.
        return new FrameLayout(inflater.getContext());
    }
}
