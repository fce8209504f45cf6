/* Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement written from the project's calls. */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
