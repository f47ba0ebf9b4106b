/*
 * Declares a distinct service type that adds no members beyond what it inherits from
 * BaseStatisticsService.
 */
package com.dravator.basic.common.service.statistic

interface IntegralStatisticService : BaseStatisticsService
