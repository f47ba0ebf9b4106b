// Stands in for the CMS library's share helper: hands the title, text and link to the system share sheet.
package com.cmstopcloud.librarys.utils;

import android.app.Activity;
import android.content.Intent;

public class ShareSDKUtils {
    public static void showShare(Activity activity, boolean silent, String platform, String title, String text, String url, String imageUrl) {
        if (activity == null) return;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, (text == null || text.isEmpty() ? title : text) + (url == null || url.isEmpty() ? "" : "\n" + url));
        activity.startActivity(Intent.createChooser(send, title));
    }
}
