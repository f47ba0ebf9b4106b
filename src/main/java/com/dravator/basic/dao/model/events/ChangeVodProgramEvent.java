/*
 * Message carrying a VodProgramBean, an optional program id and a moreListClickSameProgram flag.
 * Its three constructors fill one, two or all three of these values.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

public class ChangeVodProgramEvent {
    private VodProgramBean vodProgramBean;
    private boolean moreListClickSameProgram;
    private String programId;

    /**
     * Leaves programId null and moreListClickSameProgram false.
     */
    public ChangeVodProgramEvent(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    /**
     * Leaves moreListClickSameProgram false.
     */
    public ChangeVodProgramEvent(VodProgramBean vodProgramBean, String programId) {
        this.vodProgramBean = vodProgramBean;
        this.programId = programId;
    }

    public ChangeVodProgramEvent(VodProgramBean vodProgramBean, String programId, boolean moreListClickSameProgram) {
        this.vodProgramBean = vodProgramBean;
        this.programId = programId;
        this.moreListClickSameProgram = moreListClickSameProgram;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public boolean getMoreListClickSameProgram() {
        return moreListClickSameProgram;
    }

    /**
     * This is the only value that can change after construction, so a receiver can reset the flag
     * without building a new event.
     */
    public void setMoreListClickSameProgram(boolean moreListClickSameProgram) {
        this.moreListClickSameProgram = moreListClickSameProgram;
    }

    public String getProgramId() {
        return programId;
    }
}
