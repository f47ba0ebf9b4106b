/*
 * Adds a channel name, programme name and share link to BaseResponse's fields; all three are
 * read-only and null when missing.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class RTFLiveInfoResult extends BaseResponse implements Serializable {
    private String channelName;
    private String programName;
    private String shareUrl;

    public String getChannelName() {
        return channelName;
    }

    public String getProgramName() {
        return programName;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
