/*
 * Holds one news list handed from a setter to a single reader. takeCachedNews returns Parcel-based
 * copies and clears the slot, so a second take returns an empty list until setCachedNews is called
 * again. setCachedNews stores the given list reference without copying it.
 */
package app.filepicker

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.dao.model.response.news.NewsItemBean

/**
 * 新闻列表缓存，取出时返回深拷贝并清空缓存
 */
object NewsBeanCache {

    // 待取出的新闻列表
    private var cachedNews: List<NewsItemBean>? = null

    // 通过 Parcel 深拷贝对象
    fun <T : Parcelable> deepCopyParcelable(objectToClone: T): T? {
        var parcel: Parcel? = null
        return try {
            parcel = Parcel.obtain()
            // Write, rewind to position 0, then read back with the object's class loader to get a
            // separate instance. The finally block recycles the parcel even if writing or reading
            // throws.
            parcel.writeParcelable(objectToClone, 0)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            parcel.readParcelable<T>(objectToClone.javaClass.classLoader)
        } finally {
            parcel?.recycle()
        }
    }

    // 取出缓存列表的深拷贝，并清空缓存
    fun takeCachedNews(): List<NewsItemBean> {
        val ret = mutableListOf<NewsItemBean>()
        cachedNews?.forEach {
            // Items whose copy comes back null are skipped, so the result can be shorter than the
            // cached list.
            this.deepCopyParcelable(it)?.let { n -> ret.add(n) }
        }
        cachedNews = null
        return ret
    }

    fun setCachedNews(newsList: List<NewsItemBean>?) {
        cachedNews = newsList
    }
}
