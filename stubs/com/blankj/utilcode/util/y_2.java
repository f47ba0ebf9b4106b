// Stands in for utilcodex's renamed PhoneUtils: hands on to com.blankj.utilcode.util.PhoneUtils.
package com.blankj.utilcode.util;

public final class y_2 {
    public static void a(String phoneNumber) { PhoneUtils.dial(phoneNumber); }
    public static void b(String phoneNumber, String content) { PhoneUtils.sendSms(phoneNumber, content); }
}
