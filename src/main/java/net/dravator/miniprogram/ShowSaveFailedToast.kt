/*
 * Shows the save-failed toast on the main dispatcher, whatever dispatcher the caller is on, using
 * the activity's application context.
 */
package net.dravator.miniprogram

import android.widget.Toast
import kotlinx.coroutines.withContext
import net.dravator.miniprogram.core.PhotoDetailActivity

suspend fun showSaveFailedToast(activity: PhotoDetailActivity) {
    withContext(kotlinx.coroutines.Dispatchers.Main) {
        Toast.makeText(activity.applicationContext, "保存失败", Toast.LENGTH_SHORT).show()
    }

}
