package com.dravator.basic.me.shot

import android.app.Activity
import android.content.Intent
import com.dravator.basic.me.R
import com.dravator.basic.me.activity.LightHouseActivity

/**
 * The signed-in user's shots: the lighthouse page with its shot list, titled as the user's own.
 */
class MyShotListActivity : LightHouseActivity() {

    companion object {
        @JvmStatic
        fun startAction(activity: Activity) {
            activity.startActivity(
                Intent(activity, MyShotListActivity::class.java)
                    .putExtra("dateType", "lighthouse")
                    .putExtra("service_name", activity.getString(R.string.me_my_shots))
            )
        }
    }
}
