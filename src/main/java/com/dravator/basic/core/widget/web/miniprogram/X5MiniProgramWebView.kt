/*
 * Extends the X5 web view so that URLs recognised as mini programs open through
 * MiniProgramManager, while other URLs go to the base loader. The manager's state callbacks drive
 * the UI. Metadata shows a one-time intro dialog and notifies the page-start listener, download
 * events add and update a loading overlay, and Ready loads the final URL. While an intro dialog is
 * up, a two-count latch held by a background thread delays the load until both dismissal and
 * readiness occur.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.miniprogram.MiniProgramManager2 as MiniProgramUtils
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView
import java.util.concurrent.CountDownLatch

class X5MiniProgramWebView : X5AdvancedWebView {

  private var infoDialog: MiniProgramInfoDialog? = null

  /**
   * The URL from the Ready state is kept here so the latch waiter can load it after the dialog
   * closes.
   */
  private var readyUrl: String? = null

  private var loadingView: View? = null

  /**
   * Non-null only while an intro dialog gates the load; dismissal counts it down once and Ready
   * counts it down once.
   */
  private var pageLatch: CountDownLatch? = null

  /**
   * Holds the first mini-program URL passed to loadUrl; later ones do not replace it.
   */
  var miniProgramUrl: String? = null

  private var pageStartListener: ((appBean: AppBean) -> Unit)? = null

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr)

  private fun handleState(state: MiniProgramState) {
    when (state) {
      is MiniProgramState.BeanLoaded -> {
        getContext()?.also {
          if (it is FragmentActivity) {
            showInfoDialog(it, state.appBean)
          }
        }
        this.pageStartListener?.invoke(state.appBean)
      }
      is MiniProgramState.DownloadStart -> {
        showLoadingView(state.appBean)
      }
      is MiniProgramState.DownloadProgress -> {
        // The update is posted to the overlay's queue; with no overlay yet, the progress is
        // dropped.
        this.loadingView?.post {
          updateLoadingProgress(state)
        }
      }
      is MiniProgramState.Ready -> {
        this.readyUrl = state.url
        // With an active latch, Ready only counts down and the waiter thread loads readyUrl later;
        // without a latch, the URL loads at once.
        pageLatch?.also {
          pageLatch?.countDown()
        } ?: {
          super.loadUrl(state.url)
        }()
        // The overlay is detached but its reference is kept, so a later DownloadStart re-adds the
        // same view.
        loadingView?.also {
          removeViewInLayout(loadingView)
        }
      }
    }
  }

  private fun updateLoadingProgress(state: MiniProgramState.DownloadProgress) {
    val loadingView = this.loadingView as? MiniProgramLoadingView2
    loadingView?.updateProgress(state.percent)
  }

  private fun onInfoDialogDismiss(di: DialogInterface) {
    pageLatch?.also {
      it.countDown()
    }
  }

  /**
   * Blocks a background thread until both counts are spent, then posts the load back to the view;
   * the identity check clears pageLatch only if no newer latch replaced it.
   */
  private fun awaitLatchThenLoad(latch: CountDownLatch) {
    try {
      latch.await()
      this.post {
        if (this.pageLatch === latch) {
          this.pageLatch = null
        }
        this.loadReadyUrl()
      }
    } catch (e: InterruptedException) {
      e.printStackTrace()
    }
  }

  private fun loadReadyUrl() {
    super.loadUrl(readyUrl)
  }

  /**
   * Returns early when there is no introduction or it was already shown for this code, so a latch
   * is created only when the dialog will appear.
   */
  private fun showInfoDialog(activity: FragmentActivity, appBean: AppBean) {
    if (TextUtils.isEmpty(appBean.introduction)) {
      return
    }
    if (MiniProgramUtils.isIntroShown(appBean.code)) {
      return
    }
    // The page loads only after both the dialog is dismissed and the mini program is ready.
    this.pageLatch = CountDownLatch(2)
    startLatchWaiter()
    val infoDialog = MiniProgramInfoDialog()
    val args = Bundle()
    args.putString("INFO_DESCRIPTION", appBean.introduction)
    infoDialog.arguments = args
    infoDialog.show(activity.supportFragmentManager, null)
    infoDialog.setDismissListener { di ->
      this.onInfoDialogDismiss(di)
    }
    this.infoDialog = infoDialog
    MiniProgramUtils.setIntroShown(appBean.code, true)
  }

  private fun showLoadingView(appBean: AppBean) {
    // An existing overlay is reused, so the appBean only affects a newly created view.
    val loadingView = this.loadingView ?: {
      val view = MiniProgramLoadingView2(context, appBean)
      this.loadingView = view
      view
    }()
    val lp = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // The parent check keeps a repeated DownloadStart from adding the view twice.
    if (loadingView.parent == null) {
      addView(loadingView, lp)
    }
  }

  private fun startLatchWaiter() {
    this.pageLatch?.also { latch ->
      Thread {
        awaitLatchThenLoad(latch)
      }.start()
    }
  }

  override fun destroy() {
    super.destroy()
    val miniProgramUrl = this.miniProgramUrl
    // With no mini program opened, logout receives an empty string.
    MiniProgramCounter.logout(context, miniProgramUrl ?: "")
    this.loadingView?.also {
      removeView(it)
      this.loadingView = null
    }
  }

  override fun loadUrl(url: String) {
    if (MiniProgramUtils.isRedesignUrl(url)) {
      if (this.miniProgramUrl.isNullOrEmpty()) {
        this.miniProgramUrl = url
      }
      // Every state from the manager is routed into handleState.
      MiniProgramManager.openMiniProgram(context, url) { state ->
        this.handleState(state)
      }
    } else {
      super.loadUrl(url)
    }
  }

  override fun onResume() {
    super.onResume()
  }

  fun setMiniProgramPageStartListener(callback: (appBean: AppBean) -> Unit) {
    this.pageStartListener = callback
  }
}
