/*
 * The has-rectified page of the work orders rectified yesterday: AllFragment's list with the
 * "yesterday" date type. Written from YesDayFragment_ViewBinding (AllFragment's views) and YesterdayFragmentView.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmenthasrectified;

import com.bradedex.housekeeper.saas.report.view.AllFragmentView;
import com.bradedex.housekeeper.saas.report.view.YesterdayFragmentView;

import java.util.SortedMap;

public class YesDayFragment extends AllFragment implements YesterdayFragmentView, AllFragmentView {

    @Override
    protected void putFilter(SortedMap<String, String> map) {
        map.put("dateType", "yesterday");
    }
}
