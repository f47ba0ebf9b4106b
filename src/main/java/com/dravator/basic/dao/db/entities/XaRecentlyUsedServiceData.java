/*
 * Holds an id, fixed at construction, and a mini program attached later through its setter; both
 * are carried when the object is serialized.
 */
package com.dravator.basic.dao.db.entities;

import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import java.io.Serializable;

public class XaRecentlyUsedServiceData implements Serializable {
    private String id;
    private MiniProgramBean miniProgram;

    public XaRecentlyUsedServiceData() {
    }

    public XaRecentlyUsedServiceData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMiniProgram(MiniProgramBean miniProgram) {
        this.miniProgram = miniProgram;
    }
}
