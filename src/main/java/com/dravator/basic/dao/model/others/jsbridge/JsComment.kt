/*
 * Pairs an action name with a parameter object holding one CommentBean.
 */
package com.dravator.basic.dao.model.others.jsbridge

data class JsComment(val actionName: String, val parameters: JsCommentParam)
