/*
 * Shows either the user's saved items or the user's comments, depending on the "isComment" intent
 * extra. It uses a ViewPager whose pages and tab titles also depend on TenantUtils tenant checks.
 * initData binds the views, reads the mode, then builds the tab titles and the page fragments;
 * these two steps must choose matching branches so that title i labels page i. An edit toggle in
 * the header is forwarded to the current page when that page is a CollectionFragment or
 * CollectionMediaFragment. The pages report back through changeState to show or hide the edit bar.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CollectionFragmentAdapter;
import com.dravator.basic.me.fragment.CollectionFragment;
import com.dravator.basic.me.fragment.CollectionMediaFragment;

import navigator.TitleNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.filepicker.NavigationHelper;

@Route(path = "/me/MyCollectActivity")
public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /*编辑按钮布局*/
    public LinearLayout editLayout;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    //当前界面处于第一个
    public int currentIndex = 0;
    public View editView;
    public View backView;
    public TextView editText;
    public ImageView editIcon;
    /**
     * Built in initFragments. Its entries are cast directly using the pager's current position.
     */
    public Fragment[] fragments;
    public View commentView;
    //当前正在处于编辑状态
    public boolean isEditing;
    public ImageView backIcon;
    /**
     * Defaults to false and is replaced in initData by the "isComment" extra if one is present.
     */
    public boolean isComment;
    public LinearLayout childEditLayout;
    public ImageView commentIcon;
    public CollectionFragmentAdapter adapter;

    /**
     * Must run before initNavigator and initFragments, which dereference these fields. editLayout
     * and editView both refer to edit_ll, and backIcon and backView both refer to left_back_iv.
     */
    private void initViews(View view) {
        magicIndicator = view.findViewById(R.id.magic_title);
        viewPager = view.findViewById(R.id.viewpager);
        editLayout = view.findViewById(R.id.edit_ll);
        editIcon = view.findViewById(R.id.edit_iv);
        editText = view.findViewById(R.id.edit_tv);
        commentIcon = view.findViewById(R.id.right_comment);
        backIcon = view.findViewById(R.id.left_back_iv);
        childEditLayout = view.findViewById(R.id.ll_child_edit);
        editView = view.findViewById(R.id.edit_ll);
        backView = view.findViewById(R.id.left_back_iv);
        commentView = view.findViewById(R.id.right_comment);
        // All three clicks end in handleClick, which tells them apart by view id.
        editView.setOnClickListener(this::onEditClick);
        backView.setOnClickListener(this::onBackClick);
        commentView.setOnClickListener(this::onCommentClick);
    }

    /**
     * Page sets by mode and tenant: comments on a strait tenant get three pages (news, media,
     * circle). Comments on a news-only or single-tab tenant get news only, and other comment cases
     * get news and media. Collections get one page on news-only or single-tab tenants, and two
     * pages otherwise.
     */
    private void initFragments() {
        if (isComment) {
            if (TenantUtils.isStraitTenant()) {
                fragments = new Fragment[]{
                        NavigationHelper.getFragment("/me/activity/NewsCommentFragment"),
                        NavigationHelper.getFragment("/me/activity/MediaCommentFragment"),
                        NavigationHelper.getFragment("/me/activity/StraitCircleCommentFragment")};
            } else {
                if (TenantUtils.isNewsOnlyTenant() || TenantUtils.isSingleTabTenant()) {
                    fragments = new Fragment[]{
                            NavigationHelper.getFragment("/me/activity/NewsCommentFragment")};
                } else {
                    fragments = new Fragment[]{
                            NavigationHelper.getFragment("/me/activity/NewsCommentFragment"),
                            NavigationHelper.getFragment("/me/activity/MediaCommentFragment")};
                }
            }
        } else {
            if (TenantUtils.isNewsOnlyTenant() || TenantUtils.isSingleTabTenant()) {
                fragments = new Fragment[]{
                        NavigationHelper.getFragment("/me/activity/CollectionFragment")};
            } else {
                fragments = new Fragment[]{
                        NavigationHelper.getFragment("/me/activity/CollectionFragment"),
                        NavigationHelper.getFragment("/me/activity/CollectionMediaFragment")};
            }
        }
        // Registers this activity for page changes, so onPageSelected keeps currentIndex and the
        // edit state in step with the visible page.
        adapter = new CollectionFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_collection;
    }

    /**
     * Mirrors the branches of initFragments so the number of titles matches the number of pages.
     * For example, a news-only collection gets one title and one fragment.
     */
    private void initNavigator() {
        // Resets the header to its non-editing label and icon before any page is shown.
        editText.setText(getString(R.string.m_string_editing));
        editIcon.setBackgroundResource(R.drawable.ic_edit);
        String[] titles;
        if (isComment) {
            if (TenantUtils.isStraitTenant()) {
                titles = getResources().getStringArray(R.array.comment_item_title);
            } else {
                if (TenantUtils.isNewsOnlyTenant() || TenantUtils.isSingleTabTenant()) {
                    titles = new String[1];
                    titles[0] = getString(R.string.collect_news);
                } else {
                    titles = getResources().getStringArray(R.array.collection_item_title);
                }
            }
        } else {
            if (TenantUtils.isNewsOnlyTenant() || TenantUtils.isSingleTabTenant()) {
                titles = new String[1];
                titles[0] = getString(R.string.collect_news);
            } else {
                titles = getResources().getStringArray(R.array.collection_item_title);
            }
        }

        List<String> mDatas = Arrays.asList(titles);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A tap on a title is routed to setCurrentPage with that title's index.
        commonNavigator.setAdapter(new TitleNavigatorAdapter(mDatas, this::setCurrentPage, this));
        magicIndicator.setNavigator(commonNavigator);
    }

    public final void setCurrentPage(int index) {
        // Uses the default smooth scroll. onPageSelected then updates currentIndex.
        viewPager.setCurrentItem(index);
    }

    /**
     * Used by onPageSelected to show or hide the edit bar according to whether the new page has
     * data.
     */
    public void changeState(boolean show) {
        editLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void onEditClick(View v) {
        handleClick(v);
    }

    private void onBackClick(View v) {
        handleClick(v);
    }

    private void onCommentClick(View v) {
        handleClick(v);
    }

    private void handleClick(View v) {

        // The page is told the new state before the flag flips. Example: with isEditing false, the
        // page receives true, the flag becomes true, the label switches to "complete" and the back
        // icon is hidden. On a page of any other type the header still toggles, but no page is
        // notified.
        if (v.getId() == R.id.edit_ll) {
            if (adapter.getItem(viewPager.getCurrentItem()) instanceof CollectionFragment) {
                ((CollectionFragment) fragments[viewPager.getCurrentItem()]).handleEditState(!isEditing);
            } else if (adapter.getItem(viewPager.getCurrentItem()) instanceof CollectionMediaFragment) {
                ((CollectionMediaFragment) fragments[viewPager.getCurrentItem()]).handleEditState(!isEditing);
            }
            isEditing = !isEditing;
            if (isEditing) {
                editText.setText(getString(R.string.m_string_edit_complete));
                editIcon.setBackgroundResource(R.drawable.ic_complete);
                backIcon.setVisibility(View.GONE);
            } else {
                editText.setText(getString(R.string.m_string_editing));
                editIcon.setBackgroundResource(R.drawable.ic_edit);
                backIcon.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.left_back_iv) {
            onBackPressed();
        } else if (v.getId() == R.id.right_comment) {
            Bundle bundle = new Bundle();
            bundle.putInt("selectType", currentIndex);
            NavigationHelper.startActivity("/me/ReceivedCommentActivity", bundle);
        }
    }

    /**
     * Only the fragment currently on screen may change the edit bar, so a background page
     * finishing its load cannot hide the bar for the visible page. Hiding the bar also restores
     * the back icon, which editing may have hidden.
     */
    public void changeState(boolean showEdit, Fragment fragment) {
        if (getCurrentFragment() == fragment) {
            editLayout.setVisibility(showEdit ? View.VISIBLE : View.GONE);
            if (!showEdit) {
                backIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public Fragment getCurrentFragment() {
        // Returns null before initFragments has set the adapter, or when currentIndex is out of
        // range. For example, with a count of 1 and currentIndex 1, no item is fetched.
        if (adapter != null && adapter.getCount() > 0 && adapter.getCount() > currentIndex) {
            return adapter.getItem(currentIndex);
        }
        return null;
    }


    @Override
    public void initData() {
        // The views are looked up inside floatWindowView. ARouter injection runs after this, and
        // the isComment flag is then read straight from the intent.
        initViews(floatWindowView);
        ARouter.getInstance().inject(this);

        isComment = getIntent().getBooleanExtra("isComment", isComment);
        // Comment mode hides the child edit layout and shows the comment button. Collection mode
        // shows the child edit layout.
        if (isComment) {
            childEditLayout.setVisibility(View.GONE);
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            childEditLayout.setVisibility(View.VISIBLE);
        }
        // The edit background follows the theme: the blue shape for the blue theme, the red shape
        // otherwise.
        childEditLayout.setBackgroundResource(AppThemeInstance.getInstance().isBlueThemeColor() ? R.drawable.shape_edit_bg_blue : R.drawable.shape_edit_bg_red);
        // Titles are built before the fragments. Both rely on isComment being settled above.
        initNavigator();
        initFragments();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex changes here, before the edit bar is recomputed, so changeState and
        // getCurrentFragment see the new page.
        currentIndex = position;
        magicIndicator.onPageSelected(position);
        backIcon.setVisibility(View.VISIBLE);
        // Any edit session ends on a page change: the flag is cleared, the header shows the edit
        // label again and the back icon returns.
        isEditing = false;
        editText.setText(getString(R.string.m_string_editing));
        editIcon.setBackgroundResource(R.drawable.ic_edit);

        // An empty slot is filled from its route and the adapter is notified. The page then leaves
        // edit mode, and the edit bar is shown only if it has data. Pages of other types, such as
        // comment lists, change neither the edit state nor the edit bar.
        if (adapter.getItem(position) instanceof CollectionFragment) {
            if (fragments[position] == null) {
                fragments[position] = NavigationHelper.getFragment("/me/activity/CollectionFragment");
                adapter.notifyDataSetChanged();
            }
            ((CollectionFragment) fragments[position]).handleEditState(false);
            changeState(((CollectionFragment) fragments[position]).hasData());
        } else if (adapter.getItem(position) instanceof CollectionMediaFragment) {
            if (fragments[position] == null) {
                fragments[position] = NavigationHelper.getFragment("/me/activity/CollectionMediaFragment");
                adapter.notifyDataSetChanged();
            }
            ((CollectionMediaFragment) fragments[position]).handleEditState(false);
            ((CollectionMediaFragment) fragments[position]).handleEditState(false);
            changeState(((CollectionMediaFragment) fragments[position]).hasData());
        }
    }
}
