/*
 * Binds job-posting rows: a wage range with its unit, post and business names, a logo, recommend
 * and famous badges, and a nested row of industry tags. The tags come from splitting a
 * comma-separated string. Tapping a tag is forwarded to this adapter's own item click listener, so
 * it behaves like tapping the row.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudRctBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.dravator.basic.common.utils.ImageLoader2;

/**
 * 在线招聘岗位列表
 */
public class CloudRctAdapter extends BaseQuickAdapter<CloudRctBean, XYBaseViewHolder> {


    public CloudRctAdapter() {
        super(R.layout.item_cloud_rct);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, CloudRctBean item) {
        // Both wage bounds go through formatWage, so values above 1000 show in thousands with a
        // "k" suffix.
        String minimumWage = formatWage(item.getMinimumWage());
        String maximumWage = formatWage(item.getMaximumWage());
        // Salary type 1 selects month and 2 selects day; any other value keeps the hourly unit.
        String salaryUnit = "小时";
        switch (item.getSalaryType()) {
            case 1:
                salaryUnit = "月";
                break;
            case 2:
                salaryUnit = "天";
                break;
            default:
                break;
        }
        // The three arguments are the minimum wage, the maximum wage and the unit, in that order,
        // as expected by the wage_format resource.
        String wageStr = getContext().getString(R.string.wage_format, minimumWage, maximumWage, salaryUnit);
        RecyclerView rvTags = holder.getView(R.id.rv_tags);
        //行业标签
        List<String> industryList = parseIndustryTags(item.getIndustryInfo());
        // A new tag adapter is attached on every bind, so a recycled row never shows a previous
        // job's tags.
        RctRequireAdapter industryAdapter = new RctRequireAdapter();
        rvTags.setAdapter(industryAdapter);
        industryAdapter.setList(industryList);
        // Tag clicks are passed on as a click on the whole row, using this job's current position
        // in the list.
        industryAdapter.setOnItemClickListener((adapter, view, position) -> onTagClick(holder, item, adapter, view, position));

        holder.setText(R.id.tv_treatment, wageStr);
        holder.setText(R.id.tv_position, item.getPostName());
        holder.setText(R.id.tv_enterprise_name, item.getBusinessName());
        ImageView imageView = holder.getImageView(R.id.iv_enterprise_logo);
        ImageLoader2.with(getContext()).placeholder(R.drawable.ic_circle_replace).load(item.getLogo()).into(imageView);
        //item.getRecommend()  0,不推荐。1，推荐
        holder.setVisibility(R.id.iv_recommend, item.getRecommend() == 1);
        // Like the recommend flag, only the value 1 shows the famous-business badge.
        holder.setVisibility(R.id.iv_famous_business, item.getFamousBusiness() == 1);
    }

    /**
     * 将行业数据转换为list格式
     *
     * @param industryInfo 数据
     * @return
     */
    public final List<String> parseIndustryTags(String industryInfo) {
        // Null or empty input gives an empty mutable list.
        if (TextUtils.isEmpty(industryInfo)) {
            return new ArrayList<>();
        }
        final String[] split = industryInfo.split(",");
        // Splitting "IT,Finance" gives [IT, Finance]. A string of only commas such as ",," splits
        // to length 0, because trailing empty strings are dropped, and so gives an empty list. The
        // Arrays.asList result is fixed-size.
        return split == null || split.length == 0 ? new ArrayList<>() : Arrays.asList(split);
    }

    //点击标签执行的方法
    public final void onTagClick(XYBaseViewHolder holder, CloudRctBean item, BaseQuickAdapter adapter, View view, int position) {
        // The position is looked up from the item rather than taken from the tag, so the outer
        // listener gets the job row's index.
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(CloudRctAdapter.this, holder.itemView, getItemPosition(item));
        }
    }

    /**
     * 将int数据转化成string格式
     *
     * @param wage 薪资
     * @return
     */
    public final String formatWage(int wage) {
        String wageStr = String.valueOf(wage);
        // Only values strictly above 1000 are scaled. 1000 stays "1000", 4500 becomes "4.5k" and
        // 12000 becomes "12.0k".
        if (wage > 1000) {
            DecimalFormat df = new DecimalFormat("#.0");
            float wageFloat = wage / 1000f;
            String price = df.format(wageFloat);
            wageStr = price + "k";
        }
        return wageStr;
    }
}
