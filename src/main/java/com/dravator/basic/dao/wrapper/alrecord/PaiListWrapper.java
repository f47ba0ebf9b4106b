/*
 * Defines the contract between a screen listing user-shot short videos and its presenter. The
 * Presenter takes requests for all videos, the user's own videos, the right to shoot, a media id,
 * user info and deletion. The View has an empty default callback for each kind of result, so an
 * implementing screen overrides only the callbacks it uses.
 */
package com.dravator.basic.dao.wrapper.alrecord;

import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.params.user.UserInfoParams;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Short videos shot by users (all, mine), and the right to shoot. */
public interface PaiListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handlePaiList(NewsContentResult newsContent) { }

        default void handleCanPaipai(CanPaiPaiResponse response) { }

        default void handleRegisterMediaId(MediaIdCreateResponse response) { }

        default void handleUserInfo(UserInfoBean userInfoBean) { }

        /**
         * Carries no data, so the ids passed to deleteMyPaiPai do not come with this callback.
         */
        default void handleDelMyPaiPai() { }
    }

    interface Presenter extends IBasePresenter {
        void requestAllPaiList(ObtainAllPaiParams params);

        void requestMyPaiList(GetMyPaipaiParams params);

        void requestCanPaiPai(CommonParams params);

        void requestMediaId(CommonParams params);

        void getUserInfoDetail(UserInfoParams params);

        void deleteMyPaiPai(String ids);
    }
}
