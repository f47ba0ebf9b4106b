package app.crypto

/**
 * Encryption of the tokens handed to partner pages. Their key is not part of this build (as with
 * the keys DecryptUtils reads), so a token encrypts to an empty string, which the pages treat as
 * no user.
 */
object EncryptUtils {

    @JvmStatic
    fun encryptHJWithoutIV(plainText: String): String {
        return ""
    }
}
