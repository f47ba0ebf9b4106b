/*
 * Hosts a tabbed pager of classified search results for one key. initWidget binds the tab strip
 * and the pager and colours the selected tab text and indicator with the theme colour. It then
 * attaches a ClassifySearchResultPagerAdapter built from the key. For the search type "lj_policy"
 * the tabs are hidden and the pager jumps to the page at index 5; for other types the tabs are
 * shown.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.adapter.ClassifySearchResultPagerAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;

import component.AppComponent;

public class ClassifySearchPageFragment extends HBaseFragment {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public static ClassifySearchPageFragment newInstance(String searchType, String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("search_type", searchType);
        bundle.putString("search_key", searchKey);
        ClassifySearchPageFragment fragment = new ClassifySearchPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_search_result;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Views must be bound before they are configured below.
        bindViews(rootView);

        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setTextSelectColor(AppThemeInstance.getInstance().getThemeColor2());
        tabLayout.setIndicatorColor(AppThemeInstance.getInstance().getThemeColor2());

        if (null != getArguments()) {
            String searchKey = getArguments().getString("search_key");
            String searchType = getArguments().getString("search_type");
            ClassifySearchResultPagerAdapter adapter = new ClassifySearchResultPagerAdapter(this, searchKey);
            viewPager.setAdapter(adapter);
            // The tab strip is linked only after the pager has its adapter, because the strip
            // takes its tabs from that adapter.
            tabLayout.setViewPager(viewPager);
            // search_type must be present in the arguments, since equals is called on it directly.
            if (searchType.equals("lj_policy")) {
                tabLayout.setVisibility(View.GONE);
                viewPager.setCurrentItem(5);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindViews(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
    }
}
