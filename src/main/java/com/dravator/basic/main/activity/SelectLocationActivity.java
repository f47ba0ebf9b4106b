/*
 * Lets the user pick a channel from a list requested for the channel given in the "channel" extra,
 * narrowing the list as they type. The presenter requests the list by that channel's alias, JSON
 * path and long code, with caching on. handleChannelListByCode marks the entry matching
 * "current_channel" as selected and gives the list to the adapter. Picking a row posts a
 * ChangeChannel event and closes the page. Without a "channel" extra, no request is made and the
 * list stays empty.
 */
package com.dravator.basic.main.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.main.SelectLocationActivityPresenter;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.SelectLocationAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/selectLocationActivity")
public class SelectLocationActivity extends BaseActivity implements SelectLocationActivityWrapper.View {
    public RecyclerView recyclerView;
    /**
     * Created in initData only if setPresenter has not already supplied one.
     */
    public SelectLocationActivityWrapper.Presenter presenter2;
    public SelectLocationAdapter locationAdapter;
    public View closeButton;
    public List<ChannelBean> channelList;
    public ChannelBean channel;
    public ChannelBean currentChannel;
    public EditText searchInput;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_location;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void initData() {
        // Binding must come before setupList, which uses recyclerView and searchInput.
        bindViews(floatWindowView);
        if (presenter2 == null) {
            presenter2 = new SelectLocationActivityPresenter(this, this);
        }
        channel = getIntent().getParcelableExtra("channel");
        currentChannel = getIntent().getParcelableExtra("current_channel");
        setupList();
        // handleChannelListByCode reads channel, so the request is made only when channel is
        // non-null.
        if (channel == null) {
            return;
        }
        requestChannels();
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rec_channel);
        searchInput = view.findViewById(R.id.searchKey);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private void setupList() {
        // Divider of thickness lay_1, also drawn after the last row.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.lay_1)
                .showLastDivider()
                .color(Color.parseColor("#ffefefef"))
                .build();
        locationAdapter = new SelectLocationAdapter();
        recyclerView.setAdapter(locationAdapter);
        recyclerView.addItemDecoration(itemDecoration);
        locationAdapter.setOnItemClickListener(this::onItemSelected);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit passes the whole current text to the adapter's Filter, which filters
                // asynchronously.
                locationAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onCloseClick(View view) {
        closePage();
    }

    private void closePage() {
        finish();
    }

    /**
     * Cache use is always on. All three identifying values come from the channel passed in the
     * intent.
     */
    private void requestChannels() {
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode(channel.getAlias());
        channelListParams.setJsonPath(channel.getChannelInfoJsonPath());
        channelListParams.setUseCache(true);
        channelListParams.setLongCode(channel.getLongCode());
        presenter2.requestChannelListByCode(channelListParams);
    }

    /**
     * Gets the row through locationAdapter.getChannelAt(position), posts it as ChangeChannel to
     * the default EventBus, then closes.
     */
    public final void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        ChannelBean channelBean = locationAdapter.getChannelAt(position);
        EventBus.getDefault().post(new ChangeChannel(channelBean));
        finish();
    }

    @Override
    public void setPresenter(SelectLocationActivityWrapper.Presenter presenter) {
        this.presenter2 = presenter;
    }

    /**
     * Marks the items whose alias matches the current channel by StringUtils.equals. Flags are only set, never
     * cleared. A null or empty input, or a missing current channel, returns the list unchanged.
     */
    public List<ChannelBean> applyData(List<ChannelBean> channelBeans) {
        if (channelBeans == null || channelBeans.isEmpty()) {
            return channelBeans;
        }
        if (currentChannel == null) {
            return channelBeans;
        }
        for (ChannelBean channelBean : channelBeans) {
            if (StringUtils.equals(channelBean.getAlias(), currentChannel.getAlias())) {
                channelBean.setSelected(true);
            }
        }
        return channelBeans;
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        List<ChannelBean> channelBeans = channelListResult.getList();
        // When the parent's alias contains "local_anqing", the parent itself is put first, and a
        // list is created if the reply had none. For example, [A, B] becomes [parent, A, B], and a
        // null or empty reply becomes [parent].
        if (!TextUtils.isEmpty(channel.getAlias())) {
            if (channel.getAlias().contains("local_anqing")) {
                if (channelBeans == null) {
                    channelBeans = new ArrayList<>();
                }
                if (channelBeans.isEmpty()) {
                    channelBeans.add(channel);
                } else {
                    channelBeans.add(0, channel);
                }
            }
        }
        // applyData returns the same list it was given. The adapter is left untouched only when
        // the reply had no list and the alias rule did not apply.
        this.channelList = applyData(channelBeans);
        if (channelList != null) {
            locationAdapter.setList(channelList);
        }
    }

    @Override
    public void handleError(boolean showErrorType, String msg, int primaryErrorType, String errorData) {
    }
}
