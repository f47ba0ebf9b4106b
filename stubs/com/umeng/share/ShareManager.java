// Stands in for the share module's ShareManager: with no share SDK here, performShare hands the title and link to the system share sheet.
package com.umeng.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.share.sharePerform.IShareListener;

public class ShareManager {
    private final Builder builder;

    private ShareManager(Builder builder) {
        this.builder = builder;
    }

    public void performShare() {
        Activity activity = builder.activity;
        if (activity == null) return;
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(builder.title)) text.append(builder.title);
        String link = builder.url();
        if (!TextUtils.isEmpty(link)) text.append(text.length() > 0 ? "\n" : "").append(link);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, builder.title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, builder.title));
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String content;
        private String third;
        private String fourth;
        private IShareListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Title, text and two more values: the link and the image, in the order each caller gives them. */
        public Builder shareData(String title, String content, String third, String fourth) {
            this.title = title;
            this.content = content;
            this.third = third;
            this.fourth = fourth;
            return this;
        }

        private String url() {
            if (third != null && third.startsWith("http") && !looksLikeImage(third)) return third;
            return fourth;
        }

        private static boolean looksLikeImage(String s) {
            String lower = s.toLowerCase();
            return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif") || lower.endsWith(".webp");
        }

        public Builder withShareBoard(boolean show) {
            return this;
        }

        public Builder withInstallCheck(boolean check) {
            return this;
        }

        public Builder supportH5Action(boolean support) {
            return this;
        }

        public Builder shareBoardMode(int mode) {
            return this;
        }

        public Builder rowCount(int count) {
            return this;
        }

        public Builder maxColumn(int count) {
            return this;
        }

        public Builder shareListener(IShareListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareManager build() {
            return new ShareManager(this);
        }
    }

    /** One target on a share board: its icon and its name. */
    public static class ShareItem {
        private final int icon;
        private final String name;

        public ShareItem(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
