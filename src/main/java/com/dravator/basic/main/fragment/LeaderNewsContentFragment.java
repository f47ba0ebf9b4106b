/*
 * Lists the news of one leader passed in as LEADER_DETAIL. requestNewsList picks the source. With
 * source 2, it asks NewsFragmentPresenter for the news of a channel built from the leader's
 * channel id and code. Otherwise, LeaderNewsContentPresenter fetches 15 items per page by the
 * leader's label code. Both answers end in handleLeaderNewsContent, which sets the no-more-data
 * state and hands the items to the base list; NewsListForwarder routes the news presenter's
 * callback there.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.LeaderNewsContentPresenter;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

@Route(path = "/main/LeaderNewsContentFragment")
public class LeaderNewsContentFragment extends BaseNewsListFragment implements LeaderNewsContentWrapper.View {

    public LeaderNewsContentPresenter leaderNewsPresenter;
    public LeaderDetailBean leaderDetail;
    public ChannelBean leaderChannel;

    public NewsFragmentPresenter newsPresenter;

    /**
     * Factory that stores the leader in the arguments that initBundle reads back.
     */
    public static LeaderNewsContentFragment newInstance(LeaderDetailBean leaderDetailBean) {
        LeaderNewsContentFragment fragment = new LeaderNewsContentFragment();
        Bundle args = new Bundle();
        args.putParcelable("LEADER_DETAIL", leaderDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // leaderDetail is read before super.initBundle, so it is already set while the base
            // initBundle runs.
            leaderDetail = bundle.getParcelable("LEADER_DETAIL");
        }

        super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        if (leaderDetail != null && leaderDetail.getSource() == 2) {
            // The channel is built once and reused for every page.
            if (leaderChannel == null) {
                leaderChannel = new ChannelBean();
                leaderChannel.setId(leaderDetail.getChannelId());
                leaderChannel.setAlias(leaderDetail.getChannelCode());
                leaderChannel.setJsonPath(String.format("https://view.news.example/json/channel/%s/list.json", leaderDetail.getChannelCode()));
            }
            getNewsPresenter().requestNewsData(false, false, false, true,
                    leaderChannel, pageNum);
        } else {
            // Created lazily here; setPresenter may also assign it.
            if (leaderNewsPresenter == null) {
                leaderNewsPresenter = new LeaderNewsContentPresenter(getContext(), this);
            }
            LeaderNewsContentParams params = new LeaderNewsContentParams();
            params.setPageNum(this.pageNum);
            params.setPageSize(15);
            // Without leader details, an empty label code is sent.
            params.setLabelCode(this.leaderDetail != null ? leaderDetail.getCode() : "");
            leaderNewsPresenter.requestLeaderNewsContent(params);
        }
    }

    public final NewsFragmentPresenter getNewsPresenter() {
        if (newsPresenter == null) {
            // The forwarder stands in as the news view, so results reach handleLeaderNewsContent.
            newsPresenter = new NewsFragmentPresenter(context, new NewsListForwarder(), this);
        }
        return newsPresenter;
    }

    @Override
    public void handleError(boolean save, String requestCode, int code, String msg) {

    }

    @Override
    public void setPresenter(LeaderNewsContentWrapper.Presenter presenter) {
        this.leaderNewsPresenter = (LeaderNewsContentPresenter) presenter;
    }

    @Override
    public void handleLeaderNewsContent(NewsContentResult result) {
        // A null result leaves the paging state and the list unchanged.
        if (result == null) {
            return;
        }

        // noMoreData is set before the items are handed to handleNewsList.
        boolean finishMore = result.noMoreData();
        noMoreData(finishMore);
        handleNewsList(result.getList());
    }

    public class NewsListForwarder implements NewsFragmentWrapper.View {

        public NewsListForwarder() {
        }

        @Override
        public void handleError(boolean save, String requestCode, int code, String msg) {

        }

        @Override
        public void setPresenter(NewsFragmentWrapper.Presenter presenter) {

        }

        @Override
        public void handleNewsListResult(NewsContentResult result) {
            LeaderNewsContentFragment.this.handleLeaderNewsContent(result);
        }
    }
}
