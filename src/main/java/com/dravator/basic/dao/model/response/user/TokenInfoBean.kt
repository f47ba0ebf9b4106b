/*
 * Holds a ticket, its expiry in milliseconds and a token, all nullable, and implements Parcelable
 * by hand. The two strings are written directly, while the nullable Long uses a presence flag.
 * CREATOR must read the values back in the same order.
 */
package com.dravator.basic.dao.model.response.user

import android.os.Parcel
import android.os.Parcelable

data class TokenInfoBean(
    val ticket: String?,
    val ticketExpMillis: Long?,
    val token: String?,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ticket)
        // A Parcel cannot hold a null long, so an int flag goes first: 0 means null, and 1 means a
        // long follows.
        if (ticketExpMillis == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(ticketExpMillis)
        }
        writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenInfoBean> = object : Parcelable.Creator<TokenInfoBean> {
            // Reads the flag before deciding whether to read the long. This keeps the position
            // aligned for the token string that follows.
            override fun createFromParcel(source: Parcel): TokenInfoBean = TokenInfoBean(
                source.readString(),
                if (source.readInt() == 0) null else {
                    source.readLong()
                },
                source.readString(),
            )
            override fun newArray(size: Int): Array<TokenInfoBean?> = arrayOfNulls(size)
        }
    }
}
