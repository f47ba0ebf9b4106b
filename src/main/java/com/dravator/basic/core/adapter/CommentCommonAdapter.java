/*
 * Shows comment lists in which every item uses one view type, chosen through setType from ten
 * registered layout and holder pairs: the 1x group and the M-prefixed 2x group. Partial rebinds
 * with an integer payload refresh only the praise count, icon and color. Payload 1 reads the item
 * as a CommentBean and payload 2 reads it as an MNewsCommentResponse. The click listeners and the
 * compact flag are stored here and exposed through getters.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MNewsCommentChildHolder;
import com.dravator.basic.core.holder.MNewsCommentDetailHolder;
import com.dravator.basic.core.holder.MNewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentChildHolder;
import com.dravator.basic.core.holder.NewsCommentDetailHolder;
import com.dravator.basic.core.holder.NewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.holder.NewsMCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.List;

/**
 * 评论 adapter
 */
public class CommentCommonAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    /**
     * The single view type returned for every item; it should be one of the registered ids before
     * data is bound.
     */
    public int type;
    /**
     * Set only through setCompact(int), where the value 1 means true.
     */
    public boolean compact;
    public CommentClickListener commentListener;
    public MNewsCommentClickListener mNewsCommentListener;

    public CommentCommonAdapter(Context context) {
        super(context);
        // Types 11 and 13 share one layout but use different holders, as do 21 and 23.
        registerItemType(11, R.layout.item_news_comment, NewsCommentHolder.class);
        registerItemType(12, R.layout.item_news_child_comment_coll, NewsCommentChildHolder.class);
        registerItemType(13, R.layout.item_news_comment, NewsCommentDetailHolder.class);
        registerItemType(14, R.layout.item_news_pop_comment, NewsCommentPopHolder.class);
        registerItemType(15, R.layout.item_news_child_comment, NewsCommentPopChildHolder.class);

        // The 2x ids mirror the 1x ids one for one with the M-prefixed holders and the same
        // layouts.
        registerItemType(21, R.layout.item_news_comment, MNewsCommentHolder.class);
        registerItemType(22, R.layout.item_news_child_comment_coll, MNewsCommentChildHolder.class);
        registerItemType(23, R.layout.item_news_comment, MNewsCommentDetailHolder.class);
        registerItemType(24, R.layout.item_news_pop_comment, NewsMCommentPopHolder.class);
        registerItemType(25, R.layout.item_news_child_comment, NewsMCommentPopChildHolder.class);
    }

    public int getType() {
        return type;
    }

    public boolean isCompact() {
        return compact;
    }

    @Override
    public String getItemKey(T item) {
        // Every item gets the same key, the current type as text, which keeps it consistent with
        // getItemType.
        return String.valueOf(type);
    }

    @Override
    public int getItemType(T item) {
        // Because the type comes from the field rather than the item, one list cannot mix holder
        // kinds; change the type before supplying data.
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the normal full bind runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be an Integer or the cast fails.
            int payloadInt = (int) payloads.get(0);
            // The theme color tints both the icon and the text when the comment is praised.
            int one = AppThemeInstance.getInstance().getThemeColor2();
            switch (payloadInt) {
                case 1:
                    TextView textView = holder.findViewById(R.id.tv_comment_praise);
                    // Payload 1 assumes CommentBean items; sending it for MNewsCommentResponse
                    // items would fail the cast.
                    CommentBean bean = (CommentBean) getItem(position);
                    textView.setText(NumberFormatUtils.formatCount(bean.getPraiseNum()));
                    Drawable drawable = null;
                    // isPraise 0 shows the plain icon with the default comment color; any other
                    // value shows the selected icon tinted with the theme color.
                    if (bean.getIsPraise() == 0) {
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
                        textView.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
                    } else {
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
                        if (drawable != null) {
                            drawable.setColorFilter(one, PorterDuff.Mode.SRC_ATOP);
                        }
                        textView.setTextColor(one);
                    }
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case 2:
                    TextView tvPraise = holder.findViewById(R.id.tv_comment_praise);
                    // Payload 2 is the same refresh for MNewsCommentResponse items.
                    MNewsCommentResponse response = (MNewsCommentResponse) getItem(position);
                    tvPraise.setText(NumberFormatUtils.formatCount(response.getPraiseNum()));
                    Drawable drawable2 = null;
                    if (response.getIsPraise() == 0) {
                        drawable2 = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
                        tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
                    } else {
                        drawable2 = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
                        if (drawable2 != null) {
                            drawable2.setColorFilter(one, PorterDuff.Mode.SRC_ATOP);
                        }
                        tvPraise.setTextColor(one);
                    }
                    tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                    break;
                default:
                    break;
            }
        }
    }

    public NewsCommentPopHolder createCommentPopHolder() {
        // The holder for type 14 is obtained under the current type's key. The cast depends on
        // type 14 being registered with NewsCommentPopHolder, as done in the constructor.
        return (NewsCommentPopHolder) getHolder(14, getItemKey(null));
    }

    public NewsMCommentPopHolder createMCommentPopHolder() {
        // The same as above for type 24 and NewsMCommentPopHolder.
        return (NewsMCommentPopHolder) getHolder(24, getItemKey(null));
    }

    public CommentClickListener getCommentListener() {
        return commentListener;
    }

    public MNewsCommentClickListener getMNewsCommentListener() {
        return mNewsCommentListener;
    }

    public void setCompact(int compact) {
        // Any value other than 1, including 0 or 2, clears the flag.
        this.compact = compact == 1;
    }

    public void setCommentListener(CommentClickListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setMNewsCommentListener(MNewsCommentClickListener mNewsCommentListener) {
        this.mNewsCommentListener = mNewsCommentListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * These callbacks are for CommentBean items; MNewsCommentClickListener below mirrors them for
     * MNewsCommentResponse items.
     */
    public interface CommentClickListener {
        void onItemChildClick(int position, CommentBean response);

        void onItemClick(int position, CommentBean response);
    }

    public interface MNewsCommentClickListener {
        void onItemChildClick(int position, MNewsCommentResponse response);

        void onItemClick(int position, MNewsCommentResponse response);
    }
}
