/*
 * Wraps AES/CBC around Base64 text. Encryption turns UTF-8 text into Base64 ciphertext, and the
 * two decrypt functions reverse it: one uses PKCS5 padding and a built-in key, the other uses no
 * padding and a caller-supplied key. Each function builds its key and IV from the UTF-8 bytes of
 * strings, and on any failure it prints the stack trace and returns null.
 */
package com.dravator.client.count

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipherUtil {

    //解密
    fun decryptWithDefaultKey(content: String): String? {
        try {
            val dStr = Base64.decode(content, Base64.DEFAULT)

            val keySpec = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(Charsets.UTF_8), "AES")
            val ivSpec = IvParameterSpec("0000000000000000".toByteArray(Charsets.UTF_8))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            val decrypted = cipher.doFinal(dStr)
            return String(decrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    //加密
    fun encryptAes(key: String, content: String): String? {
        try {
            val contentBytes = content.toByteArray(charset("UTF-8"))
            // AES accepts only 16, 24 or 32 key bytes, so a key string with another UTF-8 length
            // makes init throw and the method return null.
            val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            val ivSpec = IvParameterSpec("0000000000000000".toByteArray(Charsets.UTF_8))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            return Base64.encodeToString(cipher.doFinal(contentBytes), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    //解密
    fun decryptAesNoPadding(key: String, content: String): String? {
        try {
            val dStr = Base64.decode(content, Base64.DEFAULT)
            val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            val ivSpec = IvParameterSpec("0000000000000000".toByteArray(Charsets.UTF_8))
            // With NoPadding the decoded ciphertext must be a multiple of 16 bytes, and padding
            // bytes are not stripped, so padding added by encryptAes stays in the returned string.
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            val decrypted = cipher.doFinal(dStr)
            return String(decrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


}
