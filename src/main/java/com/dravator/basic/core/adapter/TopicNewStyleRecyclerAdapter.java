/*
 * Shows a list of news items as topic cards in a RecyclerView. Rows whose item has a topic bean
 * get an alternating selected background, a 16:9 size, the topic title and a click that goes to
 * the listener. Rows without one are reset to a blank, unclickable state. The context captured
 * when holders are created is reused during binding. updateData replaces or extends the list and
 * redraws every row.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.List;

import nav.ViewSizeHelper;

public class TopicNewStyleRecyclerAdapter extends RecyclerView.Adapter<TopicNewStyleRecyclerAdapter.NewStyleViewHolder> {
    public List<NewsItemBean> newsList;
    public Context context;


    public OnItemClickListener2 listener;


    public TopicNewStyleRecyclerAdapter(List<NewsItemBean> newsList) {
        this.newsList = newsList;
    }

    /**
     * With clear set, the given list reference becomes the backing list. Otherwise it is appended
     * to the current list, which must then be non-null and modifiable. Either way all rows are
     * redrawn.
     */
    public void updateData(boolean clear, List<NewsItemBean> list) {
        if (clear) {
            newsList = list;
        } else {
            newsList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener2 {
        void onItemClick(NewsItemBean bean);
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull NewStyleViewHolder holder, int position) {
        NewsItemBean newsItemBean = newsList.get(position);
        if (newsItemBean.getTopicBean() != null) {
            NewsTopicBean newsTopicBean = newsItemBean.getTopicBean();
            // 背景颜色切换
            holder.contentContainer.setSelected(position % 2 == 0);

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(newsItemBean);
                    }
                }
            });

            // context is assigned in onCreateViewHolder, which creates every holder, so it is set
            // by the time any row is bound.
            ViewSizeHelper.getInstance().setViewSize(context, holder.contentContainer, 2,
                    "16:9", 40.0F);
            holder.contentText.setText(newsTopicBean.getTitle());
        } else {
            // Holders are recycled, so without this reset a topic-less row would keep the previous
            // row's title, click handler and background.
            holder.contentContainer.setSelected(false);
            holder.rootView.setOnClickListener(null);
            holder.contentText.setText("");
        }
    }

    @NonNull
    @Override
    public NewStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_new_style, parent, false);
        return new NewStyleViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        // newsList must be non-null here, including after updateData(true, list).
        return newsList.size();
    }


    public static class NewStyleViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public RelativeLayout contentContainer;
        public TextView contentText;

        public NewStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            // contentContainer is the child with id root_view, not the whole item view held in
            // rootView; selection and resizing act on this child.
            contentContainer = itemView.findViewById(R.id.root_view);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
