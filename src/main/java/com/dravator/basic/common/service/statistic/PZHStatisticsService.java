package com.dravator.basic.common.service.statistic;

/**
 * The statistics service of the PZH regional edition, found through ARouter by this interface.
 */
public interface PZHStatisticsService extends BaseStatisticsService {
}
