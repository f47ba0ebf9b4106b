/*
 * Shows the current city when the caller passed one, plus a RecyclerView list of local channels
 * that narrows as the user types. channels starts empty. ChannelApi.requestChannelList fills it,
 * then filter runs again with whatever text is already in the search box, and every later edit of
 * the box calls filter too. filter copies the matching channels into a new list for resultAdapter.
 * Tapping the current city or any row goes through pick, which returns that channel and closes the
 * screen.
 */
package com.dravator.basic.news.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a local channel (city) from the local channel list ("bendi"), filtered by the search
 * text. The choice goes back as "KEY_DATA" with result code 1 to request 10003.
 */
public class CityPickerActivity extends BaseActivity {
    public static final int REQUEST_CODE = 10003;

    /**
     * The full, unfiltered list; it is replaced as a whole when the request returns and is never
     * changed by filtering.
     */
    public List<ChannelBean> channels = new ArrayList<>();
    public BaseQuickAdapter<ChannelBean, BaseViewHolder> resultAdapter;

    /**
     * The caller's fragment receives the result; current may be null.
     */
    public static void launchForResult(Fragment fragment, ChannelBean current) {
        Intent intent = new Intent(fragment.getContext(), CityPickerActivity.class);
        // The cast needs ChannelBean to be Parcelable at run time, or a ClassCastException is
        // thrown here.
        intent.putExtra("channel", (android.os.Parcelable) current);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void initData() {
        ChannelBean current = getIntent().getParcelableExtra("channel");
        TextView currentCity = findViewById(R.id.tv_current_city);
        // Without a current channel, the current-city view gets no text or click handler from this
        // code.
        if (current != null) {
            currentCity.setText(current.getName());
            currentCity.setOnClickListener(v -> pick(current));
        }
        // Uses the framework's simple_list_item_1 layout, whose single TextView has the id text1.
        resultAdapter = new BaseQuickAdapter<ChannelBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
                holder.setText(android.R.id.text1, item.getName());
            }
        };
        // getItem reads the adapter's filtered list, so the channel returned is the tapped row
        // even while a search is active.
        resultAdapter.setOnItemClickListener((adapter, view, position) -> pick(resultAdapter.getItem(position)));
        RecyclerView resultList = findViewById(R.id.rcy_serach_result);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(resultAdapter);
        EditText search = findViewById(R.id.etSearch);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged acts, so filtering runs once per edit on the final text.
                filter(s.toString());
            }
        });
        // Clearing the box triggers afterTextChanged, which brings the full list back.
        findViewById(R.id.iBtnSearchDelete).setOnClickListener(v -> search.setText(""));
        ChannelListParams params = new ChannelListParams();
        params.setCode("bendi");
        ChannelApi.requestChannelList(this, params, result -> {
            // A null result or null list becomes an empty list, so filter never iterates null.
            channels = result == null || result.getList() == null ? new ArrayList<>() : result.getList();
            // Filtering with the current text keeps a keyword typed before the response arrived.
            filter(search.getText().toString());
        });
    }

    public final void filter(String keyword) {
        List<ChannelBean> shown = new ArrayList<>();
        for (ChannelBean channel : channels) {
            // An empty keyword keeps every channel. Otherwise contains is case-sensitive: "ning"
            // matches "Nanning" but "NING" does not. Channels with a null name are listed only
            // when the keyword is empty.
            if (TextUtils.isEmpty(keyword) || (channel.getName() != null && channel.getName().contains(keyword))) {
                shown.add(channel);
            }
        }
        // setList replaces the adapter's data with this new filtered list.
        resultAdapter.setList(shown);
    }

    public final void pick(ChannelBean channel) {
        Intent data = new Intent();
        data.putExtra("KEY_DATA", (android.os.Parcelable) channel);
        // 1 is not Activity.RESULT_OK (-1), so the caller has to compare the result code with 1.
        setResult(1, data);
        finish();
    }
}
