/*
 * Adds no members, so implementing it means implementing BaseStatisticsService.
 */
package com.dravator.basic.common.service.statistic

interface DGStatisticsService : BaseStatisticsService
