/*
 * Three result-and-error callback pairs, one each for StatisticstInfo, StatisticsInfo and
 * ChangTotalInfo.
 */
package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.ChangTotalInfo;
import com.bradedex.housekeeper.bean.StatisticsInfo;
import com.bradedex.housekeeper.bean.StatisticstInfo;

public interface ProjectSFragmentListener {

    /**
     * The getStatisticst and getStatistics methods differ by one letter and carry different bean
     * types, so match them carefully.
     */
    void getStatisticstNext(StatisticstInfo statisticstInfo);

    void getStatisticstError(String code, String msg);

    void getStatisticsNext(StatisticsInfo statisticsInfo);

    void getStatisticsError(String code, String msg);

    void getChangTotalNext(ChangTotalInfo changTotalInfo);

    void getChangTotalError(String code, String msg);


}
