/*
 * A keyword page request for topics, with no fields of its own.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.KeywordPageParams;

public class TopicListParams extends KeywordPageParams {
}
