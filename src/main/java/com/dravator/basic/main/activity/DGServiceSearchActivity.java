/*
 * Filters the services passed in through the launch intent by a typed substring and shows the
 * matches in a four-column grid, where a tap opens the service through NavigationHelper.
 * initWidget loads the list once and wires the back button, the search button and the keyboard's
 * search action. The search button and the search action both call search(), which rebuilds the
 * adapter's list from services each time.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityDgServiceSearchBinding;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * Searches the services the service page hands on (KEY_DATA) by name; a tap opens the service.
 */
@Route(path = "/main/DGServiceSearchActivity")
public class DGServiceSearchActivity extends BaseViewBindingActivity<ActivityDgServiceSearchBinding> {

    public ArrayList<ServiceBean> services;
    public BaseQuickAdapter<ServiceBean, XYBaseViewHolder> adapter;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // A missing KEY_DATA extra becomes an empty list, so search() can loop without a null
        // check and simply finds nothing.
        services = getIntent().getParcelableArrayListExtra("KEY_DATA");
        if (services == null) {
            services = new ArrayList<>();
        }
        adapter = new BaseQuickAdapter<ServiceBean, XYBaseViewHolder>(R.layout.list_item_dg_service_search) {
            @Override
            protected void convert(@NonNull XYBaseViewHolder holder, ServiceBean item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setImgView(R.id.iv_img, item.getIcon());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> NavigationHelper.openServiceItem(this, adapter.getItem(position)));
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        viewBinding.recyclerView.setAdapter(adapter);
        // The grid starts empty with the empty layout at error type 4; search() later switches
        // between 4 and 9.
        viewBinding.emptyLayout.setErrorType(4);
        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.tvSearch.setOnClickListener(v -> search());
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; other actions return false so the
            // field handles them as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    /**
     * Lists the services whose name holds the typed words; nothing typed keeps the list.
     */
    public void search() {
        String key = viewBinding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<ServiceBean> result = new ArrayList<>();
        // Matching is a case-sensitive substring test on the trimmed key, and entries or names
        // that are null are skipped. For example, key "tax" matches "Local tax office" but not
        // "Tax refund".
        for (ServiceBean bean : services) {
            if (bean != null && bean.getName() != null && bean.getName().contains(key)) {
                result.add(bean);
            }
        }
        adapter.setList(result);
        // Type 9 is set when nothing matched and type 4 when at least one service did.
        viewBinding.emptyLayout.setErrorType(result.isEmpty() ? 9 : 4);
    }
}
