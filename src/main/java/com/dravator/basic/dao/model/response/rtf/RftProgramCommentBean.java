/*
 * One comment on a programme: its text, author id, name and icon, and a creation time string. All
 * fields are read-only, filled by deserialization, and null where the response leaves them out.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;

public class RftProgramCommentBean implements Serializable {
    private String createtime;
    private String id;
    private String txt;
    private String userIcon;
    private String userId;
    private String userName;

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getTxt() {
        return txt;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
