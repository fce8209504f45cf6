package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.StatisticsgrInfo;

/**
 * Two requests both deliver StatisticsgrInfo, so implementers can tell them apart only by which
 * callback fires.
 */
public interface PersonalFragmentListener {

    void getStatisticsgrNext(StatisticsgrInfo statisticsgrInfo);

    void getStatisticsgrError(String code, String msg);

    /**
     * Shares the bean type of getStatisticsgrNext, but is a separate result.
     */
    void getIndStaSponInsNext(StatisticsgrInfo statisticsgrInfo);

    void getIndStaSponInsError(String code, String msg);

}
