/*
 * Contract for publishing a clip from a local video path, a title and a long duration;
 * handleCommit has no default body, so every View must implement it.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Publishing a new clip: its video file and title. */
public interface ShortVideoCommitWrapper {

    interface View extends IBaseView<Presenter> {
        void handleCommit(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void commit(String videoPath, String title, long duration);
    }
}
