package com.dravator.basic.common.utils;

import com.dravator.basic.dao.utils.TenantUtils;

/**
 * Which regional edition this build is, by the tenant whose home page each region uses.
 */
public class RegionUtils {
    public static boolean isBhRegion() {
        return TenantUtils.isTenantLowerL();
    }

    public static boolean isPzhRegion() {
        return TenantUtils.isTenantG1();
    }

    public static boolean isSjRegion() {
        return TenantUtils.useCustomServicePage();
    }

    public static boolean isDgRegion() {
        return TenantUtils.isTenantLowerP();
    }

    public static boolean isMasRegion() {
        return TenantUtils.isTenantX();
    }
}
