/*
 * Shows one leader's detail HTML in a WebView built in code. newInstance stores the HTML in the
 * arguments, and onCreateView reads it back each time the view is built, so the same text is shown
 * again after the fragment is recreated.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The introduction page of a leader: the HTML of the leader's detail.
 */
public class LeaderIntroFragment extends Fragment {

    public static LeaderIntroFragment newInstance(String detailHtml) {
        LeaderIntroFragment fragment = new LeaderIntroFragment();
        Bundle args = new Bundle();
        args.putString("detailHtml", detailHtml);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        String html = getArguments() != null ? getArguments().getString("detailHtml") : null;
        // Missing arguments or null HTML load an empty page; with a null base URL, relative links
        // in the HTML have no base to resolve against.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        return webView;
    }
}
