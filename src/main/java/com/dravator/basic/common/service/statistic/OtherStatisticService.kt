/*
 * Declares another distinct service type that inherits everything from BaseStatisticsService and
 * declares no members of its own.
 */
package com.dravator.basic.common.service.statistic

interface OtherStatisticService : BaseStatisticsService
