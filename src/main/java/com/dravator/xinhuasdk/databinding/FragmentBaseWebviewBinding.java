/*
 * Binds fragment_base_webview to typed fields. inflate creates the view tree and passes its root
 * to bind, which looks up six views in a fixed order. The binding is built only if all six are
 * present. A missing view ends in a NullPointerException that names its resource, and the root
 * must be a LinearLayout for the cast in bind to succeed.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;

/**
 * Holds the views of fragment_base_webview: the web view with its load progress and the bottom
 * bar of back, reload and forward buttons.
 */
public final class FragmentBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final HAdvancedWebView webView;

  private FragmentBaseWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull ProgressBar progressBarWeb, @NonNull ImageButton wapBack,
      @NonNull ImageButton wapForward, @NonNull ImageButton wapRefresh,
      @NonNull HAdvancedWebView webView) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached, so the root itself comes
    // back. With attachToParent true, parent must be non-null since it is added explicitly.
    View root = inflater.inflate(R.layout.fragment_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, with id still set
    // to the view that was missing. The block returns only when all six lookups succeed, so the
    // throw below runs only on a miss.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      id = R.id.progressBarWeb;
      ProgressBar progressBarWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeb == null) {
        break missingId;
      }
      id = R.id.wapBack;
      ImageButton wapBack = ViewBindings.findChildViewById(rootView, id);
      if (wapBack == null) {
        break missingId;
      }
      id = R.id.wapForward;
      ImageButton wapForward = ViewBindings.findChildViewById(rootView, id);
      if (wapForward == null) {
        break missingId;
      }
      id = R.id.wapRefresh;
      ImageButton wapRefresh = ViewBindings.findChildViewById(rootView, id);
      if (wapRefresh == null) {
        break missingId;
      }
      id = R.id.webView;
      HAdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentBaseWebviewBinding((LinearLayout) rootView, bottomView, progressBarWeb,
          wapBack, wapForward, wapRefresh, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    // bottomView is checked first, so a layout missing both bottomView and webView reports
    // bottomView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
