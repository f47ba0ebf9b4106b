/*
 * Declares an interface that extends BaseStatisticsService without adding members of its own.
 */
package com.dravator.basic.common.service.statistic

interface XYCloudCoinStatisticService : BaseStatisticsService
