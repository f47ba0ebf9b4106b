/*
 * Binds each news content result to a row showing a channel logo, a channel name and a nested
 * two-column grid of news items, finding the channel by the item's channel id in a map supplied
 * through setChannelMap. The nested RecyclerView gets its layout manager, spacing and adapter once
 * per row view, and each later bind only replaces the nested list. Tapping a nested item copies
 * its radio-television data into an RTFLiveBean through a Gson round trip. It then opens a web
 * page, a detail screen for programs without a stream URL, or a live detail screen, chosen by the
 * link type and the URL.
 */
package com.dravator.basic.rft.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

import java.util.Map;

import app.filepicker.NavigationHelper;

public class MASTVLiveAdapter extends BaseQuickAdapter<NewsContentResult, BaseViewHolder> {
    /**
     * Keyed by channel id and null until setChannelMap is called; setting it does not rebind
     * anything, so rows already on screen keep their old content until they are bound again.
     */
    public Map<String, ChannelBean> channelMap;

    public MASTVLiveAdapter() {
        super(R.layout.item_mas_rft_tv);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsContentResult item) {
        String channelId = item.getChannelId();
        ChannelBean channel = null;
        if (channelMap != null) {
            channel = channelMap.get(channelId);
        }
        // If no map is set yet, or the map has no entry for this channel id, the row's logo, name
        // and news list are cleared so a recycled view shows nothing from another item.
        if (channel != null) {
            ImageView imageView = helper.getView(R.id.iv_logo);
            Glide.with(getContext())
                    .load(channel.getThumb())
                    .placeholder(R.drawable.vc_default_image_1_1)
                    .error(R.drawable.vc_default_image_1_1)
                    .into(imageView);
            helper.setText(R.id.tv_name, channel.getName());
            RecyclerView rv = helper.getView(R.id.recycler_view);
            // Binding runs again each time a row view is recycled, so the layout manager, the
            // decoration and the adapter are created only when missing; without the
            // decoration-count check each rebind would add another 20dp gap.
            if (rv.getLayoutManager() == null) {
                rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }
            if (rv.getItemDecorationCount() == 0) {
                rv.addItemDecoration(new GridItemDecoration(DensityUtils2.dpToPx(20.0F)));
            }
            // The click listener is attached only when the nested adapter is created, so it stays
            // with the row view across rebinds and reads whichever list that adapter holds at tap
            // time.
            if (rv.getAdapter() == null) {
                MASRftTVNewsAdapter mAdapter = new MASRftTVNewsAdapter();
                rv.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onNewsItemClick(adapter, view, position);
                });
            }
            // The adapter here is either the one just created above or the one left from an
            // earlier bind of this same row view.
            MASRftTVNewsAdapter adapter = (MASRftTVNewsAdapter) rv.getAdapter();
            adapter.setList(item.getList());
        } else {
            ImageView imageView = helper.getView(R.id.iv_logo);
            Glide.with(getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.vc_default_image_1_1);
            helper.setText(R.id.tv_name, "");
            RecyclerView rv = helper.getView(R.id.recycler_view);
            // The type check also covers a row view that has never had a channel, which has no
            // nested adapter and so nothing to clear.
            if (rv.getAdapter() instanceof MASRftTVNewsAdapter) {
                ((MASRftTVNewsAdapter) rv.getAdapter()).setList(null);
            }
        }
    }

    public void setChannelMap(Map<String, ChannelBean> channelMap) {
        this.channelMap = channelMap;
    }

    /**
     * The position indexes the nested news adapter that fired the click, not this adapter; these
     * taps always open with RTF type 1.
     */
    private void onNewsItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        openLiveProgram(item, 1);
    }

    /**
     * Returns without navigating when the item has no radio-television bean or when the conversion
     * below yields no bean; rftType is passed to the opened screen as "RTFType".
     */
    public final void openLiveProgram(NewsItemBean item, int rftType) {
        RTFLiveBean liveBean = null;
        RadioTelevisionBean radioTelevisionBean = item.getRadioTelevisionBean();
        if (radioTelevisionBean == null) {
            return;
        }
        try {
            // Writing the bean to JSON and parsing it back fills an RTFLiveBean from the fields
            // whose JSON names match; a parse failure is only printed and leaves liveBean null,
            // which the next check turns into a silent return.
            Gson gson = new Gson();
            String s = gson.toJson(radioTelevisionBean);
            liveBean = gson.fromJson(s, RTFLiveBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (liveBean == null) {
            return;
        }
        if (liveBean.getLinkType() == 1) {
            // Link type 1 opens the web route with the bean's title and other URL, and asks the
            // page to take its title from the HTML.
            ARouter.getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, liveBean.getTitle(), liveBean.getOtherUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
        } else {
            // A null or empty stream URL goes to the screen without a live stream, which gets the
            // channel id, cover, program name and chat settings as separate extras and the whole
            // bean under "rftBean".
            if (TextUtils.isEmpty(liveBean.getUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", liveBean.getId());
                bundle.putString("programCover", liveBean.getCoverImg_s());
                bundle.putInt("RTFType", rftType);
                bundle.putString("programName", liveBean.getLiveProgramName());
                bundle.putString("roomId", liveBean.getRoomId());
                bundle.putInt("chatRoomType", liveBean.getChatRoomType());
                bundle.putInt("chatType", liveBean.getChatType());
                bundle.putParcelable("rftBean", liveBean);
                NavigationHelper.startActivity("/rft/RftWithOutLiveActivity", bundle);
            } else {
                // A bean with a stream URL goes to the live detail screen under the "RTFLiveBean"
                // key, together with the room id and chat settings.
                Bundle bundle = new Bundle();
                bundle.putParcelable("RTFLiveBean", liveBean);
                bundle.putInt("RTFType", rftType);
                bundle.putString("roomId", liveBean.getRoomId());
                bundle.putInt("chatType", liveBean.getChatType());
                bundle.putString("roomId", liveBean.getRoomId());
                bundle.putInt("chatRoomType", liveBean.getChatRoomType());
                bundle.putInt("chatType", liveBean.getChatType());
                NavigationHelper.startActivity("/rft/RftLiveDetailActivity", bundle);
            }
        }
    }
}
