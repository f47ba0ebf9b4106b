/*
 * Shows the saved-to-album toast on the main dispatcher, whatever dispatcher the calling coroutine
 * uses.
 */
package net.dravator.miniprogram

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.withContext

suspend fun showSaveSuccessToast(context: Context) {
    withContext(kotlinx.coroutines.Dispatchers.Main) {
        Toast.makeText(context, "已成功保存至本地相册", Toast.LENGTH_SHORT).show()
    }
}
