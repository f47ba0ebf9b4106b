/*
 * Binds a substation style card in the news list: the card's channels are flattened into their
 * sub-channels and shown in a horizontal, auto-scrolling RecyclerView. If a user is logged in, the
 * sub-channel matching their stored bind id is swapped to the front. The inner RecyclerView is
 * recycled with its holder view, so its decoration, layout manager and adapter are created on the
 * first bind and reused after that. Each later bind only replaces the list. A title tap opens the
 * substation screen. Integer roll payloads start or stop the carousel for cards whose roll flag is
 * 1.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.core.adapter.SubstationChannelListAdapter;
import com.dravator.basic.core.utils.CarouselSmoothUtil;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.filepicker.NavigationHelper;

public class SubstationHolder extends NewsStyleCardTitleHolder {
    public SubstationHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.substation);
    }

    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        Bundle bundle = new Bundle();
        bundle.putString("photo_detail_imgsrc", styleCardBean.getHeadImg());
        bundle.putString("channelCode", styleCardBean.getChannelCode());
        // The cast requires getChannelBeans to return an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        bundle.putParcelableArrayList("KEY_DATA", (ArrayList<ChannelBean>) styleCardBean.getChannelBeans());
        NavigationHelper.startActivity("/main/SubstationActivity", bundle);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int position) {
        super.bindData(helper, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // A card without a content list leaves the inner RecyclerView untouched. The list actually
        // shown is built from getChannelBeans, not from the content list.
        if (styleCardBean != null && styleCardBean.getContentList() != null) {
            RecyclerView rvServiceContent = helper.getView(R.id.rv_service_content);
            // Recycled views keep their decorations, so the 5dp spacing is added only when none
            // exists; adding it on every bind would stack the gaps.
            if (rvServiceContent.getItemDecorationCount() == 0) {
                rvServiceContent.addItemDecoration(new StyleCardDecoration((int) DensityUtils.dpToPx(5f)
                        , 0, 0, 0, 0, (int) DensityUtils.dpToPx(5f)));
            }
            List<ChannelBean> channelBeans = styleCardBean.getChannelBeans();
            // With no channels the row is hidden and the method returns before the adapter is set
            // up or the carousel is started.
            if (channelBeans == null || channelBeans.isEmpty()) {
                rvServiceContent.setVisibility(View.GONE);
                return;
            }
            // Visibility is restored here because a recycled view may have been hidden by an
            // earlier empty card.
            rvServiceContent.setVisibility(View.VISIBLE);
            if (rvServiceContent.getLayoutManager() == null) {
                rvServiceContent.setLayoutManager(new LinearLayoutManager(helper.getContext(), RecyclerView.HORIZONTAL, false));
            }
            if (rvServiceContent.getAdapter() == null) {
                SubstationChannelListAdapter adapter = new SubstationChannelListAdapter();
                // The clicked bean is read from the adapter at the tapped position. A channel type
                // of 5 is opened through openChannel; any other type opens the substation detail
                // screen with the bean as a parcelable.
                adapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
                    ChannelBean bean = ((ChannelBean) baseQuickAdapter.getItem(position1));
                    if (bean.getChannelType() == 5) {
                        NavigationHelper.openChannel(helper.getContext(), bean);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("channel", bean);
                        NavigationHelper.startActivity("/main/SubstationDetailActivity", bundle);
                    }
                });
                rvServiceContent.setAdapter(adapter);
                rvServiceContent.setPadding(0,0,0,0);
            }
            // Stays empty when no user is logged in or no binding is stored locally.
            String rankModilarId = "";
            if (UserManager.getInstance().isLogin()) {
                LocalDataManager localDataManager = new LocalDataManager(helper.getContext());
                BindRankModularData bindRankModularData = localDataManager.getBindRankModularData();
                if (bindRankModularData != null) {
                    rankModilarId = bindRankModularData.getRankModilarId();
                }
            }
            List<ChannelBean> datas = new ArrayList<>();
            int targetPos = -1;
            // Sub-channels are appended channel by channel, and null sub-lists are skipped. A
            // match's flat index is the list size before this channel plus i; for example, 3
            // earlier items plus i = 1 gives 4. The break ends only the inner loop, so if several
            // channels match, the last match wins.
            for (ChannelBean channelBean : channelBeans) {
                List<ChannelBean> subChannelList = channelBean.getSubChannelList();
                if (subChannelList != null) {
                    for (int i = 0; i < subChannelList.size(); i++) {
                        if (TextUtils.equals(rankModilarId, subChannelList.get(i).getId())) {
                            targetPos = datas.size() + i;
                            break;
                        }
                    }
                    datas.addAll(subChannelList);
                }
            }
            // Move the user's bound substation to the front
            if (targetPos > 0) {
                // This is a swap, not a move. With [A,B,C,D,E] and targetPos 4 the list becomes
                // [E,B,C,D,A]. A targetPos of 0 is already at the front, and -1 means no match, so
                // neither swaps.
                Collections.swap(datas, targetPos, 0);
            }
            ((SubstationChannelListAdapter) rvServiceContent.getAdapter()).setList(datas);
            // A full bind starts the carousel without checking the roll flag; the payload path
            // below checks it.
            CarouselSmoothUtil.INSTANCE.startRoll(rvServiceContent);
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        RecyclerView rvServiceContent = holder.getView(R.id.rv_service_content);
        // Each payload is forwarded to every item of the inner adapter, but only when that adapter
        // is a NewsRecommendAdapter.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                RecyclerView.Adapter adapter = rvServiceContent.getAdapter();
                if (adapter instanceof NewsRecommendAdapter) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                }
                // getStyleCardBean is dereferenced without a null check, so roll payloads must
                // only reach items that carry a style card.
                if (payload instanceof Integer) {
                    StyleCardBean styleCardBean = item.getStyleCardBean();
                    int playFlag = (int) payload;
                    if (playFlag == NewsListAdapter.PAYLOAD_ROLL_START) {
                        if (styleCardBean.getRoll() == 1) {
                            CarouselSmoothUtil.INSTANCE.startRoll(rvServiceContent);
                        }
                    } else if (playFlag == NewsListAdapter.PAYLOAD_ROLL_STOP) {
                        if (styleCardBean.getRoll() == 1) {
                            CarouselSmoothUtil.INSTANCE.stopRoll(rvServiceContent);
                        }
                    }
                }
            }
        }
    }
}
