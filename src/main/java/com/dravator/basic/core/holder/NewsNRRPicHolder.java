/*
 * Binds a love-donation article card: a cover image, a description, a collected/target counter
 * with a progress bar and percentage, and a donate button whose look depends on the campaign
 * state. The campaign fields come from a JSON label that the adapter holds for the item id. The
 * state is chosen in order: target reached, not started, expired, and then, while the campaign is
 * open, whether the current user already has a praise record in the local database. Most of the
 * parent's binding hooks are overridden as no-ops, and a PAYLOAD_NRR_REFRESH payload reruns only
 * the donation binding.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.NRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.DateUtils2;

import app.user.UserManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表：爱心捐赠图文
 */
public class NewsNRRPicHolder extends NewsViewHolder {

    public NewsNRRPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * This hook is left empty, as are most overrides here. Only bindArticle and bindDataPayloads
     * add binding for this card.
     */
    @Override
    public void setBottomInfo(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void bindTopic(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindArticle(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        NewsArticleBean article = newsItemBean.getArticleBean();
        // The cover falls back to the 16:9 placeholder. The donation part is then bound from the
        // adapter's label, not from the article.
        baseViewHolder.setImgView(R.id.iv_news_pic, article.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        bindNrr(baseViewHolder, newsItemBean, position);
    }

    private void bindNrr(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        newsItemBean.getArticleBean();
        Group group = (Group) baseViewHolder.getView(R.id.group_mask);
        FrameLayout loveLayout = baseViewHolder.getView(R.id.fl_nrr_love);
        TextView loveTv = baseViewHolder.getView(R.id.tv_nrr_love);
        ImageView collectIv = baseViewHolder.getView(R.id.iv_collecting);

        // The label is fetched by item id and parsed again from its string form into an org.json
        // object. If the label is null or fails to parse, the defaults stay: no times, no
        // prospectus, maxNum "1" and num "0", which reads as 0 of 1.
        JsonElement jsonElement = getAdapter().getLabel(newsItemBean.getId());
        String startTime = null;
        String endTime = null;
        String prospectus = null;
        String maxNum = "1";
        String num = "0";
        if (jsonElement != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonElement.toString());
                startTime = jsonObject.optString("startTime");
                endTime = jsonObject.optString("endTime");
                prospectus = jsonObject.optString("prospectus");
                // The "1" and "0" fallbacks apply only when a key is absent. The other fields
                // become empty strings when their key is missing.
                maxNum = jsonObject.optString("maxNum", "1");
                num = jsonObject.optString("num", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        TextView contentTv = baseViewHolder.getTextView(R.id.tv_news_content);
        contentTv.setText(prospectus);
        // The description collapses when prospectus is null or empty.
        contentTv.setVisibility(TextUtils.isEmpty(prospectus) ? View.GONE : View.VISIBLE);
        baseViewHolder.setText(R.id.tv_love_count, num);


        // Counts that cannot be parsed fall back to a target of 1 and a count of 0, which shows as
        // 0%.
        float maxF;
        try {
            maxF = Float.parseFloat(maxNum);
        } catch (NumberFormatException e) {
            maxF = 1f;
            e.printStackTrace();
        }
        float numF;
        try {
            numF = Float.parseFloat(num);
        } catch (NumberFormatException e) {
            numF = 0f;
            e.printStackTrace();
        }
        // A zero target counts as 100%. Example: num 3 with maxNum 8 gives 37.5, so the bar gets
        // 37 and the text reads "37.50%". Example: num 12 with maxNum 10 gives 120, which the text
        // shows as "100%".
        float progress = maxF == 0 ? 100f : (numF / maxF * 100);
        ProgressBar progressBar = baseViewHolder.getView(R.id.progress_bar);
        progressBar.setProgress((int) progress);
        String progressFormat = progress >= 100 ? "%.0f" : "%.2f";
        // 超过100%时按100%显示
        String progressStr = String.format(progressFormat, progress >= 100 ? 100f : progress);
        baseViewHolder.setText(R.id.tv_progress, progressStr + "%");

        String tvText;
        int tvColor;
        int bgResId;
        int drawableLeft;
        int collectVisibility;
        float alpha;

        // A parsed time of 0 is treated as no bound, so the not-started and expired checks apply
        // only when that time is set.
        long now = System.currentTimeMillis();
        long startTimeL = DateUtils2.parseTimeMillis(startTime);
        long endTimeL = DateUtils2.parseTimeMillis(endTime);

        // The branch order sets precedence: a reached target beats timing, and not started beats
        // expired. All three of these states show the mask group, dim the button to 40% and hide
        // the collecting icon.
        if (numF >= maxF) {
            // 已集齐
            group.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.group_tv_mask_title, "爱心已集齐");
            baseViewHolder.setText(R.id.group_tv_mask_content, "感谢参与捐赠的每一个人");

            tvText = "已集齐";
            tvColor = Color.WHITE;
            bgResId = R.drawable.bg_shape_love_fill;
            drawableLeft = R.drawable.ic_love_empty;
            collectVisibility = View.GONE;
            alpha = 0.4f;

        } else if (now < startTimeL && startTimeL != 0) {
            // 未开始
            group.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.group_tv_mask_title, "爱心募集未开始");
            baseViewHolder.setText(R.id.group_tv_mask_content, "期待您的参与");

            tvText = "未开始";
            tvColor = Color.WHITE;
            bgResId = R.drawable.bg_shape_love_fill;
            drawableLeft = R.drawable.ic_love_empty;
            collectVisibility = View.GONE;
            alpha = 0.4f;

        } else if (now > endTimeL && endTimeL != 0) {
            // 已到期
            group.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.group_tv_mask_title, "爱心已到期");
            baseViewHolder.setText(R.id.group_tv_mask_content, "感谢参与捐赠的每一个人");

            tvText = "已到期";
            tvColor = Color.WHITE;
            bgResId = R.drawable.bg_shape_love_fill;
            drawableLeft = R.drawable.ic_love_empty;
            collectVisibility = View.GONE;
            alpha = 0.4f;
        } else {
            group.setVisibility(View.GONE);

            // The local praise table is queried only while the campaign is open, by item id and
            // current user id. The query runs during binding, on the thread that binds the view.
            NRRPraiseData praiseData = AppDataBase.getInstance(baseViewHolder.getContext()).nrrPraiseDao().query(
                    newsItemBean.getId(),
                    UserManager.getInstance().getUserId()
            );
            // A record with an empty id counts as not donated.
            if (praiseData != null &&
                    !TextUtils.isEmpty(praiseData.getId())) {
                // 用户已捐赠
                tvText = "已捐赠";
                tvColor = Color.WHITE;
                bgResId = R.drawable.bg_shape_love_fill;
                drawableLeft = R.drawable.ic_love_empty;
                collectVisibility = View.VISIBLE;
                alpha = 1.0f;
            } else {
                // 用户可捐赠
                tvText = "捐赠爱心";
                tvColor = ContextCompat.getColor(baseViewHolder.getContext(),
                        com.dravator.basic.dao.R.color.color_theme_red);
                bgResId = R.drawable.bg_shape_love;
                drawableLeft = R.drawable.ic_love_fill;
                collectVisibility = View.VISIBLE;
                alpha = 1.0f;
                // Only the donatable state registers the button with setOnItemViewClickListener.
                setOnItemViewClickListener(loveTv, position);
            }
        }

        // Every branch assigns every style variable, so they are all applied here in one place.
        loveLayout.setAlpha(alpha);
        loveTv.setText(tvText);
        loveTv.setTextColor(tvColor);
        loveLayout.setBackgroundResource(bgResId);
        loveTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);
        collectIv.setVisibility(collectVisibility);
    }

    @Override
    public void bindLive(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void bindSubscribe(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void bindUar(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void bindPartyNews(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void setNewsProperties(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void bindRadioTelevision(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void bindActivity(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void setAudioPlayButtonState(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void setAdapterType(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void bindDataPayloads(@NonNull XYBaseViewHolder baseViewHolder,
                                 NewsItemBean bean,
                                 int position, List<Object> payloads) {
        super.bindDataPayloads(baseViewHolder, bean, position, payloads);
        // Only an Integer equal to PAYLOAD_NRR_REFRESH reruns bindNrr. That re-reads the label and
        // the praise table without rebinding the cover image.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    Integer intPayload = (Integer) payload;
                    if (intPayload == NewsListAdapter.PAYLOAD_NRR_REFRESH) {
                        bindNrr(baseViewHolder, bean, position);
                    }
                }
            }
        }
    }
}
