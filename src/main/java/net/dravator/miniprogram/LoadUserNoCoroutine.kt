/*
 * Makes sure params holds a userNo, then requests signed params, all within the given scope. When
 * no number is present, it fetches one, saves it in DeviceStore and writes it into the shared map;
 * any exception is printed and ends the load.
 */
package net.dravator.miniprogram

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import net.dravator.miniprogram.beans.MPAuxiliaryData

class LoadUserNoCoroutine(private val params: HashMap<String, Any?>, private val context: Context) {

    suspend fun load(scope: CoroutineScope)  {
       try {
           // A missing or null entry, or an empty string, triggers the fetch.
           if(params["userNo"]?.toString().isNullOrEmpty()){
               var output: MPAuxiliaryData = scope.async { requestDeviceUserNo() as MPAuxiliaryData }.await()
               // This key matches the one buildUserParams reads, so later builds find the number
               // without a fetch; with no user, the key ends in an empty id.
               DeviceStore.putString(context, "KEY_DEVICE_USER_NO_${UserManager.userInfo?.id ?: ""}", output.id.toString())
               params["userNo"] = output.id.toString()
           }
           var signInputs = scope.async { requestSignedParams(params) }
           signInputs.await()
       }catch (e:Exception){
           e.printStackTrace()
       }
    }

}
