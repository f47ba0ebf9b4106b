/*
 * Binds news items as rows of an audio play list. Each row shows the item's title and a play
 * button whose selected state follows the item's select flag. The button's selector image depends
 * on the blue theme setting when the holder is created. Row taps report the view and position to
 * the listener given through setOnItemClickListener.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import java.util.List;

/**
 * 文件描述：音频播放列表，适配器
 */
public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioViewHolder> {

    /**
     * The caller's list is kept by reference, so a caller that changes it must call a notify
     * method itself.
     */
    public List<NewsItemBean> items;
    public Context context;
    public OnItemClickListener2 itemClickListener;

    public LayoutInflater inflater;

    public interface OnItemClickListener2 {
        void onClickListener(View view, int position);
    }

    public AudioListAdapter(Context context, List<NewsItemBean> data) {
        this.context = context;
        this.items = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        NewsItemBean bean = items.get(position);

        // A non-empty long title is shown after passing through NumberFormatUtils.formatText;
        // otherwise the plain title is shown as is.
        if (!TextUtils.isEmpty(bean.getLongTitle())) {
            holder.nameText.setText(NumberFormatUtils.formatText(bean.getLongTitle()));
        } else {
            holder.nameText.setText(bean.getTitle());
        }

        // Selected rows get the theme red text colour and other rows the default title colour.
        // Both branches must set a colour because rows are recycled.
        holder.audioButton.setSelected(bean.isSelect());

        if (bean.isSelect()) {
            if (!AppThemeInstance.getInstance().isBlueThemeColor()) {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
            }
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_center_tit_22_dd));
        }


        // The position is captured at bind time, so rows must be rebound after insertions or
        // removals for the reported position to stay right.
        holder.itemView.setOnClickListener(v -> {
            itemClickListener.onClickListener(v, position);
        });

    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_audio_pop_list, parent, false);
        AudioViewHolder viewHolder = new AudioViewHolder(view);
        return viewHolder;

    }


    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView audioButton;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            audioButton = itemView.findViewById(R.id.iv_audio_btn);
            // The theme is read once per holder, so a theme change reaches a row only when a new
            // holder is created.
            if (AppThemeInstance.getInstance().isBlueThemeColor()) {
                audioButton.setImageResource(R.drawable.selector_item_audio_blue);
            } else {
                audioButton.setImageResource(R.drawable.selector_item_audio);
            }
            nameText = itemView.findViewById(R.id.tv_audio_list_name);

        }
    }
}
