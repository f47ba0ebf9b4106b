/*
 * Opens the flash list for one channel. initParams takes the style card and channel code from the
 * launch bundle, and initWidget sets the back button and the card's title. initData builds a
 * ChannelBean from them and passes it to the list fragment found by route path.
 */
package com.dravator.basic.news.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityNewsFlashBinding;

/**
 * News flash: the flash list of a style card's channel (or of the channel code it is opened
 * with), under the card's title.
 */
@Route(path = "/news/NewsFlashActivity")
public class NewsFlashActivity extends BaseTitleActivity<ActivityNewsFlashBinding> {

    public StyleCardBean styleCardBean;
    public String channelCode;

    @Override
    public boolean initParams(Bundle bundle) {
        if (bundle != null) {
            // Both stay null when the bundle is null or lacks the key.
            styleCardBean = bundle.getParcelable("styleCardBean");
            channelCode = bundle.getString("channelCode");
        }
        return super.initParams(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> finish());
        // Without a card title, the title bar keeps whatever the base class set.
        if (styleCardBean != null && !TextUtils.isEmpty(styleCardBean.getTitle())) {
            titleBar.setTitle(styleCardBean.getTitle());
        }
        viewDivider.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ChannelBean channel = new ChannelBean();
        String code = channelCode;
        if (styleCardBean != null) {
            channel.setId(styleCardBean.getChannelId());
            channel.setName(styleCardBean.getFromChannelName());
            // A style card overrides the channelCode extra with its own code and also supplies the
            // channel's id and name.
            code = styleCardBean.getChannelCode();
        }
        channel.setAlias(code);
        // A plain news list (NewsFragment reads the channel's content type).
        channel.setContentType(0);
        // The channel's static list, as the hot-rank page reads it.
        if (!TextUtils.isEmpty(code)) {
            // Skipped for an empty code, which leaves the json path unset. A code such as abc
            // gives .../json/channel/abc/list.json.
            channel.setJsonPath(String.format("https://view.newsroom.example/json/channel/%s/list.json", code));
        }
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/news/fragment/TwentyFourHoursFragment")
                .withParcelable("channel", channel)
                .navigation();
        showFragment(R.id.fragmentContainer, fragment);
    }
}
