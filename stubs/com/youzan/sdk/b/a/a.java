// Stands in for the Youzan SDK's renamed share data (a = title, b = link, c = text, d = image).
package com.youzan.sdk.b.a;

public class a {
    private final String title;
    private final String link;
    private final String text;
    private final String image;

    public a(String title, String link, String text, String image) {
        this.title = title;
        this.link = link;
        this.text = text;
        this.image = image;
    }

    public String a() {
        return title;
    }

    public String b() {
        return link;
    }

    public String c() {
        return text;
    }

    public String d() {
        return image;
    }
}
