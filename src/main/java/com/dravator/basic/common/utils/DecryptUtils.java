package com.dravator.basic.common.utils;

/**
 * The keys of third-party SDKs stored encrypted in the manifest are not decrypted in this build
 * (the SDKs are stand-ins): every such key reads as absent.
 */
public class DecryptUtils {
    public static String decrypt(String value) {
        return null;
    }
}
