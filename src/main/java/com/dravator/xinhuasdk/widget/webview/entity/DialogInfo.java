package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * A dialog a page asks for, with the names of the page functions its two buttons call.
 */
public class DialogInfo {
    private String title;
    private String content;
    private String buttonText;
    private String confirmCallback;
    private String cancelCallback;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getConfirmCallback() {
        return confirmCallback;
    }

    public String getCancelCallback() {
        return cancelCallback;
    }
}
