/*
 * Binds wallet tiles whose name chooses both how the amount is shown and which page a tap opens.
 * "余额" and "卡券" have their own cases, and every other name falls to the default case. Each bind
 * first resets the amount view's text size, padding and background, because the "余额" branch
 * restyles it as a button and rows are recycled. Taps open fixed web pages through
 * NavigationHelper.openWebUrl with the adapter's context.
 */
package com.dravator.basic.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.WalletBean;
import com.dravator.basic.me.R;

import java.util.List;

import app.filepicker.NavigationHelper;

public class WalletHuiZhouAdapter extends BaseQuickAdapter<WalletBean, XYBaseViewHolder> {

    public WalletHuiZhouAdapter(@Nullable List<WalletBean> data) {
        super(R.layout.item_wallet, data);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, WalletBean item) {
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_money.setTextSize(20);
        tv_money.setPadding(0, 0, 0, 0);
        tv_money.setBackgroundResource(0);
        tv_content.setText(item.getName());
        // A switch on a String throws NullPointerException if getName() returns null.
        switch (item.getName()) {
            case "余额":
                // 支付类型不为6时显示"去开通"
                if(item.getPayType()!=6){
                    tv_money.setTextSize(12);
                    tv_money.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(3), SizeUtils.dp2px(8), SizeUtils.dp2px(3));
                    tv_money.setBackgroundResource(R.drawable.bg_gradient_radius11);
                    tv_money.setText("去开通");
                }else{
                    // "0.00" and "0.0" are shown as "0", and any other string, such as "12.50",
                    // unchanged. getMoney() must be non-null here.
                    if (item.getMoney().equals("0.00") || item.getMoney().equals("0.0")) {
                        tv_money.setText("0");
                    } else {
                        tv_money.setText(item.getMoney());
                    }
                }

                // A new listener is set on each bind, replacing the one a recycled row had, so the
                // tap target always matches the current name.
                helper.itemView.setOnClickListener(this::openWalletHome);
                break;
            case "卡券":
                tv_money.setText(item.getMoney());
                helper.itemView.setOnClickListener(this::openMyCoupon);
                break;
            default:
                // "0.0" and "0" become "0"; any other string, "0.00" included, is shown unchanged.
                if (item.getMoney().equals("0.0") || item.getMoney().equals("0")) {
                    tv_money.setText("0");
                } else {
                    tv_money.setText(item.getMoney());
                }
                helper.itemView.setOnClickListener(this::openHuiCoins);
                break;
        }
    }

    /**
     * The clicked view is ignored; each of these handlers only opens its own fixed web page.
     */
    public final void openWalletHome(View view) {
        NavigationHelper.openWebUrl(getContext(), "https://market.example/statics/cloud-application-o2o-user-h5/pages/customization/city/wallet/home?hideTopView=1&isFullScreen=1");
    }

    public final void openMyCoupon(View view) {
        NavigationHelper.openWebUrl(getContext(), "https://market.example/statics/cloud-application-o2o-user-h5/pages/ucenter/myCoupon/myCouponTypes/?hideTopView=1&isFullScreen=1");
    }

    public final void openHuiCoins(View view) {
        NavigationHelper.openWebUrl(getContext(), "https://activity.example/statics/coins-h5/#/?appId=YOUR_APP_ID&hideTopView=1&showstatusbar=0&isFullScreen=1");
    }
}
