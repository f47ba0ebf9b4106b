/*
 * Declares an ARouter provider contract that connects using an inviter's ID, name and image, an AV
 * chat ID and a video flag.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ReporterConnectService extends IProvider {
    void connect(Context mContext, String inviterUserId, String inviterName, String inviteUserImage, String avChatId, boolean isVideoChat);
}
