/*
 * Read-only holder of one VodProgramBean, the same bean type that ChangeVodProgramEvent carries.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

public class VodProgramBeanEvent {
    private VodProgramBean vodProgramBean;

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }
}
