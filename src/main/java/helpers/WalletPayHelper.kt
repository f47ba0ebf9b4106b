package helpers

import android.content.Context
import org.json.JSONObject

/**
 * Pays a client page's order through the wallet pay SDK, which is not in this build: the order
 * stays not paid.
 */
object WalletPayHelper {
    fun payOrder(context: Context?, parameters: JSONObject?) {
    }
}
