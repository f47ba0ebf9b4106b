/*
 * Shows the privacy consent popup, with the layout, body text, cancel label and agreement title
 * chosen by AppConfigUtils flags. The constructor connects the agree and cancel buttons to the
 * PrivacyCallback and builds the body text with two clickable spans. It also starts two
 * asynchronous reachability checks, whose callbacks choose a primary or a fallback address for
 * each document. Tapping a span opens its address in a viewer activity once that address is known.
 * dimWindow and restoreWindowAlpha pair showing and dismissing the popup with dimming and
 * restoring the host activity's window.
 */
package com.dravator.basic.main.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.basic.common.utils.FastClickUtils;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.main.R;

import razerdp.basepopup.BasePopupWindow;

import span.ClickSpan;
import app.filepicker.FontManager;
import app.filepicker.UrlChecker;

/**
 * 隐私政策弹窗
 */
public class PrivacyPop extends BasePopupWindow {

    /**
     * Both stay null until the matching reachability callback runs, and a tap on a span before
     * then is ignored.
     */
    public String agreementUrl;
    public String privacyUrl;

    public TextView titleView;
    public TextView contentView;

    /**
     * Agree and cancel only forward to this listener. Neither button dismisses the popup itself,
     * so the listener has to.
     */
    public PrivacyCallback listener;

    public interface PrivacyCallback {
        void onCancel();

        void onAgree();
    }

    public PrivacyPop(Context context, int widthMatchParent, int heightMatchParent) {
        super(context, widthMatchParent, heightMatchParent);
        setPopupAnimationStyle(R.style.dialogWindowAnim);
        findViewById(R.id.btn_ok).setOnClickListener(this::onAgreeClick);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this::onCancelClick);
        if (AppConfigUtils.isDissentLabelEnabled()) {
            // Only the label text changes, and the click handler is the same either way.
            tvCancel.setText("不同意");
        }
        Typeface gothamRnds = FontManager.getInstance().getTypeface();
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setTypeface(gothamRnds);
        // Fake bold on the paint draws the custom typeface bolder without changing the typeface.
        titleView.getPaint().setFakeBoldText(true);
        contentView = (TextView) findViewById(R.id.tv_content);
        contentView.setTypeface(gothamRnds);

        String content;
        if (AppConfigUtils.isAqVersion()) {
            content = context.getString(R.string.splash_privacy_content_new, context.getString(R.string.app_name));
        } else {
            content = context.getString(R.string.splash_privacy_content, context.getString(R.string.app_name));
        }

        SpannableString spannableString = new SpannableString(content);
        // The searched title must match the string resource chosen above, since the same
        // isAqVersion flag picks both. lastIndexOf takes the last occurrence, so an earlier
        // mention in the text is not linked.
        int userPos = content.lastIndexOf(AppConfigUtils.isAqVersion() ? "用户使用协议" : "用户服务协议");
        int privacyPos = content.lastIndexOf("隐私政策");
        ClickSpan agreementSpan = new ClickSpan(context, this::onAgreementClick);
        ClickSpan privacySpan = new ClickSpan(context, this::onPrivacyClick);
        // The span runs from one character before the six-character title to one character after
        // it. A match at index 20 gives 19 up to 27, exclusive. The privacy span does the same
        // around its four-character title. Both offsets require the title to be found and not to
        // start the text.
        spannableString.setSpan(agreementSpan, userPos - 1, userPos + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, privacyPos - 1, privacyPos + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickSpan
        // objects.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that a tapped link would otherwise show.
        contentView.setHighlightColor(Color.TRANSPARENT);

        // Each result arrives later through its own callback, so one address can be set while the
        // other is still null.
        UrlChecker.checkUrlAsync("https://view.portal.example/html/agreement.html", this::resolveAgreementUrl);
        UrlChecker.checkUrlAsync("https://view.portal.example/html/privacyStatement.html", this::resolvePrivacyUrl);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(AppConfigUtils.isAqVersion() ? R.layout.pop_privacy_aq : R.layout.pop_privacy);
    }

    public void setListener(PrivacyCallback listener) {
        this.listener = listener;
    }

    public final void onCancelClick(View view) {
        if (null != listener) {
            listener.onCancel();
        }
    }

    public final void onAgreementClick(View view) {
        // FastClickUtils drops taps that come too quickly after a previous one.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(agreementUrl)) {
            return;
        }
        openUrl(agreementUrl);
    }

    public final void onPrivacyClick(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(privacyUrl)) {
            return;
        }
        openUrl(privacyUrl);
    }

    private void onAgreeClick(View view) {
        if (null != listener) {
            listener.onAgree();
        }
    }

    public final void resolveAgreementUrl(boolean reachable) {
        if (reachable) {
            agreementUrl = "https://view.portal.example/html/agreement.html";
        } else {
            agreementUrl = "https://common.portal.example/html/agreement.html?siteId=YOUR_SITE_ID";
        }
    }

    public final void resolvePrivacyUrl(boolean reachable) {
        if (reachable) {
            privacyUrl = "https://view.portal.example/html/privacyStatement.html";
        } else {
            privacyUrl = "https://common.portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
        }
    }

    /**
     * Shows the popup first, then sets the host window to 0.6 alpha. Call restoreWindowAlpha with
     * the same activity to undo it.
     */
    public void dimWindow(Activity activity) {
        super.showPopupWindow();
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.6f;
        window.setAttributes(params);
    }

    public void restoreWindowAlpha(Activity activity) {
        super.dismiss();
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        window.setAttributes(params);
    }

    /**
     * If no activity can view the address, the exception is printed and nothing else happens.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
