/*
 * Sets up the topic-detail screen: a title bar with back and share buttons, and an LRecyclerView
 * with a divider and refresh and load-more styling. initData binds views from the inherited
 * floatWindowView, runs ARouter injection, and then styles the views. onNewIntent replaces the
 * intent and repeats initData, so setup has to tolerate running more than once.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.SpecialListResponse;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.ListDecorationFactory;

@Route(path = "/news/topicDetail")
public class SpecialActivity extends BaseActivity {

    public LinearLayout featuresHead;
    public LRecyclerView recyclerView;
    public CustomerScrollView scrollView;

    public ImageButton leftButton;
    public TextView titleView;
    public ImageButton rightButton;
    public View leftButtonView;
    public View rightButtonView;

    public DividerDecoration dividerDecoration;
    public boolean showHead = true;
    public List<SpecialListResponse.DatalistBean.ContentListBean> contentList = new ArrayList<>();
    public List<String> stringList = new ArrayList<>();

    @Override
    public String getStatusBarColor() {
        return null;
    }


    /**
     * left_btn and right_btn are each looked up twice, once as ImageButton and once as View; both
     * lookups return the same views.
     */
    private void bindViews(View rootView) {
        leftButton = rootView.findViewById(R.id.left_btn);
        titleView = rootView.findViewById(R.id.title_tv);
        rightButton = rootView.findViewById(R.id.right_btn);
        featuresHead = rootView.findViewById(R.id.ll_features_head);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        scrollView = rootView.findViewById(R.id.activity_feature);

        leftButtonView = rootView.findViewById(R.id.left_btn);
        rightButtonView = rootView.findViewById(R.id.right_btn);

        // Both clicks go to onButtonClick, which finishes the activity only for left_btn.
        leftButtonView.setOnClickListener(v -> onLeftButtonClick(v));
        rightButtonView.setOnClickListener(v -> onRightButtonClick(v));

    }


    private void initViews() {

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.news_special);

        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageResource(R.drawable.ic_left_back_black);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.ic_share_black);


        // When initViews runs again from onNewIntent, the earlier decoration is removed so
        // dividers do not stack.
        if (dividerDecoration != null) {
            recyclerView.removeItemDecoration(dividerDecoration);
        }
        dividerDecoration = ListDecorationFactory.createListDecoration(this);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
    }


    @Override
    public void initData() {
        bindViews(floatWindowView);
        // Injection runs after the views are bound and before initViews.
        ARouter.getInstance().inject(this);

        initViews();
    }


    private void onLeftButtonClick(View v) {
        onButtonClick(v);
    }

    private void onRightButtonClick(View v) {
        onButtonClick(v);
    }

    private void onButtonClick(View v) {

        if (v.getId() == R.id.left_btn) {
            finish();

        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_special;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before initData so that ARouter injection reads the new intent's extras;
        // bindViews also attaches the click listeners again.
        setIntent(intent);
        initData();
    }


}
