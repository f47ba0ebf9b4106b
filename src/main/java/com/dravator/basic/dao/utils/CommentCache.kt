/*
 * Keeps comments the current user has created in memory and saves them through SpUtils as one JSON
 * string under USER_COMMENT_MAP. The init block loads that string once, when the object is first
 * used. createComment and deleteComments change the map and then write the whole map back through
 * saveComments. getComments reads the map and filters it by user id and news id.
 */
package com.dravator.basic.dao.utils

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravator.basic.common.utils.AppContextHolder
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.dao.model.response.user.UserInfoBean

import appcontext.AppContextProvider
import app.user.UserManager

/**
 * 管理评论数据
 */
object CommentCache {
    //key为userId_newsId_commentId  value为CommentBean
    lateinit var commentMap: HashMap<String, CommentBean>

    /**
     * If the stored string is empty or Gson cannot parse it, the cache falls back to an empty map
     * instead of leaving commentMap uninitialized.
     */
    init {
        val cacheStr = SpUtils.getString(AppContextHolder.getContext(), "USER_COMMENT_MAP")
        if (TextUtils.isEmpty(cacheStr)) {
            commentMap = HashMap()
        } else {
            try {
                // Generic types are erased at runtime, so the TypeToken gives Gson the full map
                // type and the values are read as CommentBean.
                val type = object : TypeToken<HashMap<String, CommentBean?>?>() {}.type
                commentMap = Gson().fromJson(cacheStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
                commentMap = HashMap()
            }
        }
    }

    /**
     * Builds the bean from the logged-in user and the request params, stamps it with the current
     * time and saves at once.
     */
    fun createComment(commentId: String, params: AddCommentParams): CommentBean {
        val user: UserInfoBean = UserManager.getInstance().getUserInfo()
        val bean = CommentBean()
        bean.id = commentId
        bean.txt = params.txt
        bean.username = user.username
            bean.headImg = user.headimg

        bean.contentId = params.contentId
        bean.firstCommentId = params.firstCommentId
        bean.replyId = params.replyId
        bean.replyUsername = params.replyName
        bean.createTime = AppContextProvider.getCurrentTime()
        // For user 7, content 42 and comment c1, the key is "7_42_c1". Creating a comment again
        // with the same three ids replaces the earlier entry.
        commentMap[UserManager.getInstance().getUserId() + "_" + bean.contentId + "_" + commentId] = bean
        saveComments()
        return bean
    }

    /**
     * Returns an empty list when newsId is null or empty, or when the cache is empty. The result
     * follows HashMap iteration order, not creation time.
     */
    fun getComments(newsId: String?): List<CommentBean> {
        val list: MutableList<CommentBean> = ArrayList()
        if (newsId?.isNotEmpty() == true && commentMap.isNotEmpty()) {
            // Because the prefix ends in an underscore, news id 4 does not match keys for news id
            // 42.
            for ((key, value) in commentMap) {
                if (TextUtils.isEmpty(key)) {
                    continue
                }
                // Keys are matched by their userId_newsId_ prefix.
                if (key.startsWith(UserManager.getInstance().getUserId() + "_" + newsId + "_")) {
                    list.add(value)
                }
            }
        }
        return list
    }

    /**
     * commentIds is comma-separated, so "c1,c2" becomes ["c1", "c2"] and a single id becomes a
     * one-element list. The map is saved only when all three inputs are non-empty.
     */
    fun deleteComments(newsId: String?, commentIds: String?) {
        if (newsId?.isNotEmpty()== true && commentIds?.isNotEmpty() == true && commentMap.isNotEmpty()) {
            val news: List<String?>? =
                if (commentIds?.contains(",") == true) commentIds?.split(",") else listOf(
                    commentIds
                )
            // The explicit iterator lets entries be removed during the loop without a
            // ConcurrentModificationException.
            val iterator: MutableIterator<MutableMap.MutableEntry<String, *>> =
                commentMap.iterator() as MutableIterator<MutableMap.MutableEntry<String, *>>
            while (iterator.hasNext()) {
                val (key) = iterator.next()
                if (TextUtils.isEmpty(key)) {
                    continue
                }
                if (key.contains(UserManager.getInstance().getUserId())) {
                    // commentMap[key] is the value of the entry being visited, and its id is
                    // compared against the requested ids.
                    if (key.contains(newsId) && news!!.contains(commentMap[key]!!.id)) {
                        iterator.remove()
                    }
                }
            }
            saveComments()
        }
    }

    /**
     * Each call serializes and overwrites the whole map, not only the entry that changed.
     */
    fun saveComments() {
        val gson = Gson()
        SpUtils.saveString(AppContextHolder.getContext(), "USER_COMMENT_MAP", gson.toJson(commentMap))
    }
}
