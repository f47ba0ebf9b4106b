/*
 * Lists the SubscribeBean carried by each news item as a media card with a logo, name,
 * description, VIP mark and follow button. mode picks the item layout when holders are created and
 * controls which views show at bind time: mode 1 hides the follow button and description, and mode
 * 0 shows the description. Card and follow clicks are forwarded to a ContentFollowListener. A
 * follow click first passes NavigationHelper.needLogin and records the clicked view in
 * lastFollowView. Because the layout is fixed at creation, setMode must be called before holders
 * exist for the layout change to take effect.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.utils.TenantUtils;

import app.user.UserManager;

import java.util.List;

import app.filepicker.NavigationHelper;

public class NewsRecommendRecyclerAdapter extends RecyclerView.Adapter<NewsRecommendRecyclerAdapter.SubscribeViewHolder> {

    public final Context context;

    /**
     * The list is held by reference, so appending in updateItems adds to the list the caller
     * passed in.
     */
    public List<NewsItemBean> items;

    public ContentFollowListener listener;

    /**
     * Set only when a follow click passes the login check, and it holds the last such follow
     * button.
     */
    public View lastFollowView;

    /**
     * mode 0 is the default. mode 1 uses the type-one layout and hides the follow button.
     */
    public int mode;

    public NewsRecommendRecyclerAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Refresh mode replaces the list and any other call appends to it. For example, 10 items plus
     * 5 more gives 15, and every row is then rebound.
     */
    public void updateItems(boolean isRefreshMode, List<NewsItemBean> items) {
        if (isRefreshMode) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public ContentFollowListener getListener() {
        return listener;
    }

    public List<NewsItemBean> getDatas() {
        return items;
    }

    @Override
    public SubscribeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every holder gets the layout chosen by the current mode.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                mode == 1 ? R.layout.item_news_style_card_media_type_one : R.layout.item_news_style_card_media, parent, false);
        view.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        return new SubscribeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubscribeViewHolder holder, final int position) {
        // Every item must carry a SubscribeBean, because the lines below call its getters
        // directly.
        final SubscribeBean subscribeBean = items.get(position).getSubscribeBean();
        holder.cardView.setOnClickListener(v -> notifyContentClick(subscribeBean, v));
        holder.followButton.setOnClickListener(v -> notifyFollowClick(subscribeBean, v));
        holder.followButton.setFollowed(subscribeBean.getIsSubscribe() == 1);
        final boolean selfContent = UserManager.getInstance().isSelfMedia(subscribeBean.getId());

        // In other modes a self-media card keeps the button's space with INVISIBLE, so its name
        // and logo line up with the other cards.
        if (mode == 1) {
            holder.followButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(selfContent ? View.INVISIBLE : View.VISIBLE);
        }

        holder.nameView.setText(subscribeBean.getName());
        // An empty description falls back to the name before being passed through
        // NumberFormatUtils.format.
        String moreInfoToDisplay = TextUtils.isEmpty(subscribeBean.getDescription()) ? subscribeBean.getName() : subscribeBean.getDescription();
        holder.descView.setText(NumberFormatUtils.format(moreInfoToDisplay));
        // Only mode 0 shows the description. mode 2, for instance, gets the default layout but no
        // description.
        holder.descView.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        holder.vipIcon.setVisibility(subscribeBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        ImageLoader2.loadTypedImage(3, context, holder.iconView, subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        // The cast requires the card's parent to give it margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams();
        int listStyle = AppThemeInstance.getInstance().getAppTheme().getListStyle();
        // List style 2 removes the bottom margin. Every other style uses the card vertical margin
        // dimension.
        if (listStyle == 2) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.list_item_card_margin_vertical);
        }

        // On compact-card tenants the card width is fixed at 96 dp, while other tenants keep the
        // layout's width.
        if (TenantUtils.useCompactVideoCard()) {
            layoutParams.width = (int) DensityUtils.dp2px(96);
        }

        // Setting the params back after changing them makes the new margin and width take effect.
        holder.cardView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(final ContentFollowListener listener) {
        this.listener = listener;
    }


    /**
     * Without a listener the click does nothing.
     */
    public final void notifyContentClick(final SubscribeBean subscribeBean, final View view) {
        if (listener != null) {
            this.listener.onContentClick(subscribeBean);
        }
    }


    public final void notifyFollowClick(final SubscribeBean subscribeBean, final View view) {
        // When login is needed the click stops here, and the listener and lastFollowView are left
        // as they were.
        if (NavigationHelper.needLogin()) {
            return;
        }
        this.lastFollowView = view;
        if (listener != null) {
            this.listener.onFollowClick(subscribeBean, view);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public interface ContentFollowListener {
        void onContentClick(SubscribeBean subscribeBean);

        void onFollowClick(SubscribeBean subscribeBean, View view);
    }

    /**
     * cardView is the whole item view, so a card click covers the entire row. The other views are
     * looked up once when the holder is created.
     */
    public static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        public View cardView;
        public ImageView iconView;
        public TextView nameView;
        public FollowButton followButton;
        public TextView descView;
        public ImageView vipIcon;

        public SubscribeViewHolder(View itemView) {
            super(itemView);

            this.cardView = itemView;
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            followButton = itemView.findViewById(R.id.follow_btn);
            descView = itemView.findViewById(R.id.tv_desc);
            vipIcon = itemView.findViewById(R.id.iv_v);
        }
    }

}
