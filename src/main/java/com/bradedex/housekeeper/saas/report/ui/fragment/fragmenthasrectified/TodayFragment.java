/*
 * The has-rectified page of the work orders rectified today: AllFragment's list with the
 * "today" date type (the presenter answers through the interfaces the class itself names, so it
 * names AllFragmentView again). Written from TodayFragment_ViewBinding (AllFragment's views) and TodayFragmentView.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmenthasrectified;

import com.bradedex.housekeeper.saas.report.view.AllFragmentView;
import com.bradedex.housekeeper.saas.report.view.TodayFragmentView;

import java.util.SortedMap;

public class TodayFragment extends AllFragment implements TodayFragmentView, AllFragmentView {

    @Override
    protected void putFilter(SortedMap<String, String> map) {
        map.put("dateType", "today");
    }
}
