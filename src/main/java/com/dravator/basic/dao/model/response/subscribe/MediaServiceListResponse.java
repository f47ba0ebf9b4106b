/*
 * Wraps one read-only list of MediaServiceBean that stays null unless filled.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import java.io.Serializable;
import java.util.List;

public class MediaServiceListResponse implements Serializable {
    private List<MediaServiceBean> list;

    public List<MediaServiceBean> getList() {
        return list;
    }
}
