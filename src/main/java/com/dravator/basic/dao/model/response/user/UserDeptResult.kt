/*
 * Response describing a user and their department: sixteen mostly string fields plus an optional
 * list of button strings. writeToParcel writes every field in constructor order, and CREATOR reads
 * them back in that same order. Adding or reordering a field therefore requires changing both
 * sides together.
 */
package com.dravator.basic.dao.model.response.user

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.common.base.BaseResponse

/**
 * Every field except isAdmin and btns is a non-null String. Reading it back from a Parcel
 * therefore fails if any of those strings was stored as null.
 */
data class UserDeptResult(
        val addr: String,
        val code: String,//编码
        val createtime: String,
        val deptId: String,
        val deptName: String,
        val email: String,
        val headimg: String,
        val id: String,
        val isAdmin: Int,
        val isClose: String,
        val lesseeId: String,
        val passwordTime: String,
        val sex: String,
        val sort: String,
        val telephone: String,
        val username: String,
        val btns: List<String>?

) : BaseResponse() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addr)
        dest.writeString(code)
        dest.writeString(createtime)
        dest.writeString(deptId)
        dest.writeString(deptName)
        dest.writeString(email)
        dest.writeString(headimg)
        dest.writeString(id)
        // isAdmin is the only Int, in the ninth position. The reader must call readInt at the same
        // point.
        dest.writeInt(isAdmin)
        dest.writeString(isClose)
        dest.writeString(lesseeId)
        dest.writeString(passwordTime)
        dest.writeString(sex)
        dest.writeString(sort)
        dest.writeString(telephone)
        dest.writeString(username)
        // btns may be null. writeStringList records a null list, and createStringArrayList on the
        // read side turns it back into null.
        dest.writeStringList(btns)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<UserDeptResult> {
        override fun createFromParcel(parcel: Parcel): UserDeptResult {
            // Arguments are read positionally in write order, with readInt at the ninth place for
            // isAdmin. Each readString()!! throws NullPointerException when the stored string was
            // null.
            return UserDeptResult(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<UserDeptResult?> {
            return arrayOfNulls(size)
        }
    }


}
