/*
 * A comment on a program VOD: its text, the program VOD id, and the poster's name, icon, phone and
 * int level, each set through a setter with no getter.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class RftProgramAddCommentParams extends BaseParam implements Serializable {
    /**
     * 0 until setLevel runs; nothing here limits its range.
     */
    private int level;
    /**
     * Held as given; no format check happens here.
     */
    private String phone;
    private String programVodId;
    private String txt;
    private String userIcon;
    private String userName;

    public RftProgramAddCommentParams() {
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProgramVodId(String programVodId) {
        this.programVodId = programVodId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
