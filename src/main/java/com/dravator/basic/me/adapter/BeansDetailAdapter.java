/*
 * Lists account detail entries in one fixed layout. Each row shows the entry's info text, its
 * creation time and its amount, signed by the flow field.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.AccountDetailBean;
import com.dravator.basic.me.R;

import java.math.BigDecimal;

public class BeansDetailAdapter extends BaseRecyclerAdapter<AccountDetailBean, XYBaseViewHolder> {
    public BeansDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_item_beans_detail;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, AccountDetailBean item) {
        TextView tvTitle=holder.getTextView(R.id.tv_intro);
        TextView tvTime=holder.getTextView(R.id.tv_time);
        TextView tvCount=holder.getTextView(R.id.tv_count);
        tvTime.setText(item.getCreateTime());
        tvTitle.setText(item.getInfo());
        // Going through String.valueOf and BigDecimal lets stripTrailingZeros and toPlainString
        // print the amount with no extra zeros and no exponent: 5.0 becomes "5", 2.5 stays "2.5",
        // and 100.0 becomes "100" rather than "1E+2".
        BigDecimal v = new BigDecimal(String.valueOf(item.getAmount()));
        String value = v.stripTrailingZeros().toPlainString();
        // A flow of 1 gets a plus sign; any other value, including 0, gets a minus sign, so an
        // amount of 3 with flow 2 shows "-3".
        if (item.getFlow()==1){
            tvCount.setText(String.format("+%s",value));
        }else{
            tvCount.setText(String.format("-%s",value));
        }
    }
}
