/*
 * Fragment that only shows the container layout on a white background and keeps the channel it was
 * created with. newInstance builds it through ARouter with the channel under "channel", and
 * initBundle reads it back from that key.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

@Route(path = "/main/EmptyChannelFragment")
public class EmptyChannelFragment extends BaseFragment {
    public ChannelBean channel;

    public static EmptyChannelFragment newInstance(ChannelBean channel) {
        // The cast relies on this path being the same as the class's own @Route path.
        return (EmptyChannelFragment) ARouter.getInstance()
                .build("/main/EmptyChannelFragment")
                .withParcelable("channel", channel)
                .navigation();
    }


    @Override
    public int getLayoutId() {
        return R.layout.xinhua_activity_fragment_container;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channel = bundle.getParcelable("channel");
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.setBackgroundResource(R.color.white);
    }
}
