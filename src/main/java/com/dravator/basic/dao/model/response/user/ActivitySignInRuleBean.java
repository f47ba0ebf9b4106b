/*
 * Read-only sign-in activity rules: an id, start and end strings, rule info and share info.
 * RuleInfoBean holds per-sign rewards, repair-sign limits and a list of ContinueSignAwardListBean
 * entries; ShareInfoBean holds a list of SceneBean codes. No class here has setters, so values
 * come only from whatever fills the objects reflectively.
 */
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

    /**
     * Each nested class is static and Serializable: static so it can be built without an outer
     * instance, and Serializable because serializing the outer object also writes these fields.
     */
    public static class RuleInfoBean implements Serializable {
        private List<ContinueSignAwardListBean> continueSignAwardList;
        /**
         * The int fields are stored as given; nothing here checks ranges or relates the type
         * fields to the count fields.
         */
        private int perSignAward;
        private int perSignAwardType;
        private int perSignIntegralCount;
        private int perSignCoinCount;
        private int continueSignAward;
        private int continueSignType;
        private int signCycleType;
        private int repairSignOpen;
        private int perDayIntegralRepairMaxCount;
        private int repairSignRangeDays;

        public List<ContinueSignAwardListBean> getContinueSignAwardList() {
            return continueSignAwardList;
        }

        public int getPerSignAward() {
            return perSignAward;
        }

        public int getPerSignAwardType() {
            return perSignAwardType;
        }

        public int getPerSignIntegralCount() {
            return perSignIntegralCount;
        }

        public int getPerSignCoinCount() {
            return perSignCoinCount;
        }

        public int getContinueSignAward() {
            return continueSignAward;
        }

        public int getContinueSignType() {
            return continueSignType;
        }

        public int getSignCycleType() {
            return signCycleType;
        }

        public int getRepairSignOpen() {
            return repairSignOpen;
        }

        public int getPerDayIntegralRepairMaxCount() {
            return perDayIntegralRepairMaxCount;
        }

        public int getRepairSignRangeDays() {
            return repairSignRangeDays;
        }

        /**
         * One entry of continueSignAwardList, pairing a signDays value with its award type and
         * counts; the list's order is whatever the data supplies.
         */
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

    /**
     * Declared at the outer level rather than inside ShareInfoBean, so it is named
     * ActivitySignInRuleBean.SceneBean wherever sceneList is used.
     */
    public static class SceneBean implements Serializable {
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class ShareInfoBean implements Serializable {
        /**
         * Stays null unless filled.
         */
        private List<SceneBean> sceneList;

        public List<SceneBean> getSceneList() {
            return sceneList;
        }
    }
}
