/*
 * Shows a list of reporters, each row with a name and an avatar, and passes row taps to an
 * optional listener. onCreateViewHolder inflates the row with a fixed background and records the
 * holder in lastViewHolder. onBindViewHolder fills the row from reporters by position and wires
 * the click to onReporterClick, which hands the bean to the listener set through
 * setOnReporterClickListener. The list is held by reference, so item count and binding follow
 * whatever that list holds at each call.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import java.util.List;

public class NewsReportRecyclerAdapter extends RecyclerView.Adapter<NewsReportRecyclerAdapter.ReporterViewHolder> {

    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it directly.
     */
    public List<ReporterArrBean> reporters;

    public Context context;
    public OnReporterClickListener listener;

    public NewsReportRecyclerAdapter(Context context, List<ReporterArrBean> reports) {
        this.reporters = reports;
        this.context = context;
    }

    /**
     * With no listener set, the tap is dropped.
     */
    public final void onReporterClick(ReporterArrBean reporter, View v) {
        if (null != listener) {
            listener.onReporterClick(reporter);
        }
    }

    @Override
    public void onBindViewHolder(ReporterViewHolder holder, int position) {
        ReporterArrBean reporterArrBean = reporters.get(position);
        // The lambda captures this row's bean, so a recycled holder gets a fresh listener for its
        // new item on every bind.
        holder.rootView.setOnClickListener(v -> onReporterClick(reporterArrBean, v));
        holder.nameView.setText(reporterArrBean.getReporterName());
        // Without a head image, the fallback icon depends on the media id: an empty id gives
        // ic_report and any other id gives ic_media_report.
        if (TextUtils.isEmpty(reporterArrBean.getReporterHeadImg())) {
            holder.avatarView.setImageResource(TextUtils.isEmpty(reporterArrBean.getReporterMediaId()) ? R.drawable.ic_report
                    : R.mipmap.ic_media_report);
        } else {
            ImageLoader2.loadRounded(3, context, holder.avatarView, reporterArrBean.getReporterHeadImg(), 50f);
        }

    }

    @Override
    public ReporterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_report, parent, false);
        v.setBackgroundResource(R.drawable.shape_horizontal_video_bg);

        return lastViewHolder = new ReporterViewHolder(v);
    }

    /**
     * Overwritten on each onCreateViewHolder, so it refers to the most recently created holder,
     * not the most recently bound one.
     */
    public ReporterViewHolder lastViewHolder;

    public static class ReporterViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView avatarView;
        public TextView nameView;
        public RelativeLayout containerLayout;

        public ReporterViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            containerLayout = itemView.findViewById(R.id.ll_root);
        }

    }

    @Override
    public int getItemCount() {
        return reporters.size();
    }

    public void setOnReporterClickListener(OnReporterClickListener listener) {
        this.listener = listener;
    }

    public interface OnReporterClickListener {
        void onReporterClick(ReporterArrBean reportArrBean);
    }
}
