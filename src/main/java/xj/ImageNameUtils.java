/*
 * All three public methods return the same lower-case hex MD5 of the text's UTF-8 bytes, which is
 * 32 characters with two per digest byte. A null input gives an empty string.
 */
package xj;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names for saved images (the MD5 of their link) and the hash of the package signature.
 */
public class ImageNameUtils {

    public static String hashSignature(String signature) {
        return md5(signature);
    }

    public static String toFileName(String url) {
        return md5(url);
    }

    public static String getNameFromUrl(String url) {
        return md5(url);
    }

    private static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into the range 0..255, so %02x prints exactly two
                // digits: byte -1 becomes "ff", and byte 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the result is the decimal String.hashCode instead, which can
            // be negative and is not 32 characters long.
            return String.valueOf(text.hashCode());
        }
    }
}
