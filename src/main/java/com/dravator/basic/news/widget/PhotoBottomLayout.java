/*
 * Caption strip that shows HTML content with an optional source line beneath it, scrollable inside
 * its TextView. Each constructor inflates phtoto_bottom_layout and keeps the content TextView, and
 * setContent builds the text shown.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.news.R;

public class PhotoBottomLayout extends LinearLayout {

    public View rootView;
    public TextView contentView;
    public Context context;

    public PhotoBottomLayout(Context context) {
        super(context);
        initView(context);
    }

    public PhotoBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhotoBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.phtoto_bottom_layout, this, true);
        contentView = rootView.findViewById(R.id.tv_content);
        contentView.setMovementMethod(new ScrollingMovementMethod());
        this.context = context;
    }

    public void setContent(String content, String source) {
        CharSequence cs = Html.fromHtml(content);
        CharSequence sourceCS = Html.fromHtml(source);
        // An empty source shows the content alone, keeping its HTML styling and getting no color
        // or size change.
        if (!TextUtils.isEmpty(sourceCS)) {
            // The concatenation goes through toString, so styling parsed from the HTML is dropped
            // and only the spans set here apply. With content length 10 and source length 4 the
            // text has 15 characters: content 0 to 10, the newline at 10 left unstyled, and source
            // 11 to 15.
            SpannableString ss = new SpannableString(cs + "\n" + sourceCS);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_bb)),
                    ss.length() - sourceCS.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                    0, cs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Content is drawn at 1.2 times the view's text size, while the source keeps the
            // normal size.
            ss.setSpan(new RelativeSizeSpan(1.2f), 0, cs.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            contentView.setText(ss);
        } else {
            contentView.setText(cs);
        }
        contentView.setMovementMethod(new ScrollingMovementMethod());
    }
}
