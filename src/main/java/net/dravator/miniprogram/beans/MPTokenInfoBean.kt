/*
 * Holds a ticket, its expiry in milliseconds and a token, and lets them pass through Android
 * Parcels; fields are written and read back in the same order.
 */
package net.dravator.miniprogram.beans

import android.os.Parcel
import android.os.Parcelable

data class MPTokenInfoBean(val ticket: String?, val ticketExpMillis: Long?, val token: String?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticket)
        // writeValue accepts a null expiry, unlike writeLong, and must pair with readValue in the
        // parcel constructor.
        parcel.writeValue(ticketExpMillis)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPTokenInfoBean> {
        override fun createFromParcel(parcel: Parcel): MPTokenInfoBean {
            return MPTokenInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<MPTokenInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
