/*
 * A FrameLayout that inflates a number label over a 46 dp background view and shows the current
 * position as text, counting from 1. setDataList replaces the stored strings, records their count
 * and resets the label to the first position. setPosition then updates the label as the carousel
 * moves.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 右下角文字数字指示器
 */
public class BottomTitleNumIndicator extends FrameLayout {
    public BottomTitleNumIndicator(@NonNull Context context) {
        this(context,null);
    }

    public View viewBg;
    public TextView tvNum;
    public List<String> data = new ArrayList<>();
    public int dataCount = 0;
    public int indicatorWidth = 0;
    public final int spacing = DensityUtils2.dp2px(5f);

    public BottomTitleNumIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BottomTitleNumIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_bottom_title_num_indicator, this);
        tvNum = findViewById(R.id.tvNum);
        viewBg = findViewById(R.id.viewBg);
        // The cast requires viewBg's parent in the inflated layout to be a RelativeLayout; any
        // other parent throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBg.getLayoutParams();
        indicatorWidth = DensityUtils2.dp2px(46f);
        layoutParams.width = indicatorWidth;
    }

    /**
     * Reports that it can scroll for every direction, whatever the content.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    public void setDataList(List<String> dataList) {
        data.clear();
        data.addAll(dataList);
        dataCount = dataList.size();
        showNumber(0);
    }

    public void setPosition(int position) {
        showNumber(position);
    }

    public final void showNumber(int position) {
        // Puts a literal 0 in front of the 1-based number: position 0 shows 01 and position 8
        // shows 09, but position 9 shows 010.
        tvNum.setText(String.format("0%s", (position+1)));
    }

    /**
     * The same color goes to both the fl_content container and the number label.
     */
    public void setIndicatorBackground(int background) {
        findViewById(R.id.fl_content).setBackgroundColor(background);
        tvNum.setBackgroundColor(background);
    }

    public void setIndicatorColor(int color) {
        tvNum.setTextColor(color);
    }
}
