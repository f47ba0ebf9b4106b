package download

import ar.b_2
import ar.c_2
import ar.d_2
import retrofit2.Response as y_2
import okhttp3.ResponseBody

object ResponseDispatcher : b_2 {
    /**
     * The response is ignored and a new d_2 is always returned.
     */
    override fun dispatch(response: y_2<ResponseBody>): c_2 {
        return d_2()
    }
}
