/*
 * A keyword page request with no fields beyond KeywordPageParams.
 */
package com.dravator.basic.dao.model.params.live;

import com.dravator.basic.dao.model.params.KeywordPageParams;

public class LiveNewSearchListParams extends KeywordPageParams {
}
