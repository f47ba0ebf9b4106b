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
        private List<ContinueSignAwardListBean> continueSignAwardList;

        public List<ContinueSignAwardListBean> getContinueSignAwardList() {
            return continueSignAwardList;
        }

        public static class ContinueSignAwardListBean implements Serializable {
            private int signDays;
            private int awardType;
            private int awardIntegralCount;
            private int awardCoinCount;

            public int getSignDays() {
                return signDays;
            }

            public int getAwardType() {
                return awardType;
            }

            public int getAwardIntegralCount() {
                return awardIntegralCount;
            }

            public int getAwardCoinCount() {
                return awardCoinCount;
            }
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
