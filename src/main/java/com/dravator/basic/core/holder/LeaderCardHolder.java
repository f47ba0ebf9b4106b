/*
 * Binds a leaders card in the news list: a fixed title above a vertical list of the item's leader
 * entries. The nested adapter is created once per row view and kept on its RecyclerView. Later
 * binds only replace its list. Tapping a leader builds a route to the leader detail path with the
 * leader attached as a parcelable.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.databinding.LayoutLeaderStylecardBinding;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.adapter.LeaderAdapter;

import app.filepicker.NavigationHelper;

/**
 * The leaders card of the first channel (content type 6000): its leaders listed as the leader list
 * lists them; a leader opens the leader's page, as a row of the leader list does.
 */
public class LeaderCardHolder extends BaseChannelHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public LeaderCardHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // Wraps the row view that already exists; nothing is inflated here.
        LayoutLeaderStylecardBinding binding = LayoutLeaderStylecardBinding.bind(holder.itemView);
        binding.tvTitle.setText(R.string.lj_leader);
        LeaderAdapter leaders = (LeaderAdapter) binding.recylcer.getAdapter();
        // A null adapter means this row view has not been bound before, so the layout manager,
        // adapter and click route are set up only then.
        if (leaders == null) {
            leaders = new LeaderAdapter(holder.getContext());
            leaders.setItemClickListener((BaseRecyclerAdapter.ItemClickListener<LeaderBean>) (pos, bean, view) ->
                    ARouter.getInstance().build(NavigationHelper.leaderDetailPath()).withParcelable("LEADER_DATA", bean).navigation());
            binding.recylcer.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            binding.recylcer.setAdapter(leaders);
        }
        // Runs on every bind, so a reused row shows this item's leaders and not the ones from its
        // last bind.
        leaders.replaceList(true, item.getLeaderCardBeans());
    }
}
