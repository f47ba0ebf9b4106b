/*
 * Bottom-sheet dialog that lists goods in a RecyclerView and opens an item's URL as a web page
 * when it is tapped. initWidget fills the list from two entries built in code, with fixed names,
 * shops, URLs, pictures and price strings. Nothing here loads entries from elsewhere.
 */
package com.dravator.basic.news.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseBottomSheetDialog;
import com.dravator.basic.dao.model.response.live.LiveBusinessData;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveBusinessAdapter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.filepicker.NavigationHelper;

public class LiveBusinessDialog extends BaseBottomSheetDialog {

    @Override
    public int getScreenHeight() {
        return 0;
    }

    @Override
    public void initWidget(Bundle bundle) {
        // rootView, used below, is inherited from the base class, so super.initWidget runs before
        // any lookup.
        super.initWidget(bundle);

        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        // The color comes from a string resource parsed by Color.parseColor, which throws
        // IllegalArgumentException if the resource is not a valid color string such as #RRGGBB.
        tvTitle.setTextColor(Color.parseColor(getString(R.string.o2o_theme_color)));

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        LiveBusinessAdapter adapter = new LiveBusinessAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter2, @NonNull View view, int position) {
                // Uses the local adapter captured by the inner class rather than adapter2; the
                // position indexes its list, and the inherited hostContext is used to open the
                // page.
                LiveBusinessData data = adapter.getItem(position);
                NavigationHelper.openWebUrl(hostContext, data.getUrl());
            }
        });
        recyclerView.setAdapter(adapter);
        // The two entries, in this order, become the whole list, because setList replaces whatever
        // the adapter held before.
        LiveBusinessData data = new LiveBusinessData();
        data.setName("今日特惠文具");
        data.setShop("示例商店（示例分店）");
        data.setUrl("https://shop.example/statics/cloud-application-o2o-user-h5/pages/goods/goodsDetail/goodsDetail?goodsId=2318&goodsSn=10230323150800002&isShare=2&shareAppId=YOUR_SHARE_APP_ID");
        data.setPic("https://img.shop.example/goods/6a2121cb35884317a919314031b925c0/2023/03/23/29aee62bc3c84eb5a244a31784ad0158.jpg");
        data.setPrize("0.01");
        data.setPrizeFake("10");

        LiveBusinessData data2 = new LiveBusinessData();
        data2.setName("成人票一张（节假日通用）");
        data2.setShop("示例景区");
        data2.setUrl("https://shop.example/statics/cloud-application-o2o-user-h5/pages/goods/goodsDetail/goodsDetail?goodsId=1669&goodsSn=10230112141800003&isShare=2&shareAppId=YOUR_SHARE_APP_ID");
        data2.setPic("https://img.shop.example/goods/f3c152fadc3a407fa0b494a3cc5c2a56/2023/01/12/f4f5b0ecaedc4467b4259e0aa6e8319d.jpg");
        data2.setPrize("9.0");
        data2.setPrizeFake("30");
        List<LiveBusinessData> list = new ArrayList<>();
        list.add(data);
        list.add(data2);
        adapter.setList(list);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.dialog_live_business;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }
}
