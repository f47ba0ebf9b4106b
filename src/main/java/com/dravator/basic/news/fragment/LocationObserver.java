/*
 * Handles the item emitted after a location fix. On the main thread it looks for the first channel
 * in the owner's list whose address code matches the located one, with both codes cut by
 * truncateAddressCode. If the selected channel already has that code, nothing happens; otherwise a
 * ChangeLocationPop anchored to the district selector offers the switch, and confirming posts a
 * ChangeChannel event for that channel.
 */
package com.dravator.basic.news.fragment;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.ChangeLocationPop;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

public class LocationObserver implements Observer<Integer> {

    private final DistrictFragment owner;

    public LocationObserver(DistrictFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Integer integer) {
        // The emitted value is ignored; everything comes from the owner's fields at the moment of
        // delivery.
        if (StringUtils.isEmpty(owner.addressCode)) {
            return;
        }
        // Without a located code or a loaded channel list there is nothing to compare.
        if (owner.channelList == null || owner.channelList.isEmpty()) {
            return;
        }

        String addressCode = DistrictFragment.truncateAddressCode(owner.addressCode);
        for (ChannelBean bean : owner.channelList) {
            String addressCode2 = owner.parseAddressCode(bean);
            if (addressCode2 == null || !addressCode.equals(DistrictFragment.truncateAddressCode(addressCode2))) {
                continue;
            }
            // Example: a located "110105" with city codes on gives "1101", and a selected alias
            // "d_110108" also gives "1101", so the loop stops without a prompt. A null selected
            // channel parses to "" and never matches.
            if (addressCode.equals(DistrictFragment.truncateAddressCode(owner.parseAddressCode(owner.selectedChannel)))) {
                break;
            }
            ChangeLocationPop changeLocationPop = new ChangeLocationPop(owner.getHostContext(), bean.getName(), () -> {
                // Posts the same event type that DistrictFragment.onChangeChannel subscribes to,
                // which persists and selects the district.
                EventBus.getDefault().post(new ChangeChannel(bean));
                return null;
            });
            changeLocationPop.setBackgroundColor(ContextCompat.getColor(owner.getHostContext(), R.color.trans));
            changeLocationPop.showPopupWindow(owner.selectTextView);
            // Stops after the first matching channel, so at most one popup is shown per location
            // fix.
            break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
