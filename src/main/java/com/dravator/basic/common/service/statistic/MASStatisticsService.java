package com.dravator.basic.common.service.statistic;

/**
 * The statistics service of the MAS regional edition, found through ARouter by this interface.
 */
public interface MASStatisticsService extends BaseStatisticsService {
}
