/*
 * One service of a media: a code, a name, a list of RuleBean rules and a selsect flag that, unlike
 * the other fields, can be changed after reading.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;
import java.util.List;

public class MediaServiceBean implements Serializable {
    private String code;
    private String name;
    /**
     * Null when the source gave no rules.
     */
    private List<RuleBean> rule;
    private boolean selsect;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    public boolean isSelsect() {
        return selsect;
    }

    public void setSelsect(boolean selsect) {
        this.selsect = selsect;
    }
}
