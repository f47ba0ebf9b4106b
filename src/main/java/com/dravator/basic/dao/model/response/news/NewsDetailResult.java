/*
 * Pairs an article detail with a topic detail, both read-only; nothing in this class sets them, so
 * a caller should expect either to be null.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import java.io.Serializable;

public class NewsDetailResult implements Serializable {
    private ArticleDetailResult articleDetailResult;
    private TopicDetailResult topicDetailResult;

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public TopicDetailResult getTopicDetailResult() {
        return topicDetailResult;
    }
}
