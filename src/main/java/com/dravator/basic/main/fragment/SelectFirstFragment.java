/*
 * Shows a two-item grid where the user picks which page opens first, and stores the pick as the
 * int preference "selectFragmentType": 1 for the second item, 0 otherwise. initWidget binds the
 * views, builds the items and wires both buttons to one shared adapter. Confirm and back both end
 * in finishOrNavigate, which finishes the host activity when the fragment was opened with
 * "isSetting" true and otherwise routes to "/main/main". recordHomepageConfig reports
 * "config_homepage" whenever the stored value is 1, both at setup and after a confirm.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.events.SelectMainPageEvent;
import com.dravator.basic.dao.model.others.SelectFragmentBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.SelectFirstFragmentAdapter;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import navigation.ContextNavigationCallback;

import org.greenrobot.eventbus.EventBus;

public class SelectFirstFragment extends BaseFragment {
    public ImageView backView;
    public RecyclerView selectRecycler;
    public TextView confirmView;
    public List<SelectFragmentBean> selectItems;
    public TextView subTextView;
    /**
     * True when the "isSetting" argument was set. It decides between finishing the host activity
     * and routing to the main page, and whether back saves the grid choice.
     */
    public boolean fromSetting;
    /**
     * Adapter position read at the last confirm or back click; only 1 maps to a stored type of 1.
     */
    public int selectedType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_first_fragment;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        backView = rootView.findViewById(R.id.iv_back);
        selectRecycler = rootView.findViewById(R.id.rv_select);
        confirmView = rootView.findViewById(R.id.tv_confirm);
        subTextView = rootView.findViewById(R.id.tv_subText);
        if (TenantUtils.isTenantG()) {
            confirmView.setBackgroundResource(R.drawable.bg_gradient_radius25);
        } else if (TenantUtils.isTenantG1()) {
            confirmView.setBackgroundResource(R.drawable.pzh_btn_select_first_fragment);
        }
        initSelectItems();
        // Arguments must be supplied when creating this fragment because the Bundle is read
        // without a null check; a missing key falls back to false.
        fromSetting = getArguments().getBoolean("isSetting", false);
        // Two columns match the two items, and the decoration is given the same span count of 2
        // with a spacing of 12.
        selectRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        selectRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 12, false));
        SelectFirstFragmentAdapter adapter = new SelectFirstFragmentAdapter(selectItems);
        selectRecycler.setAdapter(adapter);
        // Both listeners capture this single adapter, so each reads the position the user last
        // selected in the grid.
        confirmView.setOnClickListener(v -> onConfirmClick(adapter, v));
        backView.setOnClickListener(v -> onBackClick(adapter, v));
        subTextView.setText(buildHintText());
        // Runs during setup as well, so a stored choice of 1 from an earlier visit is reported
        // each time this screen is built.
        recordHomepageConfig();
    }

    /**
     * Any position other than 1 is stored as 0. The statistic is recorded after the write, so it
     * sees the new value. SelectMainPageEvent is posted before leaving so subscribers can react to
     * the stored choice.
     */
    public final void onConfirmClick(SelectFirstFragmentAdapter adapter, View v) {
        selectedType = adapter.getSelectedPosition();
        if (selectedType == 1) {
            SpUtils.putInt(getContext(), "selectFragmentType", 1);
            recordHomepageConfig();
        } else {
            SpUtils.putInt(getContext(), "selectFragmentType", 0);
        }
        EventBus.getDefault().post(new SelectMainPageEvent());
        finishOrNavigate();
    }

    /**
     * When opened from settings, back discards the grid choice and leaves the stored value
     * untouched. On the first-run path, back saves the current pick just as confirm does, but
     * posts no event and records no statistic.
     */
    public final void onBackClick(SelectFirstFragmentAdapter adapter, View v) {
        if (!fromSetting) {
            selectedType = adapter.getSelectedPosition();
            if (selectedType == 1) {
                SpUtils.putInt(getContext(), "selectFragmentType", 1);
            } else {
                SpUtils.putInt(getContext(), "selectFragmentType", 0);
            }
        }
        finishOrNavigate();
    }

    public final void finishOrNavigate() {
        if (fromSetting) {
            hostActivity.finish();
        } else {
            ARouter.getInstance().build("/main/main").navigation(context, new ContextNavigationCallback(context));
        }
    }

    /**
     * Item order fixes what positions mean: index 0 is the news entry, built with true as its last
     * argument, and index 1 is the service entry, built with false. This is why only position 1
     * stores type 1.
     */
    private void initSelectItems() {
        selectItems = new ArrayList<>();
        selectItems.add(new SelectFragmentBean("icon_select_news.png", R.string.string_news_desc, R.string.string_news_fragment, true));
        selectItems.add(new SelectFragmentBean("icon_select_service.png", R.string.string_service_desc, R.string.string_service_fragment, false));
    }

    public final SpannableString buildHintText() {
        SpannableString spannableString = new SpannableString("选择后可以在“我的-设置-默认频道”中进行更改");
        // Green is used when neither tenant check matches; tenant G1 switches the highlight to
        // blue.
        int color = getResources().getColor(R.color.green_00cc74);
        if (TenantUtils.isTenantG()) {
            color = getResources().getColor(R.color.green_00cc74);
        } else if (TenantUtils.isTenantG1()) {
            color = getResources().getColor(R.color.blue_4982ff);
        }
        // Indexes 6 to 18 (end exclusive) cover characters 6 through 17 of the hint, from the
        // opening quotation mark to the closing one, so the quoted settings path is colored along
        // with its quotes.
        spannableString.setSpan(new ForegroundColorSpan(color), 6, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public final void recordHomepageConfig() {
        // Reads with a default of 0, so a preference that was never saved reports nothing.
        int selectFragmentType = SpUtils.getInt(getContext(), "selectFragmentType", 0);
        if (selectFragmentType == 1) {
            AppStatisticUtils.getInstance().trackCode("config_homepage", null);
        }
    }
}
