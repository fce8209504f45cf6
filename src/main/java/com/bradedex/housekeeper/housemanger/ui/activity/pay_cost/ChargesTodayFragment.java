/*
 * The "今日" tab of the charge records: the same list as the yesterday tab, asked for today's
 * payments (isDay "1").
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class ChargesTodayFragment extends ChargesYesterdayFragment {

    @Override
    public void getMap(int page) {
        UserInfo user = CommonlyUtils.getUserInfo(getActivity());
        SortedMap<String, String> map = new TreeMap<>();
        map.put("PageInfoVo", CommonlyUtils.pageInfo(page));
        map.put("token", AppKeyConfig.getBuildingKey(getActivity()));
        map.put("projectId", user.getLeftOrgId());
        map.put("userName", user.getMobile());
        map.put("isDay", "1");
        presenter.getChargeList(map);
    }
}
