/*
 * Supplies the mini-program runtime with the current user: the id comes straight from UserManager,
 * and the token comes from a blocking Retrofit call. UserData is that call's Parcelable response,
 * and UserInfoApi declares the form-encoded POST returning it.
 */
package com.dravator.basic.core.miniprogram

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.BaseParam
import app.user.UserManager
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import kotlinx.coroutines.runBlocking
import net.dravator.miniprogram.user.IUserProvider

object XYMPUserProvider : IUserProvider {

    override fun getUserId(): String? {
        return UserManager.getInstance().getUserId()
    }

    override fun getUserToken(): String? {
        // Without a user id, no request is made and the token is null.
        val openId = getUserId()
        if (openId.isNullOrEmpty()) {
            return null
        }
        // runBlocking holds the calling thread until the suspend request finishes, so getUserToken
        // returns a plain value.
        return runBlocking {
            try {
                // The map starts from BaseParam's fields and gets the phone added; any exception,
                // including a null map, yields null.
                val map = BaseParam().map!!
                map["phone"] = UserManager.getInstance().getPhone()
                val userData =
                    RetrofitManager.getInstance().create(UserInfoApi::class.java).getUserInfo(map)
                if (userData.isSuccess) userData.data else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    @Keep
    data class UserData(val data: String? = null) : BaseResponse() {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(data)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserData> {
                override fun createFromParcel(parcel: Parcel): UserData {
                    return UserData(parcel)
                }

                override fun newArray(size: Int): Array<UserData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    interface UserInfoApi {
        @FormUrlEncoded
        @POST("/memberapi/api/thirdCmsUser/getUserInfoMoni")
        suspend fun getUserInfo(@FieldMap map: HashMap<String, String>): UserData
    }

}
