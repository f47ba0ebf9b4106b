package com.dravator.basic.common.service.statistic;

/**
 * The statistics service of the SJ regional edition, found through ARouter by this interface.
 */
public interface SJStatisticsService extends BaseStatisticsService {
}
