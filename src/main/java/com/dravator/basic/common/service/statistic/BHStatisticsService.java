package com.dravator.basic.common.service.statistic;

/**
 * The statistics service of the BH regional edition, found through ARouter by this interface.
 */
public interface BHStatisticsService extends BaseStatisticsService {
}
