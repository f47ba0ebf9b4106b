/*
 * A paged request for articles in a group, named by group id and group JSON path, with a long
 * version.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseListParam;

public class TopicChildrenArticleParams extends BaseListParam {
    private String groupId;
    private String groupJsonPath;
    /**
     * 0 until setVersion runs.
     */
    private long version;

    public TopicChildrenArticleParams() {
        // Passes 0 and 0 to BaseListParam.
        super(0, 0);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupJsonPath(String groupJsonPath) {
        this.groupJsonPath = groupJsonPath;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
