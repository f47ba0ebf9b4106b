/*
 * Holds a Gson-parsed call naming an action, the action to call back and raw JSON parameters; any
 * field may be absent.
 */
package net.dravator.miniprogram.beans

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class MPJsRequest(
    @SerializedName("actionName") val actionName: String?,
    @SerializedName("callbackActionName") val callbackActionName: String?,
    @SerializedName("parameters") val parameters: JsonElement?)
