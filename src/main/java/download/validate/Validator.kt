package download.validate

import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/**
 * Tells whether a file already on disk is the complete body of the response.
 */
interface Validator {
    fun validate(file: File, response: Response<ResponseBody>): Boolean
}

/**
 * Complete when the file is as long as the body the server announces.
 */
object SizeValidator : Validator {
    override fun validate(file: File, response: Response<ResponseBody>): Boolean {
        val length = response.body()?.contentLength() ?: -1L
        return length >= 0L && file.length() == length
    }
}
