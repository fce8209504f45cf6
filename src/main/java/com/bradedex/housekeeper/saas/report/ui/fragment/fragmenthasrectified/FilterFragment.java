/*
 * The has-rectified page of the work orders rectified on a day the user picked (argument "date",
 * yyyy-MM-dd): AllFragment's list with the "filter" date type. Written from
 * FilterFragment_ViewBinding (AllFragment's views) and FilterFragmentView.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmenthasrectified;

import android.os.Bundle;

import com.bradedex.housekeeper.saas.report.view.AllFragmentView;
import com.bradedex.housekeeper.saas.report.view.FilterFragmentView;

import java.util.SortedMap;

public class FilterFragment extends AllFragment implements FilterFragmentView, AllFragmentView {

    public static FilterFragment newInstance(String date) {
        Bundle args = new Bundle();
        args.putString("date", date);
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void putFilter(SortedMap<String, String> map) {
        map.put("dateType", "filter");
        map.put("date", getArguments().getString("date"));
    }
}
