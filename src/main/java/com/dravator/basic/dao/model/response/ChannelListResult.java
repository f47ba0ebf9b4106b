/*
 * List response that carries ChannelBean entries along with a parent alias, description, id, name,
 * thumb, link and isShowSub value. Only list can be replaced; the other fields have getters only,
 * so their values must be set by means outside this class.
 */
package com.dravator.basic.dao.model.response;

import java.io.Serializable;
import java.util.List;

public class ChannelListResult implements Serializable {
    private String alias;
    private String description;
    private String id;
    private int isShowSub;
    private String linkUrl;
    private List<ChannelBean> list;
    private String name;
    private String thumb;

    public ChannelListResult() {
    }

    public String getAlias() {
        return alias;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}
