package com.dravator.basic.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of text: SHA-1 for request signatures (encrypt), MD5 for parameter signs and ids.
 */
public class SignUtils {
    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SHA-1 hex of the text (the signature of the JS-SDK config). */
    public static String encrypt(String text) {
        return digest("SHA-1", text);
    }

    /** MD5 hex of the text. */
    public static String sign(String text) {
        return digest("MD5", text);
    }

    /** A stable id for the text (MD5 hex). */
    public static String generateId(String text) {
        return digest("MD5", text);
    }
}
