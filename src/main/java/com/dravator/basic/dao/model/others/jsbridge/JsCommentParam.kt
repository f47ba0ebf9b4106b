/*
 * Wraps one CommentBean so it nests as parameters inside JsComment.
 */
package com.dravator.basic.dao.model.others.jsbridge

import com.dravator.basic.dao.model.response.news.CommentBean

data class JsCommentParam(val comment: CommentBean)
