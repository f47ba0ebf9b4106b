/*
 * Searches a pool of services and channels by name, on the device, and shows the matches in a
 * three-column grid. The pool comes from the "KEY_DATA" parcelable list in the launch bundle. When
 * that list is missing or empty, it comes instead from a service-list request, whose grouped reply
 * handleServiceListResult flattens into serviceList. The keyboard search action and the search
 * button both end in searchServices, which replaces the adapter contents with case-insensitive
 * name matches; the clear icon empties the field and the grid. Tapping a result opens it according
 * to its runtime type.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LocalSearchListAdapter;
import com.dravator.basic.main.databinding.ActivityLocalSearchBinding;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import bean.SubstationBean;

import app.filepicker.StatusBarUtils;
import app.filepicker.NavigationHelper;

@Route(path = "/main/GovernmentServiceSearchActivity")
public class LocalSearchActivity extends BaseRecyclerViewActivity<ActivityLocalSearchBinding>
        implements ServiceListWrapper.View {
    /**
     * Theme colour read once in initWidget and applied to the status bar and the title bar
     * background.
     */
    public int themeColor;
    /**
     * Unfiltered pool of searchable items. Searches never modify it; each search builds a new list
     * for the adapter. It stays null if neither the bundle nor the request supplies data, and
     * searches then leave the grid contents as they are.
     */
    public ArrayList<SubstationBean> serviceList;

    @Override
    public boolean initParams(Bundle bundle) {
        if (bundle != null) {
            serviceList = bundle.getParcelableArrayList("KEY_DATA");
        }
        // The request is made only when the bundle gave nothing usable, so a caller that passes
        // KEY_DATA skips it. This activity is passed as the presenter's view, so the reply arrives
        // through the ServiceListWrapper.View callbacks below.
        if (serviceList == null || serviceList.isEmpty()) {
            ServiceParams serviceParams = new ServiceParams();
            serviceParams.setPid("");
            new ServiceListPresenter(context, this).requestServiceListResult(serviceParams);
        }
        return super.initParams(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        themeColor = AppThemeInstance.getInstance().getThemeColor2();
        StatusBarUtils.setStatusBarColor(this, themeColor);
        StatusBarUtils.setLightStatusIcons(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitleBarBackgroundColor(themeColor);
        titleBar.setTitleColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.white));
        titleBar.setButton(0, R.drawable.ic_back_white, this::onBackClick);
        viewBinding.ivClearSearchText.setOnClickListener(this::onClearClick);
        // Shows the clear icon whenever the field has text and hides it when the field is empty,
        // including after onClearClick sets the text to "".
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    viewBinding.ivClearSearchText.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivClearSearchText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The IME search key goes through the same path as tapping the search button.
        viewBinding.etSearch.setOnEditorActionListener(this::onEditorAction);
        viewBinding.tvSearch.setTextColor(AppThemeInstance.getInstance().getThemeColor2());
        viewBinding.tvSearch.setOnClickListener(this::onSearchClick);
        viewBinding.emptyLayout.setNoDataContent("暂无该搜索词相关结果");
        viewBinding.emptyLayout.setDrawableNoData(R.drawable.icon_no_search_result);
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Spacing of 8 dp converted to pixels and truncated to int; for example, 8 dp at density
        // 2.75 gives 22 px.
        return new GridItemDecoration((int) DeviceUtils.dpToPx(this, 8.0f));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Empties the field, which hides the clear icon through the watcher, and shows an empty grid.
     * serviceList is left intact, so the next search still runs against the full pool.
     */
    private void onClearClick(View v) {
        viewBinding.etSearch.setText("");
        adapter.setList(new ArrayList<>());
    }

    /**
     * Every search first sets error type 4 on the empty layout. The filter below replaces it with
     * 3 only when nothing matches.
     */
    private void searchServices(String keyWord) {
        viewBinding.emptyLayout.setErrorType(4);
        //判空
        if (TextUtils.isEmpty(keyWord.trim())) {
            ToastUtils2.show(getString(R.string.text_search_key_word));
        } else {
            ((LocalSearchListAdapter) adapter).setSearchKeyword(keyWord.toLowerCase(Locale.ROOT));
            if (serviceList != null) {
                List<SubstationBean> filterList = new ArrayList<>();
                // Matching is a substring test on names lowercased with Locale.ROOT, so the result
                // does not depend on the device locale, and matches keep the order of serviceList.
                // For example, keyword "Tax" becomes "tax" and matches a name "Local Tax Office".
                for (SubstationBean substationBean : serviceList) {
                    String serName = substationBean.getName().toLowerCase(Locale.ROOT);
                    String keyWord2 = keyWord.toLowerCase(Locale.ROOT);
                    if (serName.contains(keyWord2)) {
                        filterList.add(substationBean);
                    }
                }
                // The list is replaced even when it is empty, so results from an earlier search
                // disappear.
                adapter.setList(filterList);
                if (filterList.isEmpty()) {
                    viewBinding.emptyLayout.setErrorType(3);
                }
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this, 3);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LocalSearchListAdapter(this);
    }

    @Override
    public void handleError(boolean showErrorType, String msg, int primaryErrorType, String errorData) {

    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {

    }

    /**
     * Rebuilds serviceList from every non-null group's non-null service list, skipping null groups
     * and null child lists. If the result or its list is null, the previous pool is kept. Nothing
     * is displayed here; the items appear only through the next search.
     */
    @Override
    public void handleServiceListResult(AppServiceResult appServiceResult) {
        if (appServiceResult != null && appServiceResult.getList() != null) {
            serviceList = new ArrayList<>();
            for (ServiceGroupBean serviceGroupBean : appServiceResult.getList()) {
                if (serviceGroupBean != null && serviceGroupBean.getServiceList() != null) {
                    serviceList.addAll(serviceGroupBean.getServiceList());
                }
            }
        }
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult serviceNoChildResult) {

    }

    @Override
    public void handleServiceListResultJson(AppServiceResult appServiceResult) {

    }

    /**
     * Returns false, so the editor's own handling of the action still runs. Actions other than
     * IME_ACTION_SEARCH are ignored.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewBinding.tvSearch.performClick();
        }
        return false;
    }

    /**
     * Hides the keyboard, then searches with the trimmed field text. searchServices still rejects
     * a keyword that is blank after trimming.
     */
    public final void onSearchClick(View v) {
        if (TextUtils.isEmpty(viewBinding.tvSearch.getText())) {
            ToastUtils2.show(getString(R.string.text_search_key_word));
        } else {
            DeviceUtils.hideKeyboard(this, viewBinding.etSearch);
            String urlText = viewBinding.etSearch.getText().toString().trim();
            searchServices(urlText);
        }
    }

    /**
     * Super runs first, then ClickUtils.isFastClick drops repeated taps. A ServiceBean opens
     * through openServiceItem. A ChannelBean with channel type 5 opens through openChannel; any
     * other ChannelBean opens the SubstationDetailActivity route with the bean under "channel".
     * The two instanceof checks are independent, so an item of neither type does nothing.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        if (ClickUtils.isFastClick()) {
            return;
        }
        SubstationBean substationBean = (SubstationBean) adapter.getItem(position);
        if (substationBean instanceof ServiceBean) {
            NavigationHelper.openServiceItem(this, (ServiceBean) substationBean);
        }
        if (substationBean instanceof ChannelBean) {
            ChannelBean channelBean = (ChannelBean) substationBean;
            if (channelBean.getChannelType() == 5) {
                NavigationHelper.openChannel(context, channelBean);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", channelBean);
                NavigationHelper.startActivity("/main/SubstationDetailActivity", bundle);
            }
        }
    }
}
