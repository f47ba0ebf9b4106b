/*
 * Paged content query for one media id, filtered by contentTypes and an isOwner value, with every
 * field public and set directly.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class GetContentListByTypeParams extends BaseParam implements Serializable {
    public String contentTypes;
    public int isOwner;
    public String mediaId;
    public int pageNum;

    public GetContentListByTypeParams() {
    }
}
