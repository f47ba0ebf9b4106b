// Stands in for utilcodex's renamed ClipboardUtils: hands on to com.blankj.utilcode.util.ClipboardUtils.
package com.blankj.utilcode.util;

public final class h {
    public static void a(CharSequence label, CharSequence text) { ClipboardUtils.copyText(label, text); }
}
