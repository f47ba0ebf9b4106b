/*
 * Keeps one pending list of program beans between a set call and a take call, and hands out copies
 * made by writing each bean into a Parcel and reading it back.
 */
package app.filepicker

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import java.util.ArrayList

/**
 * 可序列化工具
 */
object ParcelCache {

    private var pendingPrograms: List<VodProgramBean>? = null

    fun setPendingPrograms(newsList: List<VodProgramBean>?) {
        pendingPrograms = newsList
    }

    fun takePendingPrograms(): List<VodProgramBean> {

        // The result is always a new list, which is empty when nothing is pending; a bean whose
        // copy comes back null is dropped.
        val programs = ArrayList<VodProgramBean>()

        pendingPrograms?.forEach {
            cloneParcelable(it)?.let { programs.add(it) }
        }

        // Clearing the field makes each set good for one take, so a second take without a new set
        // returns an empty list.
        pendingPrograms = null
        return programs
    }

    /**
     * @param objectToClone 需要被克隆的数据
     * 需要实现Parcelable接口,返回值可能为null
     */
    fun <T : Parcelable> cloneParcelable(objectToClone: T): T? {
        var copy: T?
        var originatingContext: Parcel? = null
        try {
            originatingContext = Parcel.obtain()
            originatingContext.writeParcelable(objectToClone, 0)
            // Writing leaves the cursor at the end, so it must be rewound to 0 before reading, or
            // the read would see no data.
            originatingContext.setDataPosition(0)
            copy = originatingContext.readParcelable(objectToClone.javaClass.classLoader)
        } finally {
            // Recycling in finally returns the pooled Parcel even when the write or read throws.
            originatingContext?.recycle()
        }

        return copy
    }
}
