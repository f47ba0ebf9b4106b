/*
 * Binds fragment_base_x5webview to typed fields. inflate builds the view tree, and bind looks up
 * six views in a fixed order through nested checks, building the binding only when all are
 * present. The root must be a RelativeLayout, and a missing view ends in a NullPointerException
 * naming its resource.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

/**
 * Holds the views of fragment_base_x5webview: the web view, its progress bar and the bottom
 * back/refresh/forward bar.
 */
public final class FragmentBaseX5webviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ProgressBar progressBarWeb;

  @NonNull
  public final ImageButton wapBack;

  @NonNull
  public final ImageButton wapForward;

  @NonNull
  public final ImageButton wapRefresh;

  @NonNull
  public final X5AdvancedWebView webView;

  private FragmentBaseX5webviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ProgressBar progressBarWeb,
      @NonNull ImageButton wapBack, @NonNull ImageButton wapForward,
      @NonNull ImageButton wapRefresh, @NonNull X5AdvancedWebView webView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.progressBarWeb = progressBarWeb;
    this.wapBack = wapBack;
    this.wapForward = wapForward;
    this.wapRefresh = wapRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseX5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached, so the root itself is
    // returned. Passing attachToParent true needs a non-null parent, which then receives the root
    // through addView.
    View root = inflater.inflate(R.layout.fragment_base_x5webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseX5webviewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a nested check fails and control falls through to
    // the throw, id names the first missing view. The order is bottomView, progressBarWeb,
    // wapBack, wapForward, wapRefresh, webView.
    int id = R.id.bottomView;
    LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
    if (bottomView != null) {
      id = R.id.progressBarWeb;
      ProgressBar progressBarWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeb != null) {
        id = R.id.wapBack;
        ImageButton wapBack = ViewBindings.findChildViewById(rootView, id);
        if (wapBack != null) {
          id = R.id.wapForward;
          ImageButton wapForward = ViewBindings.findChildViewById(rootView, id);
          if (wapForward != null) {
            id = R.id.wapRefresh;
            ImageButton wapRefresh = ViewBindings.findChildViewById(rootView, id);
            if (wapRefresh != null) {
              id = R.id.webView;
              X5AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
              if (webView != null) {
                // Reached only when all six lookups succeed. The cast throws ClassCastException if
                // the layout's root is not a RelativeLayout.
                return new FragmentBaseX5webviewBinding((RelativeLayout) rootView, bottomView,
                    progressBarWeb, wapBack, wapForward, wapRefresh, webView);
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
