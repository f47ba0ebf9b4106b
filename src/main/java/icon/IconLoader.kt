package icon

import android.content.Context
import android.widget.ImageView
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.ResourceUtils

/**
 * Loads the app's packaged icons through Glide, so animated (GIF) icons play.
 */
object IconLoader {

    /** The drawable of that name, else (with [useMipmap]) the mipmap of that name. */
    @JvmStatic
    fun loadByName(iv: ImageView, name: String, context: Context, useMipmap: Boolean, type: Int) {
        var resId = ResourceUtils.findIconResId(context, name)
        if (resId == 0 && useMipmap) {
            resId = ResourceUtils.findFallbackResId(context, name)
        }
        loadByResId(context, iv, resId, type)
    }

    @JvmStatic
    fun loadByResId(context: Context, iv: ImageView, resId: Int, type: Int) {
        if (resId == 0) {
            iv.setImageDrawable(null)
            return
        }
        ImageLoader2.loadImageWithMode(type, context, iv, resId as Any, 0, 0)
    }
}
