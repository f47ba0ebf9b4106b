package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;
import java.util.List;

public class ActivitySignInRuleBean implements Serializable {
    private String endTime;
    private String id;
    private ActivitySignInRuleBean.RuleInfoBean ruleInfo;
    private ActivitySignInRuleBean.ShareInfoBean shareInfo;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public ActivitySignInRuleBean.RuleInfoBean getRuleInfo() {
        return ruleInfo;
    }

    public ActivitySignInRuleBean.ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public static class RuleInfoBean implements Serializable {
        private List<Object> continueSignAwardList;

        public List<Object> getContinueSignAwardList() {
            return continueSignAwardList;
        }
    }

    public static class SceneBean implements Serializable {
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class ShareInfoBean implements Serializable {
        private List<SceneBean> sceneList;

        public List<SceneBean> getSceneList() {
            return sceneList;
        }
    }
}
